/*
 * Cart line item with a product id, a quantity as a string and an optional options map.
 */
package com.beltalix.shop.businesslogic.cart

import java.util.HashMap

data class AddToCartProduct(
        val product_id: String,
        val quantity: String,
        val option: HashMap<String, String>?
)
