/*
 * Loads contact-us content for a bound view and pushes it to that view. subscribe binds the view
 * and reuses the response from a restored State when that response is non-null. Otherwise it
 * fetches through InformationManger on the io scheduler and delivers the result on the main
 * thread. The latest response is kept in a field so getState can wrap it in a ContactUsState, and
 * unSubscribe clears both the view and the response.
 */
package com.beltalix.shop.ui.main.contactus

import android.util.Log

import com.beltalix.shop.businesslogic.information.ContactUsResponse
import com.beltalix.shop.businesslogic.information.InformationManger

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ContactUsPresenter : ContactUsContract.Presenter {

    var view: ContactUsContract.View? = null

    val manger = InformationManger()

    var response: ContactUsResponse? = null

    override fun subscribe(view: ContactUsContract.View) {
        subscribe(view, null)
    }

    override fun unSubscribe() {
        view = null
        // With the response cleared, a getState call made after this returns empty content, and
        // the next subscribe fetches again.
        response = null
    }

    override fun subscribe(view: ContactUsContract.View, state: ContactUsContract.State?) {
        this.view = view

        val currentState = state?.getLastScreenContent()
        // Only non-null saved content skips the fetch; a null state and a state holding null both
        // fall through to getContactUsContent.
        if (currentState != null) {
            this.response = currentState
            handleState(currentState)
        } else {
            getContactUsContent()
        }
    }

    override fun getState(): ContactUsContract.State {
        return ContactUsState(this.response)
    }

    private fun getContactUsContent() {
        manger.getContactUsContent().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<ContactUsResponse> {
                override fun onSuccess(contactResponse: ContactUsResponse?) {
                    if (contactResponse != null) {
                        // Stored before display, so getState can return it even if no view is
                        // bound.
                        response = contactResponse
                        handleState(contactResponse)
                    } else {
                        Log.e("ContactUs Error: ", "Empty Response body")
                    }
                }

                override fun onSubscribe(d: Disposable?) {
                }

                override fun onError(e: Throwable?) {
                    Log.e("ContactUsPresenter Err", e?.message.toString())
                }

            })
    }

    private fun handleState(contactUsResponse: ContactUsResponse) {
        // The view is null after unSubscribe, so a result that arrives later is stored but not
        // shown.
        view?.setScreenContent(contactUsResponse)
    }
}
