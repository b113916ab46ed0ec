package com.beltalix.shop.ui.cart

import android.util.Log

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.cart.model.CartProduct
import com.beltalix.shop.businesslogic.cart.model.CartProductsResponse

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Loads the cart and shows its products and sub-total, or the empty-cart message with the
 * checkout button hidden. The last response is kept for getState.
 */
class CartPresenter : CartContract.Presenter {

    private var view: CartContract.View? = null
    private val cartManager = CartManager()
    private var cartResponse: CartProductsResponse? = null

    override fun subscribe(view: CartContract.View) {
        subscribe(view, null)
    }

    /**
     * A restored response is shown without a request; otherwise the cart is fetched.
     */
    override fun subscribe(view: CartContract.View, state: CartContract.State?) {
        this.view = view
        val lastResponse = state?.lastCartProducts
        if (lastResponse != null) {
            cartResponse = lastResponse
            handleCart(lastResponse)
        } else {
            getCartProducts()
        }
    }

    override fun unSubscribe() {
        view = null
    }

    override fun getState(): CartContract.State {
        return CartState(cartResponse)
    }

    private fun getCartProducts() {
        cartManager.getCartProducts()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CartProductsResponse> {
                override fun onSuccess(t: CartProductsResponse?) {
                    if (t != null) {
                        cartResponse = t
                        handleCart(t)
                    } else {
                        Log.e("Cart Error: ", "Empty Response body")
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("Cart Error: ", e?.message.toString())
                }
            })
    }

    private fun handleCart(response: CartProductsResponse) {
        val products = response.cartProducts
        if (products == null || products.isEmpty()) {
            showEmptyCart()
        } else {
            view?.setCartProduct(products)
            showSubTotal(response)
        }
    }

    private fun showEmptyCart() {
        view?.setSubTotal(R.string.empty_cart)
        view?.updateCheckoutButton()
    }

    /**
     * Shows the "Sub-Total" line's text, or the last total's when there is no such line.
     */
    private fun showSubTotal(response: CartProductsResponse) {
        val totals = response.cartTotals ?: emptyList()
        val subTotal = totals.firstOrNull { it.title.equals("Sub-Total", true) } ?: totals.lastOrNull()
        subTotal?.text?.let { view?.setSubTotal(it) }
    }

    /**
     * The adapter drops the row itself; after the server removed the product the cart is read
     * again, which refreshes the totals (or shows the empty cart).
     */
    override fun onProductRemove(cartProduct: CartProduct) {
        cartManager.removeFromCart(cartProduct.productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("Cart: ", "Product Successfully Removed From Cart")
                    getCartProducts()
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("Cart Error: ", e?.message.toString())
                }
            })
    }

    override fun updateCheckoutButton() {
        view?.updateCheckoutButton()
    }
}
