/*
 * Retrofit declarations for the shop's authentication endpoints. Each call posts a JSON body to an
 * index.php route and returns an RxJava Single that emits one parsed response or an error.
 */
package com.beltalix.shop.businesslogic.authentication

import com.beltalix.shop.businesslogic.BaseRequest
import com.beltalix.shop.businesslogic.authentication.model.LoginResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface AuthApi {

    /**
     * doLoginCall answers with a BaseRequest, whose token field the other request bodies also
     * carry.
     */
    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/login")
    fun doLoginCall(@Body request: LoginCallRequest):Single<BaseRequest>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/customer/login")
    fun doLogin(@Body request: AuthRequest):Single<LoginResponse>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/customer/register")
    fun doRegister(@Body request: RegisterAndEditRequest):Single<LoginResponse>

    @Headers("Content-Type: application/json")
    @POST("index.php?route=api/customer/edit")
    fun editProfile(@Body request: RegisterAndEditRequest):Single<LoginResponse>
}
