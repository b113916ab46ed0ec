/*
 * Removal request body; CartManager puts the product id into key.
 */
package com.beltalix.shop.businesslogic.cart

data class RemoveFromCartRequest(
   val token: String,
   val key: String
)
