/*
 * Pairs the main screen's presenter, which switches language, with a view that restarts itself.
 */
package com.beltalix.shop.ui.main

import com.beltalix.shop.MvpArcheticture

interface MainContract {

    interface Presenter : MvpArcheticture.BasePresenter<View> {

        fun switchLanguage(lang: String)

    }

    interface View : MvpArcheticture.BaseView {

        fun restartActivity()
    }
}
