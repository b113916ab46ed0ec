/*
 * Connects the wish-list screen to WishListManger: subscribe stores the view and starts the list
 * request, whose products are pushed to the view on the main thread, and requestWishItemRemoval
 * sends one removal request per call. unSubscribe clears the view, so results that arrive later
 * find no view and are dropped.
 */
package com.beltalix.shop.ui.main.wishlist

import android.util.Log

import com.beltalix.shop.businesslogic.wishlist.WishListManger
import com.beltalix.shop.businesslogic.wishlist.model.WishListProduct
import com.beltalix.shop.businesslogic.wishlist.model.WishListResponse

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.json.JSONObject

/**
 * Loads the wish list on subscribe and removes items on request; failures are only logged.
 */
class WishListPresenter : WishListContract.Presenter {

    private var view: WishListContract.View? = null
    private val manger = WishListManger()

    override fun subscribe(view: WishListContract.View) {
        this.view = view
        // The request starts on every subscribe, so each new view reloads the list.
        requestWishList()
    }

    override fun unSubscribe() {
        view = null
    }

    override fun requestWishList() {
        manger.getWishList()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<WishListResponse?> {
                override fun onSuccess(t: WishListResponse?) {
                    // A null response and a response without products both end in a log only; the
                    // view keeps whatever it showed.
                    val products = t?.wishListProducts
                    if (products != null) {
                        // An empty list is still passed on like any other.
                        view?.setWishList(products)
                    } else {
                        Log.e("WishList Error: ", "Empty Response body")
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("WishList Error: ", e?.message.toString())
                }
            })
    }

    /**
     * The adapter drops the row itself, so the outcome is only logged.
     */
    override fun requestWishItemRemoval(wishItem: WishListProduct) {
        // Each call sends its own request, so removing one item twice sends two removals.
        manger.removeFromWishList(wishItem.productId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("WishList: ", "Product Successfully Removed From WishList")
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("WishList Error: ", e?.message.toString())
                }
            })
    }
}
