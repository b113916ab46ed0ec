/*
 * Keeps a nullable view set by subscribe and cleared by unSubscribe, and asks HomeManger to switch
 * language, changing the local locale only on success.
 */
package com.beltalix.shop.ui.main

import android.util.Log

import com.beltalix.shop.businesslogic.home.HomeManger
import com.beltalix.shop.util.LocaleUtils

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import org.json.JSONObject

class MainPresenter : MainContract.Presenter {

    private var view: MainContract.View? = null
    private val manger = HomeManger()

    override fun subscribe(view: MainContract.View) {
        this.view = view
    }

    override fun unSubscribe() {
        view = null
    }

    override fun switchLanguage(lang: String) {
        // The request runs on the IO scheduler and its result is delivered on the main thread, so
        // the view call happens on the UI thread. A failure is only logged, and the locale stays
        // unchanged.
        manger.switchLanguage(lang).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<JSONObject> {
            override fun onSubscribe(d: Disposable?) {
            }

            override fun onError(e: Throwable?) {
                Log.e("HomePresenter Class", e?.message.toString())

            }

            override fun onSuccess(value: JSONObject?) {
                // If the view has already unsubscribed, the locale is still set but no restart
                // happens.
                LocaleUtils.setLocale(Locale(lang))
                view?.restartActivity()


            }

        })

    }
}
