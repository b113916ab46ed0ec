/*
 * Drives the cart screen (CartView) under Robolectric against the backend that TestShop prepares.
 * Most tests store a session token, seed the server-side cart through CartManager, build the
 * activity, and wait on the rendered rows or the sub-total text before asserting. Assertions check
 * both the UI and the server's cart, read again through a new CartManager, so they prove that taps
 * reach the server and not only the list. The saved-state test instead builds CartView from a
 * Bundle holding a CartState and stores no token, so anything it shows can only come from that
 * state.
 */
package com.beltalix.shop

import android.os.Bundle
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.cart.model.CartProduct
import com.beltalix.shop.businesslogic.cart.model.CartProductsResponse
import com.beltalix.shop.businesslogic.cart.model.CartTotal
import com.beltalix.shop.ui.cart.CartState
import com.beltalix.shop.ui.cart.CartView
import com.beltalix.shop.ui.checkout.CheckoutView
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.Const
import com.beltalix.shop.util.LocalSettings
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CartTest {

    @Test
    fun cartListsProductsWithSubTotalAndRemoveReachesTheServer() {
        val cart = openCartWith("41", "43")
        // Rows follow the seeded order, 41 then 43. The expected sub-total of 948.00 SAR is for
        // one of each; after 41 is removed it falls to 49.00 SAR, so 41 accounts for 899.00 SAR.
        assertEquals(listOf("Smartphone Lite", "Phone Case"), shownTexts(rows(cart), R.id.tvCartItemDesc))
        assertEquals("948.00 SAR", subTotal(cart))

        // The removal is asynchronous, so the test waits for the sub-total to change instead of
        // asserting straight away.
        rows(cart).getChildAt(0).findViewById<View>(R.id.ibRemoveFromCart).performClick()

        TestShop.waitFor { subTotal(cart) == "49.00 SAR" }
        assertEquals(listOf("Phone Case"), shownTexts(rows(cart), R.id.tvCartItemDesc))
        // A new CartManager lists only 43, which shows the removal was sent to the server and not
        // only hidden in the list.
        assertEquals(listOf("43"), CartManager().getCartProducts().blockingGet().cartProducts.map { it.productId })
    }

    @Test
    fun quantityButtonsStopAtOne() {
        // The row starts at quantity 1. One increase gives 2, and two decreases give 1, not 0, so
        // the decrease stops at one.
        val row = rows(openCartWith("43")).getChildAt(0)
        // The label is read again on each call because its text changes after every click.
        val quantity = { row.findViewById<TextView>(R.id.tvQuantity).text.toString() }

        row.findViewById<View>(R.id.ibCartItemQuantityIncrease).performClick()
        assertEquals("2", quantity())
        row.findViewById<View>(R.id.ibCartItemQuantityDecrease).performClick()
        row.findViewById<View>(R.id.ibCartItemQuantityDecrease).performClick()
        assertEquals("1", quantity())
    }

    @Test
    fun checkoutOpensTheSessionsCheckoutPageInTheWebView() {
        val cart = openCartWith("41")

        cart.findViewById<Button>(R.id.btCheckout).performClick()

        // Robolectric records the started intent instead of launching it, so the test builds
        // CheckoutView itself from that intent.
        val started = shadowOf(cart).nextStartedActivity
        assertEquals(CheckoutView::class.java.name, started.component!!.className)
        val checkout = Robolectric.buildActivity(CheckoutView::class.java, started).setup().get()
        // The WebView must load the checkout page with the stored session token appended, which
        // relies on the token stored by openCartWith.
        assertEquals(ApiUtils.checkoutPage + LocalSettings.userToken,
                shadowOf(checkout.findViewById<WebView>(R.id.wvCheckout)).lastLoadedUrl)
    }

    @Test
    fun emptyCartShowsTheMessageAndHidesCheckout() {
        // A token is stored but no product is added, so the server cart starts empty.
        TestShop.storeToken()

        val cart = Robolectric.buildActivity(CartView::class.java).setup().get()

        // The empty-cart message is written into the sub-total TextView, so any non-empty text
        // means loading has finished.
        TestShop.waitFor { subTotal(cart).isNotEmpty() }
        assertEquals(cart.getString(R.string.empty_cart), subTotal(cart))
        assertEquals(View.GONE, cart.findViewById<Button>(R.id.btCheckout).visibility)
    }

    @Test
    fun removingTheLastProductShowsTheEmptyCartState() {
        val cart = openCartWith("43")
        val remove = rows(cart).getChildAt(0).findViewById<View>(R.id.ibRemoveFromCart)

        remove.performClick()
        remove.performClick() // a quick second tap, before the list is redrawn, is ignored

        // After the only product is removed, the message replaces the sub-total, checkout is
        // hidden, and the server reports zero products.
        TestShop.waitFor { subTotal(cart) == cart.getString(R.string.empty_cart) }
        assertEquals(View.GONE, cart.findViewById<Button>(R.id.btCheckout).visibility)
        assertEquals(0, CartManager().getCartProducts().blockingGet().cartProducts.size)
    }

    @Test
    fun cartRestoresFromSavedStateWithoutARequest() {
        // The response is built by hand so that the shown name and sub-total cannot come from the
        // server.
        val response = CartProductsResponse().apply {
            cartProducts = arrayListOf(CartProduct().apply {
                productId = "43"; name = "Saved case"; price = "49.00 SAR"; total = "49.00 SAR"; quantity = "1"
            })
            cartTotals = listOf(CartTotal().apply { title = "Sub-Total"; text = "49.00 SAR" })
        }
        // CartView reads the state back under the Const.cartState key; putParcelable requires
        // CartState to be Parcelable.
        val saved = Bundle().apply { putParcelable(Const.cartState, CartState(response)) }

        // No token is stored, so a request would throw.
        val cart = Robolectric.buildActivity(CartView::class.java).setup(saved).get()

        // Runs the pending main-thread work so the restored rows are laid out; nothing is fetched,
        // so no waitFor is needed.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Saved case"), shownTexts(rows(cart), R.id.tvCartItemDesc))
        assertEquals("49.00 SAR", subTotal(cart))
    }

    /** A fresh session whose cart holds these products (added through CartManager), shown in CartView. */
    private fun openCartWith(vararg productIds: String): CartView {
        TestShop.storeToken()
        // Each add is awaited with blockingGet, so every product is on the server before CartView
        // asks for the cart.
        productIds.forEach { CartManager().addToCart(it, null).blockingGet() }
        val cart = Robolectric.buildActivity(CartView::class.java).setup().get()
        // The screen is ready once one row per requested product is laid out.
        TestShop.waitFor { rows(cart).childCount == productIds.size }
        return cart
    }

    private fun rows(cart: CartView) = cart.findViewById<RecyclerView>(R.id.rvCartItems)

    private fun subTotal(cart: CartView) = cart.findViewById<TextView>(R.id.tvSubTotal).text.toString()
}
