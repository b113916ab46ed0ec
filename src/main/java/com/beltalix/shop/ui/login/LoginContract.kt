/*
 * Declares the calls LoginPresenter makes on the sign-in screen (field errors, loading state,
 * navigation, context, toasts) and the single click the screen forwards to the presenter.
 */
package com.beltalix.shop.ui.login

import android.content.Context

class LoginContract {
    interface LoginView {
        fun showFieldError(field: String, errorMessage: String)
        fun navigateToHome()
        fun showLoading(isEnabled: Boolean)
        fun showSignInFailedError()
        fun getContext(): Context
        fun toastError(errorMessage: String)
    }


    interface LoginPresenter {
        fun emailSignInClicked(email: String, password: String)
    }
}
