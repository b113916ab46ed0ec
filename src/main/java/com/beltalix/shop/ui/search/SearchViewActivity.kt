/*
 * Shows a two-column product grid for either a search query or a category, using the category
 * screen's layout and presenter. The incoming intent picks the mode. A search action builds a
 * presenter with an empty category id and passes the query. An intent carrying a category id
 * passes an empty query instead. The presenter answers through setCategoryProducts, and cart and
 * wishlist toggles from the grid are sent back to the same presenter until it is unsubscribed in
 * onStop.
 */
package com.beltalix.shop.ui.search

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.app.SearchManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.transition.Fade
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfo
import com.beltalix.shop.businesslogic.category.subcategories.Product
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.category.CategoryContract
import com.beltalix.shop.ui.category.CategoryPresenter
import com.beltalix.shop.ui.category.CategoryProductsAdapter
import com.beltalix.shop.util.Const

class SearchViewActivity : BaseView(), CategoryContract.View {

    lateinit var presenter: CategoryContract.Presenter

    /**
     * Set in handleIntent and only read when products arrive, so handleIntent must run before the
     * presenter calls back.
     */
    private lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.category_activity)
        findViewById<ImageButton>(R.id.ibBackFromCategory).setOnClickListener {
            onBackPressed()
        }
        handleIntent(intent)
    }

    /**
     * An intent delivered to an already running instance is handled the same way, so a new
     * presenter and title replace the old ones.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    private fun handleIntent(intent: Intent?) {
        // A new intent's products replace the shown ones, and the presenter they came from lets go
        // of this screen.
        findViewById<RecyclerView>(R.id.rvCategoryProducts).adapter = null
        if (this::presenter.isInitialized) presenter.unSubscribe()
        // Putting the constant first with a safe call means a null intent simply fails this check.
        if (Intent.ACTION_SEARCH == intent?.action) {
            this.presenter = CategoryPresenter("")
            presenter.subscribe(this)
            val query = intent.getStringExtra(SearchManager.QUERY)
            title = query
            presenter.getCategoryProducts(query, 0)
        }

        // This check is separate from the search branch. If a search intent also carries a
        // category id, this presenter replaces the one subscribed just above, and the title
        // becomes the subcategory title.
        intent?.getStringExtra(Const.categoryId)?.let { categoryId ->
            if (this::presenter.isInitialized) presenter.unSubscribe()
            this.presenter = CategoryPresenter(categoryId)
            presenter.subscribe(this)
            title = intent.getStringExtra(Const.subCategoryTitle)
        }
    }

    override fun onStop() {
        super.onStop()
        presenter.unSubscribe()
    }

    companion object {

        fun start(activity: Activity, categoryId: String, subCategoryTitle: String) {
            // Before Lollipop the screen opens plainly, while newer versions go through the scene
            // transition path.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, SearchViewActivity::class.java)
                intent.putExtra(Const.categoryId, categoryId)
                intent.putExtra(Const.subCategoryTitle, subCategoryTitle)
                activity.startActivity(intent)
            } else {
                setupAnimation(activity, categoryId, subCategoryTitle)
            }

        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity, categoryId: String, subCategoryTitle: String) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)

            // The one-second fades are set on the caller's window, so they also apply when the
            // caller is later re-entered.
            activity.window.exitTransition = Fade().setDuration(1000)

            activity.window.enterTransition = Fade().setDuration(1000)

            activity.window.reenterTransition = Fade().setDuration(1000)

            val intent = Intent(activity, SearchViewActivity::class.java)
            intent.putExtra(Const.categoryId, categoryId)
            intent.putExtra(Const.subCategoryTitle, subCategoryTitle)
            activity.startActivity(intent, options.toBundle())
        }
    }

    override fun setCategoryProducts(products: List<Product>) {
        findViewById<TextView>(R.id.tvSubCategoryName).text = title
        // The header image and subcategory list from the shared layout are not used for these
        // results, so they are hidden on every call.
        findViewById<ImageView>(R.id.ivCategoryHeader).visibility = View.GONE
        findViewById<RecyclerView>(R.id.rvSubCategories).visibility = View.GONE
        // The first batch creates the adapter and grid layout. Later batches go through addItems,
        // so earlier products stay listed.
        if (findViewById<RecyclerView>(R.id.rvCategoryProducts).adapter == null) {
            findViewById<RecyclerView>(R.id.rvCategoryProducts).adapter =
                    CategoryProductsAdapter(
                    this,
                    products,
                    true,
                    this::onCartClicked,
                    this::onWishListClicked
            )

            val gridLayoutManager = GridLayoutManager(this, 2)
            findViewById<RecyclerView>(R.id.rvCategoryProducts).layoutManager = gridLayoutManager
            findViewById<RecyclerView>(R.id.rvCategoryProducts).isNestedScrollingEnabled = false

        } else {
            (findViewById<RecyclerView>(R.id.rvCategoryProducts).adapter as CategoryProductsAdapter)
                .addItems(products)
        }
    }
    /**
     * Category details have no place on this screen, so they are ignored.
     */
    override fun setCategoryInfo(categoryInfo: CategoryInfo) {

    }

    /**
     * The adapter reports the new state. For example, status true adds the product to the cart and
     * false removes it.
     */
    private fun onCartClicked(status: Boolean, product: Product) {
        if (status) {
            presenter.onAddToCartClicked(product)
        } else {
            presenter.onRemoveFromCartClicked(product)
        }
    }

    /**
     * Follows the same rule for the wishlist: true adds and false removes.
     */
    private fun onWishListClicked(status: Boolean, product: Product) {
        if (status) {
            presenter.onAddToWishListClicked(product)
        } else {
            presenter.onRemoveFromWishList(product)
        }
    }
}
