package com.beltalix.shop.businesslogic.product

/**
 * Product detail body; product_id keeps its snake_case name because it is the JSON key.
 */
data class ProductDetailRequest(
    val token: String,
    val product_id: String
)
