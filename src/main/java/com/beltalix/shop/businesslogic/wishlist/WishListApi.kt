/*
 * Declares the three wish list calls that Retrofit turns into HTTP POSTs. Each call sends its body
 * as JSON and answers once through an RxJava Single.
 */
package com.beltalix.shop.businesslogic.wishlist

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.wishlist.model.WishListResponse

import io.reactivex.Single

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Wish list endpoints; add and remove answer a small JSON object that is left untyped.
 */
interface WishListApi {

    /**
     * Sends only the base request. The add and remove calls also name a product in their body.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/wishlist/products")
    fun getWishList(
        @Body body: BaseRequest
    ): Single<WishListResponse?>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/wishlist/add")
    fun addToWishList(
        @Body body: WishListRequest
    ): Single<JSONObject>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/wishlist/remove")
    fun removeFromWishList(
        @Body body: WishListRequest
    ): Single<JSONObject>
}
