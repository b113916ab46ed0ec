/*
 * Pairs the splash view, which moves on to login or shows an error, with the presenter that
 * fetches a token and settings.
 */
package com.beltalix.shop.ui.splash

import com.beltalix.shop.MvpArcheticture

interface SplashScreenContract {
    interface View : MvpArcheticture.BaseView {
        fun navigateToLogin()
        fun showErrorMessage(message: String)
    }

    interface Presenter : MvpArcheticture.BasePresenter<View> {
        fun getLoginToken()
        fun getSettings()
    }
}
