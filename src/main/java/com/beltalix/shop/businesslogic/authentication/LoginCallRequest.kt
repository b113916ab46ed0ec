/*
 * Body for the token call, built from ApiUtils credentials.
 */
package com.beltalix.shop.businesslogic.authentication

data class LoginCallRequest(
        val username: String,
        val password: String
)
