/*
 * These tests cover the drawer's wish-list screen against the shop API server. Each test signs in
 * through TestShop.logIn, adds products through WishListManger so the server holds them, opens
 * MainActivity on the wish-list drawer item and waits until the RecyclerView shows one row per
 * product. The removal checks ask the server for its list again, so they prove that the tap
 * reached the server and did not only change the screen.
 */
package com.beltalix.shop

import android.support.v7.widget.RecyclerView
import android.view.View
import com.beltalix.shop.businesslogic.wishlist.WishListManger
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.wishlist.WishListView
import com.beltalix.shop.ui.product.ProductDetailView
import com.beltalix.shop.util.Const
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WishListTest {

    @Test
    fun drawerWishListListsTheItemsAndRemoveReachesTheServer() {
        // The ids must be products in the server's data; the titles asserted next come from those
        // entries.
        val (_, list) = openWishListWith("40", "45")
        assertEquals(listOf("Smartphone X1", "Wireless Headphones"), shownTexts(list, R.id.tvWishListProductTitle))

        list.getChildAt(0).findViewById<View>(R.id.ibRemoveWishItem).performClick()

        // The server's list and the on-screen rows are awaited separately, because each can change
        // at a different moment.
        TestShop.waitFor { serverWishList() == listOf("45") }
        TestShop.waitFor { list.childCount == 1 }
        assertEquals(listOf("Wireless Headphones"), shownTexts(list, R.id.tvWishListProductTitle))
    }

    @Test
    fun aQuickSecondTapOnTheLastRowsRemoveIsIgnored() {
        val (_, list) = openWishListWith("40", "45")
        val remove = list.getChildAt(1).findViewById<View>(R.id.ibRemoveWishItem)

        // Both clicks run before the looper is idled, so the second one lands while the first
        // removal is still pending.
        remove.performClick()
        remove.performClick()

        // Product 40 remaining on the server shows that the second tap removed nothing more.
        TestShop.waitFor { serverWishList() == listOf("40") }
        TestShop.waitFor { list.childCount == 1 }
        assertEquals(listOf("Smartphone X1"), shownTexts(list, R.id.tvWishListProductTitle))
    }

    @Test
    fun wishListRowOpensTheProduct() {
        val (main, list) = openWishListWith("45")

        list.getChildAt(0).performClick()

        // This is read without waiting, because the row click starts the detail activity at once.
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ProductDetailView::class.java.name, started.component!!.className)
        assertEquals("45", started.getStringExtra(Const.productId))
    }

    /** Signed in with these products added through WishListManger, the drawer's wish-list row shown. */
    private fun openWishListWith(vararg productIds: String): Pair<MainActivity, RecyclerView> {
        TestShop.logIn()
        productIds.forEach { WishListManger().addToWishList(it).blockingGet() }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.navigationDrawer.switchToItem(R.id.ndi_wishlist, true)
        var list: RecyclerView? = null
        // The wait pumps the looper until the fragment fills the container and its list has one
        // row per id. The list is captured inside the lambda, so the caller gets the one that
        // passed.
        TestShop.waitFor {
            val fragment = main.fragmentManager.findFragmentById(R.id.homeContainer) as? WishListView
            list = fragment?.view?.findViewById(R.id.rvWishList)
            list?.childCount == productIds.size
        }
        return main to list!!
    }

    /**
     * The ids come back in the server's list order, which is the order they were added.
     */
    private fun serverWishList() = WishListManger().getWishList().blockingGet()!!.wishListProducts.map { it.productId }
}
