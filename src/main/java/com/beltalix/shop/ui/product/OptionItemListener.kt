package com.beltalix.shop.ui.product

interface OptionItemListener {
    /**
     * Called with the chosen option's price and the text passed as prefix.
     */
    fun onOptionItemClicked(price: String, prefix: String)
}
