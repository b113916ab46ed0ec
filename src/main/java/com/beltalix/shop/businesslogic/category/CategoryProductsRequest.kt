/*
 * JSON body for one page of a category's products: token, category id, filter text, start and
 * limit.
 */
package com.beltalix.shop.businesslogic.category

data class CategoryProductsRequest(
    val token: String,
    val category_id: String,
    val filterText: String,
    val start: Int,
    val limit: Int
)
