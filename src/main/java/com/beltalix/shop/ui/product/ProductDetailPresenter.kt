/*
 * Loads the detail of one product, whose id is given at construction, and forwards it to an
 * attached view. It also sends cart and wish-list changes for a product. Every request subscribes
 * on the io scheduler and observes on the Android main thread. The loaded response is cached in
 * productDetailResponse. getState wraps that cache in a ProductDetailState, and subscribe(view,
 * state) can restore from such a state instead of fetching. unSubscribe clears both the view and
 * the cache.
 */
package com.beltalix.shop.ui.product

import android.util.Log

import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.product.ProductDetailRequest
import com.beltalix.shop.businesslogic.product.ProductsManager
import com.beltalix.shop.businesslogic.product.model.ProductDetail
import com.beltalix.shop.businesslogic.product.model.ProductDetailResponse
import com.beltalix.shop.businesslogic.wishlist.WishListManger
import com.beltalix.shop.util.LocalSettings

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap

import org.json.JSONArray
import org.json.JSONObject

class ProductDetailPresenter(private val productId: String) : ProductContract.Presenter {

    private val productsManager: ProductsManager = ProductsManager()
    private val cartManger: CartManager = CartManager()
    private val wishlistManger = WishListManger()
    private var view: ProductContract.View? = null
    /**
     * Holds the last loaded response, set either by a successful fetch or by a restored state, and
     * it is the only thing getState saves.
     */
    private var productDetailResponse: ProductDetailResponse? = null


    init {
        // The fetch starts as soon as the presenter is constructed, before any view is attached.
        getProductDetail()
    }

    /**
     * The outcome is only logged; the view is not told whether the removal succeeded.
     */
    override fun onRemoveFromCartClicked(product: ProductDetail) {
        cartManger.removeFromCart(product.productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JSONObject> {
                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }

                override fun onSuccess(t: JSONObject?) {
                    Log.d("ProductDetail: ", "Product Successfully Removed From Cart")
                }

                override fun onSubscribe(d: Disposable?) {

                }

            })
    }

    /**
     * Follows the same pattern as the cart removal: success and failure are only logged, with no
     * view update.
     */
    override fun onAddToWishListClicked(product: ProductDetail) {
        wishlistManger.addToWishList(product.productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JSONObject> {
                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }

                override fun onSuccess(t: JSONObject?) {
                    Log.d("ProductDetail: ", "Product Successfully Added To WishList")
                }

                override fun onSubscribe(d: Disposable?) {

                }

            })
    }

    override fun onRemoveFromWishList(product: ProductDetail) {
        wishlistManger.removeFromWishList(product.productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JSONObject> {
                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                }

                override fun onSuccess(t: JSONObject?) {
                    Log.d("ProductDetail: ", "Product Successfully Removed From WishList")

                }

                override fun onSubscribe(d: Disposable?) {

                }

            })

    }

    override fun unSubscribe() {
        this.view = null
        // Once the cache is cleared, a getState call saves a state with no product, so a later
        // subscribe with that state fetches again.
        this.productDetailResponse = null
    }

    override fun subscribe(view: ProductContract.View) {
        // Passing a null state sends control into the fetch branch below.
        subscribe(view, null)
    }

    override fun subscribe(view: ProductContract.View, state: ProductContract.State?) {
        this.view = view
        // Get last saved state or start new
        val currentState = state?.getLastProduct()
        // A state whose last product is null is treated like no state, and the detail is fetched.
        // For example, with a saved response the view is filled at once and no request is made.
        currentState?.let {
            this.productDetailResponse = currentState
            handleState(currentState)
        } ?: run {
            getProductDetail()
        }
    }

    override fun getState(): ProductContract.State {
        return ProductDetailState(productDetailResponse)
    }

    override fun onAddToCartClicked(product: ProductDetail, mOptions: HashMap<String, String>?) {
        // mOptions must be non-null here, because the !! throws before any request starts.
        cartManger.addToCart(product.productId, mOptions!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JSONArray> {
                // A failure still opens the cart, so navigation happens whether or not the add
                // succeeded; only the log differs.
                override fun onError(e: Throwable?) {
                    Log.e("ProductDetail Error: ", e?.message.toString())
                    view?.navigateToCart()
                }

                override fun onSuccess(t: JSONArray?) {
                    view?.navigateToCart()
                }

                override fun onSubscribe(d: Disposable?) {

                }

            })
    }

    private fun handleState(productDetailResponse: ProductDetailResponse) {
        // Because of the safe call, nothing is shown when no view is attached, although the caller
        // has already cached the response.
        this.view?.setProductDetail(productDetailResponse.productDetail)
    }

    private fun getProductDetail() {
        // Requires LocalSettings.userToken to be set, because the !! throws otherwise.
        productsManager.getProductDetail(ProductDetailRequest(LocalSettings.userToken!!, productId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ProductDetailResponse> {
                override fun onSuccess(product: ProductDetailResponse?) {
                    // A null body leaves any earlier cached response in place and only logs.
                    product?.let {
                        productDetailResponse = product
                        handleState(product)
                    } ?: run {
                        Log.e("ProductDetailErr", "Empty Product Detail Response From the Server")
                    }
                }

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onError(e: Throwable?) {
                    Log.e("Err In ProductDetail: ", e?.message.toString())
                }
            })
    }
}
