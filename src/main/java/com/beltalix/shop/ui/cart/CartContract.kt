/*
 * Declares the cart screen's contract. It has a State with the last cart response, a View driven
 * by the presenter, and a Presenter that the adapter calls on removal and when the list is empty.
 * The Model returns each result as an RxJava Single.
 */
package com.beltalix.shop.ui.cart

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.cart.model.CartProduct
import com.beltalix.shop.businesslogic.cart.model.CartProductsResponse

import io.reactivex.Single

import org.json.JSONArray
import org.json.JSONObject

interface CartContract {
    interface State : MvpArcheticture.BaseState {
        val lastCartProducts: CartProductsResponse?
    }

    /**
     * Of the two setSubTotal overloads, the Int one takes a message value rather than an amount.
     */
    interface View : MvpArcheticture.BaseView {
        fun updateCheckoutButton()
        fun setSubTotal(subTotal: String)
        fun setCartProduct(product: ArrayList<CartProduct>)
        fun setSubTotal(message: Int)

    }

    interface Presenter : MvpArcheticture.BaseStatefulPresenter<View, State> {
        fun onProductRemove(cartProduct: CartProduct)
        fun updateCheckoutButton()
    }

    interface Model : MvpArcheticture.BaseModel {
        fun getCartProducts(): Single<CartProductsResponse>
        fun removeFromCart(productId: String): Single<JSONObject>
        /**
         * mOption may be null. Adding yields a JSONArray, whereas removing yields a JSONObject.
         */
        fun addToCart(productId: String, mOption: HashMap<String, String>?): Single<JSONArray>
    }
}
