package com.beltalix.shop.businesslogic.home.model

/**
 * Switch-language body: the user token and the language code to switch the session to.
 */
data class SwitchLanguageRequest(
    val token: String,
    val language: String
)
