/*
 * Declares the Retrofit POST call that sends a ProductDetailRequest as JSON and returns the parsed
 * ProductDetailResponse as an RxJava Single.
 */
package com.beltalix.shop.businesslogic.product

import com.beltalix.shop.businesslogic.product.model.ProductDetailResponse

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ProductApi {

    /**
     * One product's detail, with its images, options and related products.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/product/GetProductDetail")
    fun getProductDetail(
        @Body body: ProductDetailRequest
    ): Single<ProductDetailResponse>
}
