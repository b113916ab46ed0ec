/*
 * One category's screen: a header (image and name), its sub-categories in a horizontal row, and
 * its products in a two-column grid that asks the presenter for the next page as it scrolls. The
 * presenter is subscribed in onCreate with any saved state and unsubscribed in onDestroy.
 */
package com.beltalix.shop.ui.category

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.transition.Fade
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfo
import com.beltalix.shop.businesslogic.category.subcategories.Product
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.main.categories.RecyclerViewScrollListener
import com.beltalix.shop.util.Const
import com.squareup.picasso.Picasso

class CategoryActivity : BaseView(), CategoryContract.View {

    lateinit var presenter: CategoryContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.category_activity)
        findViewById<ImageButton>(R.id.ibBackFromCategory).setOnClickListener {
            onBackPressed()
        }

        presenter = CategoryPresenter(intent.getStringExtra(Const.categoryId) ?: "")
        // Without a saved state the presenter loads the info and the first page.
        presenter.subscribe(this, savedInstanceState?.getParcelable(Const.categoryInfoAndProducts))
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(Const.categoryInfoAndProducts, presenter.getState())
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unSubscribe()
    }

    companion object {

        fun start(activity: Activity, categoryId: String) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, CategoryActivity::class.java)
                intent.putExtra(Const.categoryId, categoryId)
                activity.startActivity(intent)
            } else {
                setupAnimation(activity, categoryId)
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity, categoryId: String) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            val intent = Intent(activity, CategoryActivity::class.java)
            intent.putExtra(Const.categoryId, categoryId)
            activity.startActivity(intent, options.toBundle())
        }
    }

    override fun setCategoryInfo(categoryInfo: CategoryInfo) {
        findViewById<TextView>(R.id.tvSubCategoryName).text =
            categoryInfo.name?.replace("&amp;", "&", true) ?: ""

        val header = findViewById<ImageView>(R.id.ivCategoryHeader)
        val image = categoryInfo.image
        // Picasso rejects an empty path, so a missing image shows the placeholder directly.
        if (image.isNullOrEmpty()) {
            header.setImageResource(R.drawable.category_image)
        } else {
            Picasso.with(this).load(image).placeholder(R.drawable.category_image).into(header)
        }

        findViewById<RecyclerView>(R.id.rvSubCategories).apply {
            layoutManager = LinearLayoutManager(this@CategoryActivity,
                LinearLayoutManager.HORIZONTAL, false)
            adapter = SubCategoriesAdapter(this@CategoryActivity,
                categoryInfo.subCategories ?: emptyList())
        }
    }

    override fun setCategoryProducts(products: List<Product>) {
        val productsList = findViewById<RecyclerView>(R.id.rvCategoryProducts)
        // The first page creates the adapter, the grid and the paging listener; later pages are
        // appended, so earlier products stay listed.
        if (productsList.adapter == null) {
            // A copy, because addItems appends to the adapter's list as an ArrayList.
            productsList.adapter = CategoryProductsAdapter(
                this,
                ArrayList(products),
                true,
                this::onCartClicked,
                this::onWishListClicked
            )
            val gridLayoutManager = GridLayoutManager(this, 2)
            productsList.layoutManager = gridLayoutManager
            val scrollListener = RecyclerViewScrollListener(gridLayoutManager)
            scrollListener.setPresenter(presenter)
            productsList.addOnScrollListener(scrollListener)
        } else {
            (productsList.adapter as CategoryProductsAdapter).addItems(products)
        }
    }

    /**
     * The adapter reports the new state: true adds the product to the cart, false removes it.
     */
    private fun onCartClicked(status: Boolean, product: Product) {
        if (status) {
            presenter.onAddToCartClicked(product)
        } else {
            presenter.onRemoveFromCartClicked(product)
        }
    }

    private fun onWishListClicked(status: Boolean, product: Product) {
        if (status) {
            presenter.onAddToWishListClicked(product)
        } else {
            presenter.onRemoveFromWishList(product)
        }
    }
}
