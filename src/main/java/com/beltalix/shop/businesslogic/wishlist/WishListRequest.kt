package com.beltalix.shop.businesslogic.wishlist

/**
 * Body for adding a product to, or removing it from, the wish list.
 */
data class WishListRequest(
    val token: String,
    val product_id: String
)
