package com.beltalix.shop.businesslogic

/**
 * Carries the token returned by the login call and reused by later requests.
 */
data class BaseRequest(
        val token: String
) {
    // block_id is accepted but not stored
    constructor(token: String, block_id: String) : this(token)
}
