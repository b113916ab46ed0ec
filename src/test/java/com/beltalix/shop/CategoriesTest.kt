/*
 * Tests category browsing under Robolectric: the drawer's category list, the category screen with
 * its info, sub-categories and paged product grid, sub-category and search results in
 * SearchViewActivity, and restoring from saved state. Integration tests store a token via
 * TestShop, build activities, wait on adapter or child counts, and compare shown titles; a
 * launched screen is checked through the intent Robolectric records. Unit tests drive presenters,
 * the endless-scroll listener and the product adapter directly with recording fakes. The restore
 * tests pass a saved state with no token, so any request would fail. The top-level helpers at the
 * end are also used by the other test files in this package.
 */
package com.beltalix.shop

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import android.widget.ToggleButton
import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse
import com.beltalix.shop.businesslogic.category.model.MainCategory
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfo
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfoResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryProductsResponse
import com.beltalix.shop.businesslogic.category.subcategories.Product
import com.beltalix.shop.ui.category.CategoryActivity
import com.beltalix.shop.ui.category.CategoryContract
import com.beltalix.shop.ui.category.CategoryPresenter
import com.beltalix.shop.ui.category.CategoryProductsAdapter
import com.beltalix.shop.ui.category.CategoryState
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.categories.CategoriesContract
import com.beltalix.shop.ui.main.categories.CategoriesFragment
import com.beltalix.shop.ui.main.categories.CategoriesPresenter
import com.beltalix.shop.ui.main.categories.CategoriesState
import com.beltalix.shop.ui.main.categories.RecyclerViewScrollListener
import com.beltalix.shop.ui.search.SearchViewActivity
import com.beltalix.shop.util.Const
import com.beltalix.shop.util.LocalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoriesTest {

    /**
     * The Robolectric application, used to build intents, the fake grid and a bare RecyclerView.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun drawerCategoriesListsTheTopLevelCategoriesAndARowOpensItsScreen() {
        TestShop.storeToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // Switching the drawer item replaces the fragment in homeContainer asynchronously, so the
        // list is looked up again on each poll.
        main.navigationDrawer.switchToItem(R.id.ndi_categories, true)

        var list: RecyclerView? = null
        TestShop.waitFor {
            // The as? cast gives null while the container holds another fragment or none, so the
            // condition stays false instead of throwing.
            val fragment = main.fragmentManager.findFragmentById(R.id.homeContainer) as? CategoriesFragment
            list = fragment?.view?.findViewById(R.id.rvMainCategories)
            list?.childCount == 3
        }
        assertEquals(listOf("Electronics", "Fashion", "Home & Kitchen"), shownTexts(list!!, R.id.tvCategoryTitle))
        // Tapping the first row, Electronics, must start CategoryActivity with its id, 20, as the
        // categoryId extra.
        list!!.getChildAt(0).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(CategoryActivity::class.java.name, started.component!!.className)
        assertEquals("20", started.getStringExtra(Const.categoryId))
    }

    @Test
    fun categoryScreenShowsInfoSubCategoriesAndThenTheSecondPageAsTheGridScrolls() {
        TestShop.storeToken()
        // Only create() runs at first, so the scroll listener below is attached before the grid is
        // laid out and filled.
        val controller = Robolectric.buildActivity(CategoryActivity::class.java, categoryIntent("20")).create()
        val grid = controller.get().findViewById<RecyclerView>(R.id.rvCategoryProducts)
        // Counts the products the grid holds at each scroll event (the first comes from its layout).
        val countsAtScroll = mutableListOf<Int>()
        grid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
                countsAtScroll += view.adapter!!.itemCount
            }
        })
        // Runs the rest of the lifecycle by hand: start, postCreate, resume and visible, the same
        // steps setup() performs after create().
        val activity = controller.start().postCreate(null).resume().visible().get()

        // Nine products in total, while the first scroll came when the grid held 5. A second page
        // of 4 must therefore have been appended after the first layout.
        TestShop.waitFor { grid.adapter?.itemCount == 9 }

        assertEquals(5, countsAtScroll.first())
        assertEquals("Electronics", activity.findViewById<TextView>(R.id.tvSubCategoryName).text.toString())
        assertEquals(listOf("Phones", "Laptops"),
                shownTexts(activity.findViewById(R.id.rvSubCategories), R.id.tvSubCategoryItem))
        // The grid lists the first page of five followed by the four products of the second page,
        // in server order.
        assertEquals(listOf("Smartphone X1", "Smartphone Lite", "Ultrabook 13", "Phone Case", "Gaming Laptop Pro",
                "Wireless Headphones", "Smart Watch", "Bluetooth Speaker", "USB-C Charger"), productTitles(grid))
    }

    @Test
    fun categoryScreenKeepsItsPagesWhenRecreated() {
        TestShop.storeToken()
        // Here the activity is fully set up at once, because scroll timing is not under test.
        val controller = Robolectric.buildActivity(CategoryActivity::class.java, categoryIntent("20")).setup()
        TestShop.waitFor { controller.get().findViewById<RecyclerView>(R.id.rvCategoryProducts).adapter?.itemCount == 9 }
        LocalSettings.setUserToken("unknown-token") // from here the server refuses every request

        // recreate() rebuilds the activity from its saved instance state. With every request now
        // refused, the name and the nine products can only come from that state.
        controller.recreate()

        val activity = controller.get()
        assertEquals("Electronics", activity.findViewById<TextView>(R.id.tvSubCategoryName).text.toString())
        assertEquals(9, activity.findViewById<RecyclerView>(R.id.rvCategoryProducts).adapter?.itemCount)
    }

    @Test
    fun aRecycledCategoryCardStartsUnchecked() {
        val calls = mutableListOf<String>()
        // Two products, each marked as not special and priced at 1.00 SAR.
        val products = listOf("40", "41").map { id -> Product().apply { productId = id; name = id; price = "1.00 SAR"; special = "false" } }
        // The activity is never created; the instance only serves as the context passed to the
        // adapter and the helper.
        val activity = Robolectric.buildActivity(CategoryActivity::class.java).get()
        // The two lambdas record each cart and wish-list callback with its checked flag and
        // product id.
        val adapter = CategoryProductsAdapter(activity, ArrayList(products), true,
                { checked, product -> calls += "cart $checked ${product.productId}" },
                { checked, product -> calls += "wish list $checked ${product.productId}" })

        val card = recycledCheckedCard(activity, adapter)

        assertFalse(card.findViewById<ToggleButton>(R.id.lbAddToCart).isChecked)
        assertFalse(card.findViewById<ToggleButton>(R.id.lbAddToWishList).isChecked)
        // Only the two checks on product 40 may be recorded. Resetting the card's toggles to
        // unchecked must fire no callback for either product.
        assertEquals(listOf("cart true 40", "wish list true 40"), calls)
    }

    @Test
    fun subCategoryTapOpensItsProductList() {
        TestShop.storeToken()
        val category = Robolectric.buildActivity(CategoryActivity::class.java, categoryIntent("20")).setup().get()
        val subCategories = category.findViewById<RecyclerView>(R.id.rvSubCategories)
        // Category 20 has two sub-categories, Phones and Laptops.
        TestShop.waitFor { subCategories.childCount == 2 }

        subCategories.getChildAt(0).performClick()

        val started = shadowOf(category).nextStartedActivity
        assertEquals(SearchViewActivity::class.java.name, started.component!!.className)
        // The first sub-category passes its own id, 26, and its title to SearchViewActivity.
        assertEquals("26", started.getStringExtra(Const.categoryId))
        assertEquals("Phones", started.getStringExtra(Const.subCategoryTitle))
        val list = Robolectric.buildActivity(SearchViewActivity::class.java, started).setup().get()
        val grid = list.findViewById<RecyclerView>(R.id.rvCategoryProducts)
        // The elvis operator binds tighter than >=, so a missing adapter counts as 0. The check is
        // "at least four" so the wait also ends if a page arrives twice; the pause and the exact
        // list below would then catch the duplicate.
        TestShop.waitFor { grid.adapter?.itemCount ?: 0 >= 4 }
        idleFor(500) // a repeated page would arrive by now
        assertEquals("Phones", list.findViewById<TextView>(R.id.tvSubCategoryName).text.toString())
        // Exactly the four products of Phones, each shown once and in order.
        assertEquals(listOf("Smartphone X1", "Smartphone Lite", "Phone Case", "USB-C Charger"), productTitles(grid))
    }

    @Test
    fun searchShowsTheMatchingProductsInTheGrid() {
        TestShop.storeToken()
        // SearchViewActivity receives the search as an ACTION_SEARCH intent with the text in
        // SearchManager.QUERY.
        val intent = Intent(context, SearchViewActivity::class.java).setAction(Intent.ACTION_SEARCH)
                .putExtra(SearchManager.QUERY, "phone")

        val activity = Robolectric.buildActivity(SearchViewActivity::class.java, intent).setup().get()

        val grid = activity.findViewById<RecyclerView>(R.id.rvCategoryProducts)
        TestShop.waitFor { grid.adapter?.itemCount == 4 }
        // The query text itself is shown as the header.
        assertEquals("phone", activity.findViewById<TextView>(R.id.tvSubCategoryName).text.toString())
        assertEquals(listOf("Smartphone X1", "Smartphone Lite", "Phone Case", "Wireless Headphones"), productTitles(grid))
    }

    @Test
    fun aNewSearchReplacesTheShownResults() {
        TestShop.storeToken()
        val search = { query: String ->
            Intent(context, SearchViewActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query)
        }
        val controller = Robolectric.buildActivity(SearchViewActivity::class.java, search("phone")).setup()
        val grid = controller.get().findViewById<RecyclerView>(R.id.rvCategoryProducts)
        TestShop.waitFor { grid.adapter?.itemCount == 4 }

        // newIntent delivers a second search to the same activity instance, so the grid's old
        // results must be replaced, not appended to.
        controller.newIntent(search("laptop"))

        TestShop.waitFor { grid.adapter?.itemCount ?: 0 > 0 }
        // A late answer to the phone search would land during this pause and break the exact
        // one-product list checked below.
        idleFor(500) // a late answer would arrive by now
        assertEquals("laptop", controller.get().findViewById<TextView>(R.id.tvSubCategoryName).text.toString())
        assertEquals(listOf("Gaming Laptop Pro"), productTitles(grid))
    }

    @Test
    fun endlessScrollAsksOnceNearTheEndAndAgainOnlyAfterMoreItemsArrived() {
        val layout = FakeGrid()
        val presenter = RecordingCategoryPresenter()
        // The listener takes its item count and last visible position from the layout it is given,
        // and asks the presenter set next for more products.
        val listener = RecyclerViewScrollListener(layout)
        listener.setPresenter(presenter)
        // The listener is called directly, so this view only fills the parameter.
        val view = RecyclerView(context)

        layout.count = 10; layout.last = 5           // 5 + 4 (2 rows of 2) < 10: not near the end
        listener.onScrolled(view, 0, 10)
        layout.last = 6                              // 6 + 4 reaches 10
        listener.onScrolled(view, 0, 10)
        layout.last = 9                              // still 10 items: the page is awaited
        listener.onScrolled(view, 0, 10)
        layout.count = 15; layout.last = 11          // the page arrived: 11 + 4 reaches 15
        listener.onScrolled(view, 0, 10)

        // Only two requests are made: at 10 items, once position 6 comes within two rows of the
        // end, and at 15, after the new page arrives. The call at position 9 is skipped because
        // the count has not grown. Each request passes the current item count as its start.
        assertEquals(listOf("" to 10, "" to 15), presenter.asked)
    }

    @Test
    fun categoriesRestoreFromStateWithoutARequest() {
        val response = CategoriesScreenResponse().apply { categories = listOf(MainCategory().apply { name = "Saved" }) }
        var shown: List<MainCategory>? = null
        val view = object : CategoriesContract.View {
            override fun setCategories(categories: List<MainCategory>) { shown = categories }
        }

        // No token is stored, so a request would throw.
        CategoriesPresenter().subscribe(view, CategoriesState(response))

        // assertSame shows the view received the very list held in the state, not a fetched copy.
        assertSame(response.categories, shown)
    }

    @Test
    fun categoryScreenRestoresFromStateWithoutARequest() {
        val info = CategoryInfoResponse().apply { categoryInfo = CategoryInfo().apply { name = "Saved" } }
        val products = CategoryProductsResponse().apply { this.products = listOf(Product().apply { name = "Kept" }) }
        val view = RecordingCategoryView()

        // No token is stored, so a request would throw.
        CategoryPresenter("20").subscribe(view, CategoryState(info, products))

        assertSame(info.categoryInfo, view.info)
        // Exactly one setCategoryProducts call is expected, and it must carry the saved page.
        assertEquals(listOf(products.products), view.pages)
    }

    private fun categoryIntent(id: String) =
            Intent(context, CategoryActivity::class.java).putExtra(Const.categoryId, id)

    /** A grid whose item count and last visible position the test sets. */
    private inner class FakeGrid : GridLayoutManager(context, 2) {
        var count = 0
        var last = 0
        // These overrides replace what a real layout would measure, so the listener sees only the
        // values the test sets.
        override fun getItemCount() = count
        override fun findLastVisibleItemPosition() = last
    }

    /**
     * Keeps the last info shown and every product page in call order.
     */
    private class RecordingCategoryView : CategoryContract.View {
        var info: CategoryInfo? = null
        val pages = mutableListOf<List<Product>>()
        override fun setCategoryInfo(categoryInfo: CategoryInfo) { info = categoryInfo }
        override fun setCategoryProducts(products: List<Product>) { pages += products }
    }

    /**
     * Records only getCategoryProducts calls, as filter and start pairs. Every other member does
     * nothing, and getState returns a CategoryState with both parts null.
     */
    private class RecordingCategoryPresenter : CategoryContract.Presenter {
        val asked = mutableListOf<Pair<String?, Int>>()
        override fun getCategoryProducts(filter: String?, start: Int) { asked += filter to start }
        override fun getCategoryInfo() {}
        override fun onAddToCartClicked(product: Product) {}
        override fun onRemoveFromCartClicked(product: Product) {}
        override fun onAddToWishListClicked(product: Product) {}
        override fun onRemoveFromWishList(product: Product) {}
        override fun subscribe(view: CategoryContract.View) {}
        override fun subscribe(view: CategoryContract.View, state: CategoryContract.State?) {}
        override fun unSubscribe() {}
        override fun getState(): CategoryContract.State = CategoryState(null, null)
    }
}

/** Texts of the view with this id in each row the list has laid out. */
internal fun shownTexts(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }

/** The product titles of every item of a product grid, each bound through the grid's adapter. */
internal fun productTitles(grid: RecyclerView): List<String> {
    // The cast to a plain ViewHolder adapter lets createViewHolder and bindViewHolder be called
    // without knowing the grid's holder type.
    @Suppress("UNCHECKED_CAST")
    val adapter = grid.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    // Binds each position into a new holder instead of reading the laid-out children, so items
    // past the screen edge are included too.
    return (0 until adapter.itemCount).map {
        val holder = adapter.createViewHolder(grid, adapter.getItemViewType(it))
        adapter.bindViewHolder(holder, it)
        holder.itemView.findViewById<TextView>(R.id.tvProductTitle).text.toString()
    }
}

/** Idles the main looper for a while, for answers that must not change what is shown. */
internal fun idleFor(millis: Long) {
    // The wait uses wall-clock time: main-looper tasks run every 20 ms until the time is up, so
    // answers posted from other threads meanwhile get delivered.
    val end = System.currentTimeMillis() + millis
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
