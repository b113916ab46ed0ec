package com.beltalix.shop.businesslogic.information

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.ui.main.aboutus.AboutUsContract
import com.beltalix.shop.ui.main.contactus.ContactUsContract
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings

import io.reactivex.Single

/**
 * Fetches the about-us and contact-us pages. Each method throws before any request is made if no
 * user token is stored.
 */
class InformationManger : AboutUsContract.Model, ContactUsContract.Model {
    override fun getAboutUsScreenContent(): Single<AboutUsResponse> {
        return ApiUtils.retrofit.create(InformationApi::class.java)
            .getAboutUsScreenContent(BaseRequest(LocalSettings.userToken!!))
    }

    override fun getContactUsContent(): Single<ContactUsResponse> {
        return ApiUtils.retrofit.create(InformationApi::class.java)
            .getContactUsContent(BaseRequest(LocalSettings.userToken!!))
    }
}
