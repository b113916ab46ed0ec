package com.beltalix.shop.businesslogic.orders

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.orders.model.OrdersResponse
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings

import io.reactivex.Single

/**
 * Builds the orders request from the stored token, which must be present or this throws.
 */
class OrdersManger {
    fun getOrdersList(): Single<OrdersResponse> {
        return ApiUtils.retrofit.create(OrdersApi::class.java)
            .getOrdersList(BaseRequest(LocalSettings.userToken!!))
    }
}
