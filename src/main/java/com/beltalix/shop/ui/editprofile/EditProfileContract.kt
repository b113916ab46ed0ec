/*
 * Pairs an edit-profile view, which returns to the profile or toasts a failure, with a presenter that
 * submits the four edited fields.
 */
package com.beltalix.shop.ui.editprofile

import com.beltalix.shop.MvpArcheticture

interface EditProfileContract {
    interface View : MvpArcheticture.BaseView {
        fun navigateToProfile()
        fun toastError(errorMessage: String)
    }

    interface Presenter : MvpArcheticture.BasePresenter<View> {
        fun updateProfileInfo(firstName: String, lastName: String, email: String, password: String)
    }
}
