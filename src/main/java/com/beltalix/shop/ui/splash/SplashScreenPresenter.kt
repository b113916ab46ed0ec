/*
 * Drives splash start-up with two chained network calls, each run on an io thread and observed on
 * the main thread. getLoginToken stores the returned token in LocalSettings and then calls
 * getSettings. getSettings applies the server's language code as the locale and only then tells
 * the view to open login. A failure in either call shows one fixed message. The view field is set
 * by subscribe and cleared by unSubscribe, so late results are ignored once the screen has
 * stopped.
 */
package com.beltalix.shop.ui.splash

import android.util.Log
import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.authentication.AuthManager
import com.beltalix.shop.businesslogic.authentication.model.SettingsResponse
import com.beltalix.shop.businesslogic.home.HomeManger
import com.beltalix.shop.util.LocalSettings
import com.beltalix.shop.util.LocaleUtils
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class SplashScreenPresenter : SplashScreenContract.Presenter {

    /**
     * Nullable so that callbacks arriving after unSubscribe reach no view; every use goes through
     * ?.
     */
    private var view: SplashScreenContract.View? = null
    private val authManger: AuthManager = AuthManager()
    private val homeManger: HomeManger = HomeManger()

    override fun subscribe(view: SplashScreenContract.View) {
        this.view = view
    }

    override fun unSubscribe() {
        view = null
    }

    override fun getLoginToken() {
        authManger.getToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<BaseRequest> {
                    override fun onSubscribe(d: Disposable?) {
                    }

                    override fun onSuccess(value: BaseRequest?) {
                        if (value != null) {
                            // Storing the token first means a later start finds it and goes
                            // straight to getSettings.
                            LocalSettings.setUserToken(value.token)
                            getSettings()
                        } else {
                            Log.e("App Presenter Err: ", "Server Login Call returned null")
                        }
                    }

                    override fun onError(e: Throwable?) {
                        Log.e("App Presenter Err: ", "${e?.message}")
                        view?.showErrorMessage(ERROR_MESSAGE)
                    }
                })
    }

    override fun getSettings() {
        homeManger.getSettings()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<SettingsResponse> {
                    override fun onSubscribe(d: Disposable?) {}

                    override fun onSuccess(value: SettingsResponse?) {
                        // If the response or its language code is null, only a log entry is
                        // written and no view method is called, so the splash screen stays up.
                        if (value?.languagecode != null) {
                            // The locale is set before navigation so the login screen opens in
                            // that language; a code of "de" gives Locale("de").
                            LocaleUtils.setLocale(Locale(value.languagecode))
                            view?.navigateToLogin()
                        } else {
                            Log.e("App Presenter Err: ", "Server Login Call returned null")
                        }
                    }

                    override fun onError(e: Throwable?) {
                        Log.e("App Presenter Err: ", "${e?.message}")
                        view?.showErrorMessage(ERROR_MESSAGE)
                    }
                })
    }

    companion object {
        private const val ERROR_MESSAGE = "Could not reach the shop"
    }
}
