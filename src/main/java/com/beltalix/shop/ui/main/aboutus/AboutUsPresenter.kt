/*
 * Loads the about-us content from InformationManger and passes it to the attached view. subscribe
 * stores the view and starts one request, which runs on the io scheduler and is delivered on the
 * main thread. unSubscribe only clears the view, so a response that arrives afterwards finds no
 * view and is discarded. Errors and null results are logged, and the view gets nothing.
 */
package com.beltalix.shop.ui.main.aboutus

import android.util.Log

import com.beltalix.shop.businesslogic.information.AboutUsResponse
import com.beltalix.shop.businesslogic.information.InformationManger

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class AboutUsPresenter : AboutUsContract.Presenter {
    /**
     * Null before subscribe and after unSubscribe; handleState reaches the view only through this
     * null check.
     */
    private var view: AboutUsContract.View? = null
    private val manger = InformationManger()
    override fun subscribe(view: AboutUsContract.View) {
        this.view = view
        getScreenContent()
    }

    override fun unSubscribe() {
        view = null
    }

    override fun getScreenContent() {
        manger.getAboutUsScreenContent()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<AboutUsResponse> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("AboutUsPresenter Err", "${e?.message}")
                }

                override fun onSuccess(value: AboutUsResponse?) {
                    if (value != null) {
                        handleState(value)
                    } else {
                        Log.e("AboutUs Error: ", "Empty Response body")
                    }
                }

            })
    }

    private fun handleState(aboutUsResponse: AboutUsResponse) {
        view?.setScreenContent(aboutUsResponse)
    }

}
