/*
 * Builds authentication request bodies and passes them to a new Retrofit AuthApi proxy on each
 * call. It returns the Single unsubscribed, so no request is sent until the caller subscribes.
 * getToken sends the app credentials from ApiUtils, while registration and profile edits read the
 * stored token from LocalSettings.
 */
package com.beltalix.shop.businesslogic.authentication

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.authentication.model.LoginResponse
import com.beltalix.shop.util.ApiUtils
import com.beltalix.shop.util.LocalSettings
import io.reactivex.Single

class AuthManager {

    fun getToken():Single<BaseRequest>{
        return ApiUtils.retrofit.create(AuthApi::class.java)
                .doLoginCall(LoginCallRequest(ApiUtils.username,ApiUtils.password))
    }

    fun loginViaEmail(request:AuthRequest):Single<LoginResponse>{
        return ApiUtils.retrofit.create(AuthApi::class.java)
                .doLogin(request)
    }

    fun registerViaEmail(user:User):Single<LoginResponse>{
        // The !! throws before any request is built if LocalSettings has no token, so a token must
        // be stored before registering or editing.
        var registerRequest = RegisterAndEditRequest(
                token = LocalSettings.userToken!!,
                firstname = user.firstName,
                lastname = user.lastName,
                email = user.email,
                password = user.password
        )
        return ApiUtils.retrofit.create(AuthApi::class.java)
                .doRegister(registerRequest)
    }

    fun updateProfileInfo(firstName:String,lastName:String,email:String,password:String):Single<LoginResponse>{
        var editRequest = RegisterAndEditRequest(
                token = LocalSettings.userToken!!,
                firstname = firstName,
                lastname = lastName,
                email = email,
                password = password
        )
        return ApiUtils.retrofit.create(AuthApi::class.java)
                .editProfile(editRequest)
    }
}
