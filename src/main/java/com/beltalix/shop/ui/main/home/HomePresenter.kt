/*
 * Drives the home screen: subscribe either replays a saved HomeResponse or fetches one through
 * HomeManger on an io thread, and handleResponse walks its sections on the main thread, calling
 * one view method per known section code. The response kept in homeResponse is shared by fetch,
 * restore and getState, so a state taken after a successful load lets a later subscribe skip the
 * request. The view is held only between subscribe and unSubscribe, and every callback reads it
 * null-safely, so a result that arrives after unSubscribe is dropped. The language, cart and
 * wish-list calls go to their managers and never touch the view.
 */
package com.beltalix.shop.ui.main.home

import android.util.Log

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.cart.CartManager
import com.beltalix.shop.businesslogic.home.HomeManger
import com.beltalix.shop.businesslogic.home.model.HomeProduct
import com.beltalix.shop.businesslogic.home.model.HomeResponse
import com.beltalix.shop.businesslogic.wishlist.WishListManger
import com.beltalix.shop.util.LocalSettings
import com.beltalix.shop.util.LocaleUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Loads the home page and hands each section to the view's display method for its kind, in the
 * response's order. The last response is kept so getState can hand it back.
 */
class HomePresenter : HomeContract.Presenter {

    /**
     * Nullable so unSubscribe can release it; callbacks read the field each time instead of
     * capturing the view.
     */
    private var view: HomeContract.View? = null
    private val manger = HomeManger()
    private val cartManger = CartManager()
    private val wishListManger = WishListManger()
    /**
     * Set only by a successful fetch or a restore, so after a failed or empty first fetch getState
     * carries a null response.
     */
    private var homeResponse: HomeResponse? = null

    override fun subscribe(view: HomeContract.View) {
        // Passing no state always takes the fetch branch below.
        subscribe(view, null)
    }

    /**
     * A restored response is shown without a request; otherwise the page is fetched.
     */
    override fun subscribe(view: HomeContract.View, state: HomeContract.State?) {
        this.view = view
        // A null state and a state holding a null response both lead to a fetch.
        val lastResponse = state?.getLastHomeScreenContent()
        if (lastResponse != null) {
            // Stored before display so that a getState call right after a restore returns the same
            // response.
            homeResponse = lastResponse
            handleResponse(lastResponse)
        } else {
            getHomePageContentFromServer()
        }
    }

    override fun unSubscribe() {
        // Requests already running are not disposed; their success still updates homeResponse, but
        // handleResponse returns at its first section and errors reach no view.
        view = null
    }

    override fun getState(): HomeContract.State {
        // The response may be null here; HomeState writes and reads a null response back as null.
        return HomeState(homeResponse)
    }

    override fun getHomePageContentFromServer() {
        // userToken is asserted with !!, so calling this before a token is stored throws on the
        // calling thread before any request is built.
        manger.getHomeScreenContent(BaseRequest(LocalSettings.userToken!!))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<HomeResponse> {
                override fun onSuccess(t: HomeResponse?) {
                    // A null body is treated as a failure: it shows the same message as onError
                    // and leaves any previous homeResponse in place.
                    if (t != null) {
                        homeResponse = t
                        handleResponse(t)
                    } else {
                        Log.e("HomePage Error: ", "Empty Response body")
                        view?.showErrorMessage(ERROR_MESSAGE)
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    // The message is only logged; the view always gets the fixed ERROR_MESSAGE,
                    // not the error text.
                    Log.e("HomePage Error: ", e?.message.toString())
                    view?.showErrorMessage(ERROR_MESSAGE)
                }
            })
    }

    /**
     * The index passed is the number of sections shown so far, so it never passes the
     * container's child count; sections with an unknown code are skipped.
     */
    private fun handleResponse(response: HomeResponse) {
        // Counts displayed sections only. Example: sections SlideShow, Promo, HotDeals give
        // SlideShow index 0, Promo is logged and skipped, and HotDeals gets index 1.
        var index = 0
        for (section in response.homeSections ?: emptyList()) {
            // Checked per section; without a view the walk stops and no later section is shown.
            val homeView = view ?: return
            // Missing fields become empty strings or empty lists, so every display method receives
            // non-null values.
            val title = section.title ?: ""
            when (section.sectionCodeName) {
                "SlideShow" -> homeView.displaySlideShow(section.collections ?: ArrayList(), index)
                "FirstBanner" -> homeView.displayFirstBanner(
                    title,
                    section.bannerimage ?: "",
                    section.imagelinkId ?: "",
                    section.imagelinkType ?: "",
                    index
                )
                "HotDeals" -> homeView.displayHotDeals(
                    title, section.homeProducts ?: ArrayList(), index)
                "FeaturedCategories" -> homeView.displayFeaturedCategories(
                    title, section.categories ?: ArrayList(), index)
                "FeaturedProducts" -> homeView.displayFeaturedProducts(
                    title, section.homeProducts ?: ArrayList(), index)
                "SecondBanner" -> homeView.displaySecondBanner(
                    title,
                    section.firstbannerimage ?: "",
                    section.secondbannerimage ?: "",
                    section.firstimagelinkId ?: "",
                    section.firstimagelinkType ?: "",
                    section.secondimagelinkId ?: "",
                    section.secondimagelinkType ?: "",
                    index
                )
                "SpecialCategories" -> homeView.displaySpecialCategories(
                    title, section.categories ?: ArrayList(), index)
                else -> {
                    Log.e("HomePage Error: ", "Unknown section " + section.sectionCodeName)
                    // continue skips the index++ below, so the next known section takes this
                    // index.
                    continue
                }
            }
            // Reached only after a known section was handed to the view.
            index++
        }
    }

    /**
     * Sets the locale once the server has switched; this screen does not restart.
     */
    override fun switchLanguage(lang: String) {
        // Only success changes the locale; on error the old locale stays and the user sees
        // nothing. The returned JSON is not read.
        manger.switchLanguage(lang).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("HomePresenter Class", e?.message.toString())
                }

                override fun onSuccess(t: JSONObject?) {
                    // LocaleUtils stores the locale and sets the process default; activities apply
                    // it in updateConfig when they are created, so screens already open keep their
                    // current text.
                    LocaleUtils.setLocale(Locale(lang))
                }
            })
    }

    // The cart and wish-list calls below only log their outcome.

    override fun onAddToCartClicked(product: HomeProduct) {
        // Runs on an io thread with callbacks on the main thread like the other calls; the
        // returned JSONArray is not read.
        cartManger.addToCart(product.productId, null).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONArray> {
                override fun onSuccess(t: JSONArray?) {
                    Log.d("Home: ", "Product Successfully Added To Cart")
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("Home Error: ", e?.message.toString())
                }
            })
    }

    override fun onRemoveFromCartClicked(product: HomeProduct) {
        // Like the wish-list calls below, only the product id is sent.
        cartManger.removeFromCart(product.productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("Home: ", "Product Successfully Removed From Cart")
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("Home Error: ", e?.message.toString())
                }
            })
    }

    override fun onAddToWishListClicked(product: HomeProduct) {
        wishListManger.addToWishList(product.productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("Home: ", "Product Successfully Added To WishList")
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("Home Error: ", e?.message.toString())
                }
            })
    }

    override fun onRemoveFromWishList(product: HomeProduct) {
        wishListManger.removeFromWishList(product.productId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
                override fun onSuccess(t: JSONObject?) {
                    Log.d("Home: ", "Product Successfully Removed From WishList")
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("Home Error: ", e?.message.toString())
                }
            })
    }

    companion object {
        /**
         * Used for both a failed request and an empty body.
         */
        private const val ERROR_MESSAGE = "Could not load the home page"
    }
}
