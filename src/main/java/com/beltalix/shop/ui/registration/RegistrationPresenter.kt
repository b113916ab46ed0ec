/*
 * Validates a sign-up User, registers it through AuthManager and reports back to the view.
 * Validation stops at the first failing field, checked as first name, last name, email, then
 * password. The call runs on the io scheduler and its result is handled on the main thread. On
 * success, the returned customer and a login flag go into LocalSettings before navigating home.
 */
package com.beltalix.shop.ui.registration

import android.util.Log

import com.beltalix.shop.businesslogic.authentication.AuthManager
import com.beltalix.shop.businesslogic.authentication.User
import com.beltalix.shop.businesslogic.authentication.model.LoginResponse
import com.beltalix.shop.util.AuthUtil
import com.beltalix.shop.util.LocalSettings

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import retrofit2.HttpException

class RegistrationPresenter(private val registrationView: RegistrationContract.RegistrationView) :
    RegistrationContract.RegistrationPresenter {

    private val authManager = AuthManager()
    private var registration: Disposable? = null

    override fun signUpClicked(user: User) {

        // Loading is shown only after validation passes, and both onError and onSuccess hide it
        // again.
        if (validateInput(user)) {
            registrationView.showLoading(true)
            register(user)
        }
    }

    //returns true if validation passed, false otherwise
    private fun validateInput(user: User): Boolean {

        // The map is keyed by AuthUtil field keys, and a value equal to NO_ERRORS means that field
        // passed.
        val results = AuthUtil.validateRegisterUserInput(user)

        return when {
            // Example: with both last name and email invalid, only the last-name message is shown
            // and the result is false.
            results[AuthUtil.FIRST_NAME] != AuthUtil.NO_ERRORS -> {
                registrationView.showFieldError(AuthUtil.FIRST_NAME, results[AuthUtil.FIRST_NAME]!!)
                false
            }
            results[AuthUtil.LAST_NAME] != AuthUtil.NO_ERRORS -> {
                registrationView.showFieldError(AuthUtil.LAST_NAME, results[AuthUtil.LAST_NAME]!!)
                false
            }
            results[AuthUtil.EMAIL_KEY] != AuthUtil.NO_ERRORS -> {
                registrationView.showFieldError(AuthUtil.EMAIL_KEY, results[AuthUtil.EMAIL_KEY]!!)
                false
            }
            results[AuthUtil.PASSWORD_KEY] != AuthUtil.NO_ERRORS -> {
                registrationView.showFieldError(AuthUtil.PASSWORD_KEY, results[AuthUtil.PASSWORD_KEY]!!)
                false
            }
            else -> true
        }

    }

    /**
     * Disposes a running registration, so its result no longer reaches the view.
     */
    override fun unSubscribe() {
        registration?.dispose()
    }

    private fun register(user: User) {

        authManager.registerViaEmail(user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<LoginResponse> {
                    override fun onSubscribe(d: Disposable?) {
                        registration = d
                    }

                    override fun onError(e: Throwable) {
                        registrationView.showLoading(false)
                        Log.e("RP: rEmail", e.message.toString())
                        // Only HTTP errors reach the user, as a toast of the response's status
                        // message. Other failures are only logged.
                        if (e is HttpException) {
                            registrationView.toastError(e.response().message())
                        }else {
                            Log.e("RP: register", "Not HTTPException")
                        }
                    }

                    override fun onSuccess(response: LoginResponse) {
                        registrationView.showLoading(false)
                        // Saves the customer and login flag before navigating, so both are set by
                        // the time the home screen starts.
                        LocalSettings.loggedUser = response.customer
                        LocalSettings.userLoginStatus = true
                        registrationView.navigateToHome()
                    }

                })
    }
}
