/*
 * Customer details: firstName and email carry explicit Gson names, while lastName and password use
 * their field names.
 */
package com.beltalix.shop.businesslogic.authentication

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class User(
        @Expose
        @SerializedName("firstname")
        val firstName: String,
        @Expose
        @SerializedName("email")
        val email: String,
        val lastName: String,
        val password: String
)
