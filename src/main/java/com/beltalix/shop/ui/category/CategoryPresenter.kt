/*
 * Presenter for a category screen. It fetches the category's info and pages of its products
 * through CategoryManger on the io scheduler and hands results to the attached view on the main
 * thread. It also forwards cart and wishlist clicks to their managers and only logs how each call
 * ends. subscribe attaches a view and either replays the responses in a saved State or fetches
 * them. getState snapshots the kept responses so a later subscribe can restore without fetching
 * again. unSubscribe drops the view and those responses.
 */
package com.beltalix.shop.ui.category

import android.util.Log
import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.category.CategoryManger
import com.beltalix.shop.businesslogic.category.subcategories.CategoryInfoResponse
import com.beltalix.shop.businesslogic.category.subcategories.CategoryProductsResponse
import com.beltalix.shop.businesslogic.category.subcategories.Product
import com.beltalix.shop.businesslogic.wishlist.WishListManger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject

/**
 * categoryId is fixed for the presenter's lifetime and is sent with every info and products
 * request.
 */
class CategoryPresenter(private val categoryId: String) : CategoryContract.Presenter {

    private val categoryManager = CategoryManger() // category manager
    private val cartManger = CartManager()
    private val wishlistManger = WishListManger()
    /**
     * This is null before subscribe and after unSubscribe. The handle methods reach the view
     * through a safe call, so a response that arrives then updates the kept fields but shows
     * nothing.
     */
    private var categoryView: CategoryContract.View? = null
    /**
     * This holds only a response whose categoryInfo was non-null. Empty or failed fetches leave
     * the previous value in place.
     */
    private var categoryInfo: CategoryInfoResponse? = null
    /**
     * This holds the first page received, with each later page's products appended to it; see
     * getCategoryProducts.
     */
    private var categoryProducts: CategoryProductsResponse? = null

    override fun subscribe(view: CategoryContract.View) {
        this.subscribe(view, null)
    }

    override fun unSubscribe() {
        this.categoryView = null
        this.categoryInfo = null
        this.categoryProducts = null
    }

    /**
     * Info and products are restored or fetched independently. For example, a state with info but
     * null products replays the info at once and fetches products from start 0 with no filter.
     */
    override fun subscribe(view: CategoryContract.View, state: CategoryContract.State?) {
        this.categoryView = view
        val currentCategoryProducts: CategoryProductsResponse? = state?.lastCategoryProducts
        val currentCategoryInfo: CategoryInfoResponse? = state?.lastCategoryInfo

        if (currentCategoryInfo != null) {
            this.categoryInfo = currentCategoryInfo
            this.handleCategoryInfo(currentCategoryInfo)
        } else {
            this.getCategoryInfo()
        }
        // category products
        if (currentCategoryProducts != null) {
            this.categoryProducts = currentCategoryProducts
            this.handleCategoryProducts(currentCategoryProducts)
        } else {
            // A fresh load always asks for the first page, unfiltered.
            this.getCategoryProducts(null, 0)
        }
    }

    /**
     * The snapshot holds the last info response and every products page loaded so far, whether
     * restored or fetched.
     */
    override fun getState(): CategoryContract.State {
        return CategoryState(this.categoryInfo, this.categoryProducts)
    }

    override fun getCategoryInfo() {
        this.categoryManager.getCategoryInfo(this.categoryId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object :
                SingleObserver<CategoryInfoResponse> {
                override fun onSuccess(t: CategoryInfoResponse?) {
                    // A response whose categoryInfo is null is logged and discarded, so neither
                    // the kept info nor the view changes.
                    if (t?.categoryInfo != null) {
                        this@CategoryPresenter.categoryInfo = t
                        this@CategoryPresenter.handleCategoryInfo(t)
                    } else {
                        Log.e("CategoryInfo Error: ", "Empty Response body")
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("CategoryInfo Error: ", e?.message.toString())
                }
            })
    }

    override fun getCategoryProducts(filter: String?, start: Int) {
        this.categoryManager.getCategoryProducts(this.categoryId, filter, start)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                object : SingleObserver<CategoryProductsResponse> {
                    override fun onSuccess(t: CategoryProductsResponse?) {
                        // A null body or null product list is only logged; the kept pages stay as
                        // they were.
                        if (t?.products != null) {
                            // A later page joins the kept ones, so a restore shows every page.
                            val kept = this@CategoryPresenter.categoryProducts
                            // The merge depends on start. If 10 products are kept and a start=10
                            // response brings 10 more, the kept list grows to 20. A start of 0
                            // replaces the kept response, which lets a filtered reload start over.
                            // A later page that arrives with nothing kept becomes the kept
                            // response itself.
                            if (start > 0 && kept != null) kept.products = kept.products + t.products
                            else this@CategoryPresenter.categoryProducts = t
                            // The view gets only this response's products, not the merged list, so
                            // it must append later pages itself. On restore it receives the whole
                            // merged list in one call.
                            this@CategoryPresenter.handleCategoryProducts(t)
                        } else {
                            Log.e("CategoryProducts Err: ", "Empty Response body")
                        }
                    }

                    override fun onSubscribe(d: Disposable?) {

                    }

                    override fun onError(e: Throwable?) {
                        Log.e("CategoryProductsError: ", e?.message.toString())
                    }
                }
            )
    }

    private fun handleCategoryInfo(categoryInfoResponse: CategoryInfoResponse) {
        this.categoryView?.setCategoryInfo(categoryInfoResponse.categoryInfo)
    }

    private fun handleCategoryProducts(categoryProductsResponse: CategoryProductsResponse) {
        // As with info, nothing is shown while no view is attached.
        this.categoryView?.setCategoryProducts(categoryProductsResponse.products)
    }

    override fun onAddToCartClicked(product: Product) {
        // Success and failure are only logged; the view is not told and the kept product list is
        // not updated.
        cartManger.addToCart(product.productId, null).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONArray> {
                override fun onSuccess(t: JSONArray?) {
                    Log.d("ProductDetail: ", "Product Successfully Added To Cart")
                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }
            })
    }

    override fun onRemoveFromCartClicked(product: Product) {
        // Like adding, the outcome only reaches the log.
        cartManger.removeFromCart(product.productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("ProductDetail: ", "Product Successfully Removed From Cart")
                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }
            })
    }

    override fun onAddToWishListClicked(product: Product) {
        // The wishlist calls follow the same pattern as the cart calls: the manager runs on io,
        // the result is observed on the main thread, and it is logged only.
        wishlistManger.addToWishList(product.productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("ProductDetail: ", "Product Successfully Added To WishList")
                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }
            })
    }

    override fun onRemoveFromWishList(product: Product) {
        // Removal keys on productId alone, the same as adding.
        wishlistManger.removeFromWishList(product.productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("ProductDetail: ", "Product Successfully Removed From WishList")
                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }
            })
    }

}
