/*
 * Login body: API token plus the customer's email and password.
 */
package com.beltalix.shop.businesslogic.authentication

data class AuthRequest(
        val token: String,
        val email: String,
        val password: String
)
