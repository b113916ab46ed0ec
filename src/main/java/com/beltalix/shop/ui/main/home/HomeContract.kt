/*
 * Declares the MVP contract for the home screen. The Presenter fetches content through the Model
 * and pushes each section to the View. The Model exposes RxJava Singles that emit one result or an
 * error. The State keeps the last fetched HomeResponse for the presenter. The View also receives
 * cart and wishlist actions back through the Presenter's product callbacks.
 */
package com.beltalix.shop.ui.main.home

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.authentication.model.SettingsResponse
import com.beltalix.shop.businesslogic.home.model.Collection
import com.beltalix.shop.businesslogic.home.model.HomeCategory
import com.beltalix.shop.businesslogic.home.model.HomeProduct
import com.beltalix.shop.businesslogic.home.model.HomeResponse

import io.reactivex.Single

import org.json.JSONObject

interface HomeContract {

    interface View : MvpArcheticture.BaseView {

        /**
         * Every display method takes an mIndex along with its section data.
         */
        fun displayFirstBanner(
                title: String,
                bannerImage: String,
                imageLinkID: String,
                imageType: String,
                mIndex: Int
        )

        fun displaySlideShow(images: List<Collection>, mIndex: Int)

        fun displayHotDeals(title: String, products: List<HomeProduct>, mIndex: Int)

        fun displayFeaturedCategories(title: String, categories: List<HomeCategory>, mIndex: Int)

        fun displayFeaturedProducts(title: String, products: List<HomeProduct>, mIndex: Int)

        /**
         * Links two banner images, each with its own id and type.
         */
        fun displaySecondBanner(
                title: String,
                firstBannerImage: String,
                secondBannerImage: String,
                firstImageID: String,
                firstImageType: String,
                secondImageID: String,
                secondImageType: String,
                mIndex: Int
        )

        fun displaySpecialCategories(title: String, categories: List<HomeCategory>, mIndex: Int)

        /**
         * Used to surface failures to the user as text.
         */
        fun showErrorMessage(message: String)
    }

    /**
     * BaseStatefulPresenter ties this presenter to the View and State types declared here.
     */
    interface Presenter : MvpArcheticture.BaseStatefulPresenter<View, State> {

        fun getHomePageContentFromServer()

        fun switchLanguage(lang: String)

        fun onAddToCartClicked(product: HomeProduct)

        fun onRemoveFromCartClicked(product: HomeProduct)

        fun onAddToWishListClicked(product: HomeProduct)

        fun onRemoveFromWishList(product: HomeProduct)

    }


    interface Model : MvpArcheticture.BaseModel {

        /**
         * The request body is a BaseRequest, and the Single delivers a single parsed HomeResponse.
         */
        fun getHomeScreenContent(body: BaseRequest): Single<HomeResponse>

        /**
         * Unlike the other calls, this returns a raw JSONObject rather than a typed model.
         */
        fun switchLanguage(lang: String): Single<JSONObject>

        fun getSettings(): Single<SettingsResponse>


    }


    interface State : MvpArcheticture.BaseState {

        /**
         * The nullable return means callers must handle the case where no content has been stored.
         */
        fun getLastHomeScreenContent(): HomeResponse?

    }


}
