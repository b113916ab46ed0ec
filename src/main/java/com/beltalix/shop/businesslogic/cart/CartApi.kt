package com.beltalix.shop.businesslogic.cart

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.cart.model.CartProductsResponse

import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Cart api interface and define the available API functions
 *
 */
interface CartApi {
    /**
     * The API call to fetch a user's cart's products
     * @param body the Base Request body
     * @return CartProductsResponse a container of the user's cart products in a CartProductsResponse response object
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/products")
    fun getCartProductsInfo(@Body body: BaseRequest):
            Single<CartProductsResponse>

    /**
     * The API call to add a product to user's cart
     * @param body the addToCartRequest body
     * @return JSONResponse
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/add")
    fun addToCart(@Body body: AddToCartRequest):
            Single<JSONArray>

    /**
     * The API call to remove a product from the user's cart
     * @param body the RemoveFromCartRequest body
     * @return JSONResponse
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/cart/remove")
    fun removeFromCart(@Body body: RemoveFromCartRequest):
            Single<JSONObject>
}
