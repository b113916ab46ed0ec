package com.beltalix.shop.ui.product

interface OptionItemListener {
    /**
     * Called with the chosen option's price and the text passed as prifex.
     */
    fun onOptionItemClicked(price: String, prifex: String)
}
