/*
 * Robolectric tests for ProductDetailView: prices, option spinners, wish list and cart, restoring
 * from saved state, and the related-products card. Most tests either load product 40 from the
 * server, or build a ProductDetail locally with product() and push it through setProductDetail.
 * The local products use id "0", so the server's own answer draws nothing. Options are picked with
 * choose, which idles the main looper so the selection listener runs before the price is read. The
 * @Before/@After pair turns on real spinner selection delivery for each test and clears it again
 * afterwards.
 */
package com.beltalix.shop

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.Spinner
import android.view.View
import android.widget.TextView
import android.widget.ToggleButton
import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.product.model.OptionValue
import com.beltalix.shop.businesslogic.product.model.ProductDetail
import com.beltalix.shop.businesslogic.product.model.ProductDetailResponse
import com.beltalix.shop.businesslogic.product.model.ProductOption
import com.beltalix.shop.businesslogic.wishlist.WishListManger
import com.beltalix.shop.ui.cart.CartView
import com.beltalix.shop.ui.product.ProductDetailState
import com.beltalix.shop.ui.product.ProductDetailView
import com.beltalix.shop.ui.product.RelatedProductsAdapter
import com.beltalix.shop.util.Const
import com.orhanobut.hawk.Hawk
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductTest {

    // Robolectric's spinner shadow otherwise calls the selection listener inside setSelection, which
    // the option rows call while being bound (before the row is in the list); a device delivers it
    // after layout.
    @Before
    fun spinnerSelectionAsOnADevice() {
        System.setProperty(REAL_SPINNER_SELECTION, "true")
    }

    @After
    fun restoreSpinnerSelection() {
        // Clearing the property stops the setting from leaking into other test classes that run in
        // the same JVM.
        System.clearProperty(REAL_SPINNER_SELECTION)
    }

    @Test
    fun productDetailShowsPricesAndOptionsTogglesTheWishListAndAddsTheChosenOptionToTheCart() {
        TestShop.storeToken()
        val activity = Robolectric.buildActivity(ProductDetailView::class.java, productIntent("40")).setup().get()
        TestShop.waitFor { optionRows(activity).childCount == 2 }
        idleFor(500) // the screen asks for the product twice (presenter init and subscribe)
        // The repeated wait makes sure the rows rebuilt after the second answer are present before
        // any row is read.
        TestShop.waitFor { optionRows(activity).childCount == 2 }
        assertEquals("Smartphone X1", text(activity, R.id.tvProductDetailName))
        // The actual-price view shows the special price 1799.00, while the discount view shows the
        // list price 1999.00.
        assertEquals("1799.00 SAR", text(activity, R.id.tvProductDetailActualPrice))
        assertEquals("1999.00 SAR", text(activity, R.id.tvProductDetailDiscountPrice))
        assertEquals(listOf("Color", "Delivery Date"), shownTexts(optionRows(activity), R.id.tvOptionName))
        val colors = spinner(activity, 0).adapter
        // A value with a price shows the amount followed by its prefix after the name; Black shows
        // only its name.
        assertEquals(listOf("Black", "Silver 50.00 SAR +", "Rose 25.00 SAR -"), (0 until colors.count).map { colors.getItem(it) })

        choose(activity, 0, 1)
        // Silver adds 50.00 to 1799.00, giving 1849.0. The recomputed price shows one decimal,
        // while the cart line checked at the end keeps two.
        assertEquals("1849.0 SAR", text(activity, R.id.tvProductDetailActualPrice))
        activity.findViewById<TextView>(R.id.lbdetAddToWishList).performClick()
        // The wish list is read back from WishListManger and must hold exactly product 40.
        TestShop.waitFor { WishListManger().getWishList().blockingGet()!!.wishListProducts.map { it.productId } == listOf("40") }
        activity.findViewById<TextView>(R.id.btAddToCart).performClick()

        TestShop.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(CartView::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // single() also fails the test unless the cart holds exactly one line.
        val line = CartManager().getCartProducts().blockingGet().cartProducts.single()
        assertEquals("40", line.productId)
        // The cart stores the option-adjusted 1849.00, not the 1799.00 shown before an option was
        // chosen.
        assertEquals("1849.00 SAR", line.price)
    }

    @Test
    fun optionPricesAddAndSubtractFromTheBasePriceWithTheNumberFirst() {
        // The base is 100.00 with no special price. Row 0 offers nothing or +10.00, and row 1
        // offers nothing or -5.00.
        val activity = showBuilt(product("100.00 SAR", "false",
                listOf("false" to "+", "10.00 SAR" to "+"), listOf("false" to "+", "5.00 SAR" to "-")))

        choose(activity, 0, 1)
        assertEquals("110.0 SAR", text(activity, R.id.tvProductDetailActualPrice))
        choose(activity, 1, 1)
        // Both options now apply: 100 + 10 - 5 = 105.0.
        assertEquals("105.0 SAR", text(activity, R.id.tvProductDetailActualPrice))
        choose(activity, 0, 0) // price "false": adds nothing, and the sum starts again from the base
        // Only row 1's -5 remains on the base: 100 - 5 = 95.0.
        assertEquals("95.0 SAR", text(activity, R.id.tvProductDetailActualPrice))
    }

    @Test
    fun optionPricesWithTheNumberLastStartFromTheSpecialPrice() {
        // Prices here put the currency first. The special price SAR 100 is shown as the start
        // instead of the list price SAR 120.
        val activity = showBuilt(product("SAR 120", "SAR 100", listOf("false" to "+", "SAR 10" to "+", "SAR 30" to "-")))
        assertEquals("SAR 100", text(activity, R.id.tvProductDetailActualPrice))

        choose(activity, 0, 1)
        // 100 + 10 = 110.0, and the currency stays in front as in the input.
        assertEquals("SAR 110.0", text(activity, R.id.tvProductDetailActualPrice))
        choose(activity, 0, 2)
        // Changing the value on the same row replaces the earlier choice instead of adding to it:
        // 100 - 30 = 70.0.
        assertEquals("SAR 70.0", text(activity, R.id.tvProductDetailActualPrice))
    }

    @Test
    fun anOptionChangedAfterAddingToTheCartStartsFromTheBasePrice() {
        TestShop.storeToken()
        val controller = Robolectric.buildActivity(ProductDetailView::class.java, productIntent("0")).setup()
        val activity = controller.get()
        // The activity was built for id "0", so this local product is the only one drawn.
        activity.setProductDetail(product("100.00 SAR", "false", listOf("false" to "+", "10.00 SAR" to "+")))
        TestShop.waitFor { optionRows(activity).childCount == 1 }
        choose(activity, 0, 1)
        activity.findViewById<TextView>(R.id.btAddToCart).performClick()
        TestShop.waitFor { shadowOf(activity).peekNextStartedActivity() != null } // the cart opens
        controller.pause().stop().restart().start().resume() // and the user comes back

        choose(activity, 0, 0)

        // After coming back, value 0 carries no price, and the shown text is expected to be the
        // untouched base "100.00 SAR", not 110 or a recomputed figure.
        assertEquals("100.00 SAR", text(activity, R.id.tvProductDetailActualPrice))
    }

    @Test
    fun productRestoresFromSavedStateWithoutARequest() {
        TestShop.storeToken()
        val saved = Bundle().apply {
            putParcelable(Const.productDetailState, parcelled(ProductDetailState(
                    ProductDetailResponse().apply { productDetail = product("SAR 9", "false") }), ProductDetailState.CREATOR))
        }
        // "0" is unknown to the server, so the presenter's own fetch at construction draws nothing.
        val controller = Robolectric.buildActivity(ProductDetailView::class.java, productIntent("0")).create(saved)
        Hawk.delete(Const.TOKEN) // from here any request would throw

        // The lifecycle is driven step by step so the saved bundle reaches restoreInstanceState
        // and postCreate as well as create.
        val activity = controller.start().restoreInstanceState(saved).postCreate(saved).resume().visible().get()

        // Idling runs any posted drawing work before the texts are read; the name "Built" can only
        // come from the saved product.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Built", text(activity, R.id.tvProductDetailName))
        assertEquals("SAR 9", text(activity, R.id.tvProductDetailActualPrice))
    }

    @Test
    fun aRecycledRelatedCardShowsItsPriceAndStartsUnchecked() {
        val calls = mutableListOf<String>()
        val free = product("0.00 SAR", "false").apply { productId = "40" }
        val priced = product("SAR 9", "false").apply { productId = "41" }
        // The activity is built without setup; here it only serves as a context for the adapter.
        val activity = Robolectric.buildActivity(ProductDetailView::class.java, productIntent("0")).get()
        // Each callback records its toggle as a string, so both the order of the calls and their
        // arguments can be compared in one list.
        val adapter = RelatedProductsAdapter(activity, listOf(free, priced), false,
                { checked, product -> calls += "cart $checked ${product.productId}" },
                { checked, product -> calls += "wish list $checked ${product.productId}" })

        val card = recycledCheckedCard(activity, adapter)

        // A recycled card must show the price view again and start with both toggles cleared. The
        // calls list holds only the two checks made on product 40, so clearing the toggles during
        // rebinding fired no callbacks.
        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tvProductPrice).visibility)
        assertFalse(card.findViewById<ToggleButton>(R.id.lbAddToCart).isChecked)
        assertFalse(card.findViewById<ToggleButton>(R.id.lbAddToWishList).isChecked)
        assertEquals(listOf("cart true 40", "wish list true 40"), calls)
    }

    private fun productIntent(id: String) = Intent(RuntimeEnvironment.getApplication(), ProductDetailView::class.java)
            .putExtra(Const.productId, id)

    /** The product screen drawing a product built here ("0" is unknown to the server, whose answers draw nothing). */
    private fun showBuilt(product: ProductDetail): ProductDetailView {
        TestShop.storeToken()
        val activity = Robolectric.buildActivity(ProductDetailView::class.java, productIntent("0")).setup().get()
        activity.setProductDetail(product)
        TestShop.waitFor { optionRows(activity).childCount == product.productOptions.size }
        return activity
    }

    /** A product with select options, each a list of (price, prefix) values. */
    private fun product(price: String, special: String, vararg options: List<Pair<String, String>>) = ProductDetail().apply {
        productId = "0"
        name = "Built"
        this.price = price
        this.special = special
        description = "<p>Built here</p>"
        // Option rows get ids and names numbered from 1, and values are numbered from 0 in list
        // order, which is the value order the spinner positions in choose refer to.
        productOptions = options.mapIndexed { row, values ->
            ProductOption().apply {
                productOptionId = "${row + 1}"
                name = "Option ${row + 1}"
                type = "select"
                // Each pair is destructured as (price, prefix); in these tests the price string
                // "false" marks a value that carries no price.
                optionValue = values.mapIndexed { index, (valuePrice, prefix) ->
                    OptionValue().apply {
                        productOptionValueId = "$index"; name = "Value $index"; this.price = valuePrice; pricePrefix = prefix
                    }
                }.toTypedArray()
            }
        }
    }

    private fun optionRows(activity: ProductDetailView) = activity.findViewById<RecyclerView>(R.id.rvProductOptions)

    /**
     * getChildAt indexes laid-out children, so a row must be bound and attached before its spinner
     * can be found.
     */
    private fun spinner(activity: ProductDetailView, row: Int) =
            optionRows(activity).getChildAt(row).findViewById<Spinner>(R.id.spProductOptions)

    /** Selects a value in an option row's spinner; its listener runs after layout. */
    private fun choose(activity: ProductDetailView, row: Int, position: Int) {
        spinner(activity, row).setSelection(position)
        // Idling delivers the selection callback posted for after layout, so the price text is
        // current when choose returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: ProductDetailView, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private companion object {
        // This is the system property that spinnerSelectionAsOnADevice sets and
        // restoreSpinnerSelection clears.
        const val REAL_SPINNER_SELECTION = "robolectric.useRealSpinnerSelection"
    }
}
