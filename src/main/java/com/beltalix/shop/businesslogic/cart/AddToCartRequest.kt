/*
 * Add-to-cart request body that pairs the user's token with the products to add.
 */
package com.beltalix.shop.businesslogic.cart

data class AddToCartRequest(
        val token: String,
        val product: List<AddToCartProduct>
)
