package com.beltalix.shop.util

import com.beltalix.shop.businesslogic.authentication.model.Customer
import com.orhanobut.hawk.Hawk

object LocalSettings {

    fun setUserLoginStatus(status: Boolean): Boolean {
        return Hawk.put(Const.USER_LOGIN_STATUS, status)
    }

    fun getUserLoginStatus(): Boolean? {
        return Hawk.get<Boolean>(Const.USER_LOGIN_STATUS)
    }

    fun setLoggedUser(user: Customer): Boolean {
        return Hawk.put(Const.USER_KEY, user)
    }

    fun getLoggedUser(): Customer {
        return Hawk.get(Const.USER_KEY)
    }

    fun deleteLoggedUser(): Boolean {
        return Hawk.delete(Const.USER_KEY)
    }

    fun setUserToken(token: String): Boolean {
        return Hawk.put(Const.TOKEN, token)
    }

    fun getUserToken(): String? {
        return Hawk.get<String>(Const.TOKEN)
    }
}
