/*
 * Sends edited profile fields through AuthManager. When the reply carries a customer, it stores
 * that customer as the logged-in user and tells the view to go back; a failed request is toasted
 * through the view. The view is held between
 * subscribe and unSubscribe. The request runs on the io scheduler, and its result is handled on
 * the main thread.
 */
package com.beltalix.shop.ui.editprofile

import android.util.Log

import com.beltalix.shop.businesslogic.authentication.AuthManager
import com.beltalix.shop.businesslogic.authentication.model.LoginResponse
import com.beltalix.shop.util.LocalSettings

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class EditProfilePresenter : EditProfileContract.Presenter {

    private var view: EditProfileContract.View? = null

    private val manger = AuthManager()
    override fun subscribe(view: EditProfileContract.View) {
        this.view = view
    }

    override fun unSubscribe() {
        view = null
    }

    override fun updateProfileInfo(firstName: String, lastName: String, email: String, password: String) {

        manger.updateProfileInfo(firstName, lastName, email, password)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LoginResponse> {
                override fun onSubscribe(d: Disposable?) {
                }

                override fun onSuccess(value: LoginResponse?) {
                    // A null response, or one without a customer, is ignored: nothing is stored
                    // and the screen stays open. After unSubscribe, view is null, so a late reply
                    // still updates LocalSettings but navigates nowhere.
                    if (value?.customer != null) {
                        LocalSettings.loggedUser = value.customer!!
                        view?.navigateToProfile()
                    }
                }

                override fun onError(e: Throwable?) {
                    Log.e("EditProfile Error: ", e?.message.toString())
                    view?.toastError(ERROR_MESSAGE)
                }

            })


    }

    companion object {
        private const val ERROR_MESSAGE = "Could not save your profile. Please try again"
    }
}
