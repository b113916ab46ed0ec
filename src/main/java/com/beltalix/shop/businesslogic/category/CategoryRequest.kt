/*
 * JSON body holding only the user token, sent to the main categories screen call.
 */
package com.beltalix.shop.businesslogic.category

data class CategoryRequest(
    val token: String
)
