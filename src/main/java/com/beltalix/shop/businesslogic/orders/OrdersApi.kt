package com.beltalix.shop.businesslogic.orders

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.orders.model.OrdersResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface OrdersApi {

    /**
     * The orders of the customer logged in on this token's session.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/customer/orders")
    fun getOrdersList(
        @Body body: BaseRequest
    ): Single<OrdersResponse>
}
