/*
 * The cart screen: the cart's products with the sub-total below them and a checkout button that
 * opens the shop's checkout page for this session in a web view. An empty cart shows a message
 * and hides the button. The presenter is subscribed in onCreate with any saved state.
 */
package com.beltalix.shop.ui.cart

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.transition.Fade
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.cart.model.CartProduct
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.checkout.CheckoutView
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.Const
import com.beltalix.shop.util.LocalSettings

/**
 * Activity for the cart screen. It renders what CartPresenter pushes to it and hands that
 * presenter to each cart adapter it creates.
 */
class CartView : BaseView(), CartContract.View {

    lateinit var presenter: CartContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.cart_activity)
        findViewById<ImageButton>(R.id.ibBackFromCart).setOnClickListener {
            onBackPressed()
        }
        findViewById<Button>(R.id.btCheckout).setOnClickListener {
            // The URL is the checkout page address with the stored token appended, e.g. page +
            // "abc" when the token is "abc". A null token is appended as the text "null" by Kotlin
            // string concatenation.
            CheckoutView.start(this, ApiUtils.checkoutPage + LocalSettings.userToken)
        }

        presenter = CartPresenter()
        // A saved CartState lets the presenter show the previous response without a request. On a
        // first start the Bundle is null, so the cart is fetched.
        presenter.subscribe(this, savedInstanceState?.getParcelable(Const.cartState))
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        // Stores the presenter's last response so that a recreated activity can restore it in
        // onCreate.
        outState?.putParcelable(Const.cartState, presenter.getState())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the presenter's view reference, so a network result that arrives later does not
        // update this destroyed activity.
        presenter.unSubscribe()
    }

    companion object {

        fun start(activity: Activity) {
            // Before Lollipop there are no window transitions, so the screen is started plainly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                activity.startActivity(Intent(activity, CartView::class.java))
            } else {
                setupAnimation(activity)
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            // The fades are set on the calling activity's window, and each lasts one second.
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            activity.startActivity(Intent(activity, CartView::class.java), options.toBundle())
        }
    }

    override fun setCartProduct(product: ArrayList<CartProduct>) {
        findViewById<RecyclerView>(R.id.rvCartItems).apply {
            layoutManager = LinearLayoutManager(this@CartView)
            // Each call builds a new adapter and layout manager, so the whole list is replaced
            // rather than appended to.
            adapter = CartAdapter(this@CartView, product, presenter)
        }
    }

    override fun setSubTotal(subTotal: String) {
        findViewById<TextView>(R.id.tvSubTotal).text = subTotal
    }

    /**
     * message is a string resource, e.g. R.string.empty_cart.
     */
    override fun setSubTotal(message: Int) {
        findViewById<TextView>(R.id.tvSubTotal).text = getString(message)
    }

    override fun updateCheckoutButton() {
        findViewById<Button>(R.id.btCheckout).apply {
            // Called for an empty cart. GONE also frees the button's space in the layout.
            isEnabled = false
            visibility = View.GONE
        }
    }
}
