/*
 * Body for the category-info call: the user token plus one category id.
 */
package com.beltalix.shop.businesslogic.category

data class CategoryInfoRequest(
    val token: String,
    val category_id: String
)
