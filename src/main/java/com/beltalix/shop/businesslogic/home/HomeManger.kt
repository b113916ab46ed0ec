/*
 * Implements the home screen's model contract by forwarding each call to HomeApi through a freshly
 * created Retrofit proxy. The home call takes a body built by the caller. The language and
 * settings calls build their own body from the stored user token, so those two throw at call time
 * if no token is stored.
 */
package com.beltalix.shop.businesslogic.home

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.authentication.model.SettingsResponse
import com.beltalix.shop.businesslogic.home.model.HomeResponse
import com.beltalix.shop.businesslogic.home.model.SwitchLanguageRequest
import com.beltalix.shop.ui.main.home.HomeContract
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings

import io.reactivex.Single

import org.json.JSONObject

class HomeManger : HomeContract.Model {
    /**
     * The token comes from the caller's body here, so this method does not read LocalSettings.
     */
    override fun getHomeScreenContent(body: BaseRequest): Single<HomeResponse> {
        return ApiUtils.retrofit.create(HomeApi::class.java)
            .getHomeScreenContent(body)
    }

    override fun switchLanguage(lang: String): Single<JSONObject> {
        val api = ApiUtils.retrofit.create(HomeApi::class.java)

        // The arguments are positional: token first, then lang.
        return api.switchLanguage(
            SwitchLanguageRequest(
                LocalSettings.userToken!!,
                lang
            )
        )
    }

    override fun getSettings(): Single<SettingsResponse> {
        val api = ApiUtils.retrofit.create(HomeApi::class.java)

        return api.getSettings(BaseRequest(LocalSettings.userToken!!))
    }
}
