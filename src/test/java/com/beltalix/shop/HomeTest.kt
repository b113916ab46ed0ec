/*
 * Tests the home page that MainActivity shows. It covers the seven section views in response
 * order, recovery through the snackbar action after a failed load, card toggles reaching the
 * server's cart and wish list, reused cards, and the screens that slides, banners, tiles and cards
 * open. Integration tests store a token through TestShop and wait until the home container holds
 * seven children before touching them. The last test feeds a hand-built HomeResponse through
 * HomePresenter into a Recorder view, checking dispatch by section code and index with no request.
 */
package com.beltalix.shop

import android.content.Intent
import android.support.v4.view.ViewPager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.home.model.Collection
import com.beltalix.shop.businesslogic.home.model.HomeCategory
import com.beltalix.shop.businesslogic.home.model.HomeProduct
import com.beltalix.shop.businesslogic.home.model.HomeResponse
import com.beltalix.shop.businesslogic.home.model.HomeSection
import com.beltalix.shop.businesslogic.wishlist.WishListManger
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.home.HomeAdapter
import com.beltalix.shop.ui.main.home.HomeContract
import com.beltalix.shop.ui.main.home.HomeFragment
import com.beltalix.shop.ui.main.home.HomePresenter
import com.beltalix.shop.ui.main.home.HomeState
import com.beltalix.shop.ui.main.home.customCells.FeaturedCategories
import com.beltalix.shop.ui.main.home.customCells.FeaturedProductCell
import com.beltalix.shop.ui.main.home.customCells.FirstOfferCell
import com.beltalix.shop.ui.main.home.customCells.HotDealsCell
import com.beltalix.shop.ui.main.home.customCells.ImageSlider
import com.beltalix.shop.ui.main.home.customCells.SecondOfferCell
import com.beltalix.shop.ui.main.home.customCells.SpechialCategories
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.Const
import com.beltalix.shop.util.LocalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * The expected child classes of the home container, in the order the server's response lists
     * the sections.
     */
    private val sectionCells = listOf(ImageSlider::class.java, FirstOfferCell::class.java, HotDealsCell::class.java,
            FeaturedCategories::class.java, FeaturedProductCell::class.java, SecondOfferCell::class.java,
            SpechialCategories::class.java)

    /**
     * Returns null while the home container is not yet inflated, so the size checks that poll it
     * just evaluate as false.
     */
    private fun sections(activity: MainActivity): List<Class<*>>? =
            activity.findViewById<LinearLayout?>(R.id.homeFragmentContainer)?.let { c ->
                (0 until c.childCount).map { c.getChildAt(it).javaClass }
            }

    @Test
    fun homeShowsTheSectionsInTheResponseOrder() {
        TestShop.storeToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        TestShop.waitFor { sections(main)?.size == 7 }
        assertEquals(sectionCells, sections(main))
    }

    @Test
    fun retryAfterAnErrorShowsTheSections() {
        TestShop.start()
        // The server rejects this token, so the first home load fails and a snackbar shows the
        // message below.
        LocalSettings.setUserToken("unknown-token")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val decor = main.window.decorView
        TestShop.waitFor { decor.findViewById<View>(android.support.design.R.id.snackbar_text) != null }
        assertEquals("Could not load the home page",
                decor.findViewById<TextView>(android.support.design.R.id.snackbar_text).text.toString())

        // A valid token is stored before the snackbar action is tapped, so the repeated load
        // succeeds.
        TestShop.storeToken()
        decor.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()

        TestShop.waitFor { sections(main)?.size == 7 }
        assertEquals(sectionCells, sections(main))
    }

    @Test
    fun productCardTogglesReachTheServer() {
        TestShop.storeToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestShop.waitFor { sections(main)?.size == 7 }
        val hotDeals = main.findViewById<RecyclerView>(R.id.rvHotDeals)
        TestShop.waitFor { hotDeals.childCount > 0 }
        val card = hotDeals.getChildAt(0)
        assertEquals("Smartphone X1", card.findViewById<TextView>(R.id.tvProductTitle).text.toString())
        // Each lambda asks the server again, so the wait polls the real cart and wish list.
        val inCart = { CartManager().getCartProducts().blockingGet().cartProducts.map { it.productId } }
        val inWishList = { WishListManger().getWishList().blockingGet()!!.wishListProducts.map { it.productId } }

        // The first taps check both toggles for product 40; the second taps below uncheck them and
        // must remove it from both lists again.
        card.findViewById<View>(R.id.lbAddToCart).performClick()
        card.findViewById<View>(R.id.lbAddToWishList).performClick()
        TestShop.waitFor { inCart() == listOf("40") && inWishList() == listOf("40") }

        card.findViewById<View>(R.id.lbAddToCart).performClick()
        card.findViewById<View>(R.id.lbAddToWishList).performClick()
        TestShop.waitFor { inCart().isEmpty() && inWishList().isEmpty() }
    }

    @Test
    fun aRecycledHomeCardShowsItsPriceAndStartsUnchecked() {
        TestShop.storeToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestShop.waitFor { sections(main)?.size == 7 }
        val home = main.fragmentManager.findFragmentById(R.id.homeContainer) as HomeFragment
        // A free product and a priced one; the reused card must still show its price view.
        val free = HomeProduct().apply { productId = "40"; name = "Free"; price = "0.00 SAR"; special = "false" }
        val priced = HomeProduct().apply { productId = "45"; name = "Priced"; price = "9.00 SAR"; special = "false" }

        val card = recycledCheckedCard(main, HomeAdapter(main, listOf(free, priced), false, home, home))

        assertEquals(View.VISIBLE, card.findViewById<View>(R.id.tvProductPrice).visibility)
        assertFalse(card.findViewById<ToggleButton>(R.id.lbAddToCart).isChecked)
        assertFalse(card.findViewById<ToggleButton>(R.id.lbAddToWishList).isChecked)
        // Product 40 was checked while the card was bound to it. It must still be in both lists,
        // and 45 must not appear, so resetting the toggles for reuse sent no add or removal.
        idleFor(500) // a removal sent for either product would be done by now
        assertEquals(listOf("40"), CartManager().getCartProducts().blockingGet().cartProducts.map { it.productId })
        assertEquals(listOf("40"), WishListManger().getWishList().blockingGet()!!.wishListProducts.map { it.productId })
    }

    @Test
    fun slidesBannersTilesAndCardsOpenTheirTargetsAndACardShares() {
        TestShop.storeToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestShop.waitFor { sections(main)?.size == 7 }
        val hotDeals = main.findViewById<RecyclerView>(R.id.rvHotDeals)
        val tiles = main.findViewById<RecyclerView>(R.id.rvFeaturedCategories)
        // The carousel's first child is its ViewPager, whose children are the slides.
        val slides = main.findViewById<ViewGroup>(R.id.carouselView).getChildAt(0) as ViewPager
        TestShop.waitFor { hotDeals.childCount > 0 && tiles.childCount > 0 && slides.childCount > 0 }
        // Taps a view and reduces the recorded intent to the activity's simple class name plus its
        // category id, or its product id when there is no category id.
        val opened = { view: View ->
            view.performClick()
            val intent = shadowOf(main).nextStartedActivity
            intent.component!!.className.substringAfterLast('.') + " " +
                    (intent.getStringExtra(Const.categoryId) ?: intent.getStringExtra(Const.productId))
        }

        // The expected ids come from the test backend's home data: category targets open
        // CategoryActivity, and product targets open ProductDetailView.
        assertEquals("CategoryActivity 20", opened(slides.getChildAt(0)))
        assertEquals("CategoryActivity 18", opened(main.findViewById(R.id.firstOffer)))
        assertEquals("ProductDetailView 42", opened(main.findViewById(R.id.secondOffer)))
        assertEquals("CategoryActivity 33", opened(main.findViewById(R.id.thirdOffer)))
        assertEquals("CategoryActivity 20", opened(tiles.getChildAt(0)))
        assertEquals("ProductDetailView 40", opened(hotDeals.getChildAt(0)))
        hotDeals.getChildAt(0).findViewById<View>(R.id.imb_share).performClick()
        // The share intent is read from the EXTRA_INTENT of the started intent, as with a chooser;
        // its text is the shop URL followed by product id 40.
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(ApiUtils.shopUrl + "40", shared.getStringExtra(Intent.EXTRA_TEXT))
    }

    /** Records each display call as "code@index title"; the error message as "error". */
    private class Recorder : HomeContract.View {
        val calls = mutableListOf<String>()
        /**
         * Each banner link is written as type:id so that the test can check the presenter keeps
         * every link type with its own id.
         */
        override fun displayFirstBanner(title: String, bannerImage: String, imageLinkID: String, imageType: String, mIndex: Int) {
            calls += "FirstBanner@$mIndex $title $bannerImage $imageType:$imageLinkID"
        }
        override fun displaySlideShow(images: List<Collection>, mIndex: Int) { calls += "SlideShow@$mIndex ${images.size}" }
        override fun displayHotDeals(title: String, products: List<HomeProduct>, mIndex: Int) { calls += "HotDeals@$mIndex $title" }
        override fun displayFeaturedCategories(title: String, categories: List<HomeCategory>, mIndex: Int) {
            calls += "FeaturedCategories@$mIndex $title"
        }
        override fun displayFeaturedProducts(title: String, products: List<HomeProduct>, mIndex: Int) {
            calls += "FeaturedProducts@$mIndex $title"
        }
        override fun displaySecondBanner(title: String, firstBannerImage: String, secondBannerImage: String, firstImageID: String,
                                         firstImageType: String, secondImageID: String, secondImageType: String, mIndex: Int) {
            calls += "SecondBanner@$mIndex $title $firstImageType:$firstImageID $secondImageType:$secondImageID"
        }
        override fun displaySpecialCategories(title: String, categories: List<HomeCategory>, mIndex: Int) {
            calls += "SpecialCategories@$mIndex $title"
        }
        /**
         * The message text is dropped; only the fact that an error was shown is recorded.
         */
        override fun showErrorMessage(message: String) { calls += "error" }
    }

    /**
     * Sets the section's code and title, then applies any extra fields from setUp.
     */
    private fun section(code: String, title: String, setUp: HomeSection.() -> Unit = {}) =
            HomeSection().apply { sectionCodeName = code; this.title = title; setUp() }

    @Test
    fun restoredHomeStateIsDispatchedByCodeAndIndexWithoutARequest() {
        // No token stored: a request would throw on LocalSettings.userToken!!.
        val response = HomeResponse().apply {
            // The unknown code produces no call and uses up no index, so FirstBanner, listed
            // third, gets index 1.
            homeSections = listOf(
                    section("SpecialCategories", "Special"),
                    section("Unknown", "Skipped"),
                    section("FirstBanner", "Banner") { bannerimage = "b.jpg"; imagelinkType = "category"; imagelinkId = "18" },
                    section("SlideShow", "") { collections = listOf(Collection(), Collection()) },
                    section("HotDeals", "Hot"),
                    section("SecondBanner", "Two") {
                        // Each image of the second banner has its own link type and id, which
                        // Recorder reports as product:42 and category:33.
                        firstimagelinkType = "product"; firstimagelinkId = "42"
                        secondimagelinkType = "category"; secondimagelinkId = "33"
                    },
                    section("FeaturedProducts", "Products"),
                    section("FeaturedCategories", "Categories"))
        }
        val view = Recorder()

        // Passing a state makes the presenter dispatch the saved sections instead of loading them.
        HomePresenter().subscribe(view, HomeState(response))

        // Indices count only the recognised sections, 0 to 6 for seven of them; SlideShow reports
        // its two collections.
        assertEquals(listOf(
                "SpecialCategories@0 Special",
                "FirstBanner@1 Banner b.jpg category:18",
                "SlideShow@2 2",
                "HotDeals@3 Hot",
                "SecondBanner@4 Two product:42 category:33",
                "FeaturedProducts@5 Products",
                "FeaturedCategories@6 Categories"), view.calls)
    }
}
