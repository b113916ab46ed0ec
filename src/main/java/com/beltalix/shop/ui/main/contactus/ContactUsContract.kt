/*
 * Declares the contact-us MVP contract: the model supplies a ContactUsResponse as a Single, the
 * presenter hands it to the view, and a State carries the last response.
 */
package com.beltalix.shop.ui.main.contactus

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.information.ContactUsResponse

import io.reactivex.Single

interface ContactUsContract {

    interface View : MvpArcheticture.BaseView {
        fun setScreenContent(contactUsResponse: ContactUsResponse)
    }

    interface Model : MvpArcheticture.BaseModel {
        fun getContactUsContent(): Single<ContactUsResponse>
    }

    interface Presenter : MvpArcheticture.BaseStatefulPresenter<View, State>

    interface State : MvpArcheticture.BaseState {
        /**
         * Null means nothing was loaded, so the presenter fetches again.
         */
        fun getLastScreenContent(): ContactUsResponse?
    }
}
