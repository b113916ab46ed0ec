/*
 * Implements the cart model by building each request body and sending it through a freshly created
 * CartApi proxy, returning the Single without subscribing to it. Every request carries
 * LocalSettings.userToken, so a user token must be set before any method is called.
 */
package com.beltalix.shop.businesslogic.cart

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.cart.model.CartProductsResponse
import com.beltalix.shop.ui.cart.CartContract
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings

import io.reactivex.Single

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class CartManager : CartContract.Model {
    override fun getCartProducts(
        ): Single<CartProductsResponse> {

        // The !! throws NullPointerException here, before any request is made, when no user token
        // is set.
        val cartRequest = BaseRequest(LocalSettings.userToken!!)
        return ApiUtils.retrofit.create(CartApi::class.java)
            .getCartProductsInfo(cartRequest)
    }

    override fun addToCart(
        productId: String,
        mOption: HashMap<String, String>?
    ): Single<JSONArray> {
        // Quantity is always "1" and the item is wrapped in a one-element list, so each call adds
        // a single unit.
        val addToCartProduct = AddToCartProduct(productId, "1", mOption)
        val addedProducts: MutableList<AddToCartProduct> = mutableListOf()
        addedProducts.add(addToCartProduct)

        val cartRequest = AddToCartRequest(LocalSettings.userToken!!,
            addedProducts)

        return ApiUtils.retrofit.create(CartApi::class.java).addToCart(cartRequest)
    }

    override fun removeFromCart(productId: String): Single<JSONObject> {
        return ApiUtils.retrofit.create(CartApi::class.java).removeFromCart(RemoveFromCartRequest(LocalSettings.userToken!!,
            productId)
        )
    }
}
