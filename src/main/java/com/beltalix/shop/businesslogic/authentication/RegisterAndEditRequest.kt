/*
 * Shared body for registration and profile edits, carrying the stored token.
 */
package com.beltalix.shop.businesslogic.authentication

data class RegisterAndEditRequest(
        val token: String,
        val firstname: String,
        val lastname: String,
        val email: String,
        val password: String
)
