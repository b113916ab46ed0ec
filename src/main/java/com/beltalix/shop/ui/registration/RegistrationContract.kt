/*
 * Defines the two-way contract: the presenter receives a sign-up request, and the view exposes the
 * callbacks the presenter drives.
 */
package com.beltalix.shop.ui.registration

import com.beltalix.shop.businesslogic.authentication.User

class RegistrationContract {

    interface RegistrationView {
        fun navigateToHome()
        fun showFieldError(field: String, errorMessage: String)
        fun toastError(errorMessage: String)
        fun showLoading(isEnabled: Boolean)
    }

    interface RegistrationPresenter {
        fun signUpClicked(user: User)
        fun unSubscribe()
    }
}
