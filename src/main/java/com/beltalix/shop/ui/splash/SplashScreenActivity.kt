/*
 * Full-screen launch screen that starts the shop. It creates its presenter, attaches itself as the
 * view, and asks for settings if a token is already stored, or for a new token if not. The
 * presenter answers through navigateToLogin or showErrorMessage. onStop detaches the view, so
 * results that arrive later reach no screen.
 */
package com.beltalix.shop.ui.splash

import android.os.Bundle
import android.support.design.widget.Snackbar
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.util.LocalSettings

class SplashScreenActivity : BaseView(), SplashScreenContract.View {
    lateinit var presenter: SplashScreenContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        presenter = SplashScreenPresenter()
        presenter.subscribe(this)
        // A stored token skips the token request; without one, getLoginToken stores a fresh token
        // and then runs getSettings itself.
        if (LocalSettings.userToken != null) presenter.getSettings() else presenter.getLoginToken()
    }

    override fun onStop() {
        super.onStop()
        presenter.unSubscribe()
    }

    override fun navigateToLogin() {
        LoginActivity.start(this)
    }

    // Retry asks for a new token, and then the settings, as a first start does.
    override fun showErrorMessage(message: String) {
        Snackbar.make(findViewById<View>(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                .setAction("Retry", { presenter.getLoginToken() })
                .show()
    }
}
