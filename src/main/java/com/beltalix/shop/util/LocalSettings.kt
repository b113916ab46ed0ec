/*
 * Reads and writes the user's login status, customer record and token in Hawk storage under the
 * keys in Const. Each getter reads storage on every access and returns null when nothing is
 * stored.
 */
package com.beltalix.shop.util

import com.beltalix.shop.businesslogic.authentication.model.Customer
import com.orhanobut.hawk.Hawk

object LocalSettings {

    var userLoginStatus: Boolean?
        get() = Hawk.get<Boolean>(Const.USER_LOGIN_STATUS)
        set(status) {
            Hawk.put(Const.USER_LOGIN_STATUS, status)
        }

    var loggedUser: Customer?
        get() = Hawk.get(Const.USER_KEY)
        set(user) {
            Hawk.put(Const.USER_KEY, user)
        }

    fun deleteLoggedUser(): Boolean {
        return Hawk.delete(Const.USER_KEY)
    }

    fun setUserToken(token: String): Boolean {
        return Hawk.put(Const.TOKEN, token)
    }

    val userToken: String?
        get() = Hawk.get<String>(Const.TOKEN)
}
