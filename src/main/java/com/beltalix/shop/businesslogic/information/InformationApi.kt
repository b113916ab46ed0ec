/*
 * Declares two Retrofit POST calls that send the same BaseRequest body as JSON and return RxJava
 * Singles. Each route sits in the query string of a relative path, which is resolved against the
 * base URL of the Retrofit instance that creates this interface.
 */
package com.beltalix.shop.businesslogic.information

import com.beltalix.shop.businesslogic.BaseRequest

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * About-us and contact-us page endpoints; both take only the user token.
 */
interface InformationApi {

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/mobile/AboutUsPage")
    fun getAboutUsScreenContent(
        @Body body: BaseRequest
    ): Single<AboutUsResponse>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/mobile/ContactUsPage")
    fun getContactUsContent(
        @Body body: BaseRequest
    ): Single<ContactUsResponse>
}
