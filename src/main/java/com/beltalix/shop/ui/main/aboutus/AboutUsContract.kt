/*
 * Declares the about-us screen's roles: a model that yields its content as one asynchronous
 * Single, a presenter that requests it, and a view that shows it.
 */
package com.beltalix.shop.ui.main.aboutus

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.information.AboutUsResponse

import io.reactivex.Single

interface AboutUsContract {
    interface Model : MvpArcheticture.BaseModel {
        fun getAboutUsScreenContent(): Single<AboutUsResponse>
    }

    interface Presenter : MvpArcheticture.BasePresenter<AboutUsContract.View> {
        fun getScreenContent()
    }

    interface View : MvpArcheticture.BaseView {
        fun setScreenContent(aboutUsResponse: AboutUsResponse)
    }
}
