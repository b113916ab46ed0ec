/*
 * Declares the Retrofit interface for the home page, language switching and settings. Each one is
 * a JSON POST returning a one-shot RxJava Single. The home and settings calls share the token-only
 * BaseRequest body.
 */
package com.beltalix.shop.businesslogic.home

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.authentication.model.SettingsResponse
import com.beltalix.shop.businesslogic.home.model.HomeResponse
import com.beltalix.shop.businesslogic.home.model.SwitchLanguageRequest

import io.reactivex.Single

import org.json.JSONObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeApi {

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/mobile/HomePage")
    fun getHomeScreenContent(
        @Body body: BaseRequest
    ): Single<HomeResponse>

    /**
     * The reply is typed as a raw JSONObject, so decoding it depends on the converter configured
     * on the Retrofit instance.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/mobile_settings/SwitchLanguage")
    fun switchLanguage(
        @Body body: SwitchLanguageRequest
    ): Single<JSONObject>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/mobile/Settings")
    fun getSettings(
        @Body body: BaseRequest
    ): Single<SettingsResponse>

}
