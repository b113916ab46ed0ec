/*
 * Validates sign-in input and, when it passes, logs in through AuthManager, reporting the outcome
 * to LocalSettings and the LoginView. emailSignInClicked shows the loading dialog only after
 * validation succeeds, and each result path of the request hides it again. The request runs on the
 * io scheduler and the observer runs on the main thread, so every view call happens on the UI
 * thread.
 */
package com.beltalix.shop.ui.login

import android.util.Log

import com.beltalix.shop.businesslogic.authentication.AuthManager
import com.beltalix.shop.businesslogic.authentication.AuthRequest
import com.beltalix.shop.businesslogic.authentication.model.LoginResponse
import com.beltalix.shop.util.AuthUtil
import com.beltalix.shop.util.LocalSettings

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LoginPresenter(private val loginView: LoginContract.LoginView) : LoginContract.LoginPresenter {

    private val authManager = AuthManager()
    override fun emailSignInClicked(email: String, password: String) {
        if (validateInput(email, password)) {
            loginView.showLoading(true)
            loginViaEmail(email, password)
        }
    }

    private fun validateInput(email: String, password: String): Boolean {


        val result = AuthUtil.validateLoginUserInput(email, password)
        // Checks run in order and stop at the first failure. With both a bad email and a bad
        // password, only the email message is shown. A field passes when its map entry equals
        // AuthUtil.NO_ERRORS.
        when {
            result[AuthUtil.EMAIL_KEY] != AuthUtil.NO_ERRORS -> {
                loginView.showFieldError(AuthUtil.EMAIL_KEY, result[AuthUtil.EMAIL_KEY]!!)
                return false
            }


            result[AuthUtil.PASSWORD_KEY] != AuthUtil.NO_ERRORS -> {
                loginView.showFieldError(AuthUtil.PASSWORD_KEY, result[AuthUtil.PASSWORD_KEY]!!)
                return false
            }

            else -> {
                return true
            }
        }

    }


    private fun loginViaEmail(email: String, password: String) {
        // Requires LocalSettings.userToken to be non-null; the !! throws on null before
        // AuthRequest is built.
        authManager.loginViaEmail(AuthRequest(LocalSettings.userToken!!, email, password))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<LoginResponse> {

                override fun onSubscribe(d: Disposable?) {

                }

                override fun onSuccess(response: LoginResponse) {
                    // A reply without a customer is treated as bad credentials and gets the same
                    // message as onError.
                    if (response.customer != null) {
                        LocalSettings.userLoginStatus = true
                        LocalSettings.loggedUser = response.customer!!
                        loginView.navigateToHome()
                        loginView.showLoading(false)
                    } else {
                        loginView.showLoading(false)
                        loginView.toastError("Email or password invalid. Please try again")

                    }
                }

                override fun onError(e: Throwable?) {
                    Log.e("LP: lEmail", e?.message.toString())
                    loginView.showLoading(false)
                    loginView.toastError("Email or password invalid. Please try again")

                }
            })

    }


}
