/*
 * Creates a ProductApi proxy from ApiUtils.retrofit on every call and forwards the caller's
 * request to it unchanged, returning the Single as the proxy gives it.
 */
package com.beltalix.shop.businesslogic.product

import com.beltalix.shop.businesslogic.product.model.ProductDetailResponse
import com.beltalix.shop.util.ApiUtils

import io.reactivex.Single

/**
 * The caller builds the request, token included.
 */
class ProductsManager {
    fun getProductDetail(request: ProductDetailRequest): Single<ProductDetailResponse> {
        return ApiUtils.retrofit.create(ProductApi::class.java)
            .getProductDetail(request)
    }
}
