/*
 * Declares the orders screen's view and presenter pair: the view receives the order list and a
 * checkout-button update, and the presenter, bound to that view type, has its own
 * updateCheckoutButton call.
 */
package com.beltalix.shop.ui.orders

import com.beltalix.shop.MvpArcheticture
import com.beltalix.shop.businesslogic.orders.model.Order

interface OrdersContract {

    interface View : MvpArcheticture.BaseView {
        fun setOrdersList(orders: List<Order>)

        fun updateCheckoutButton()
    }

    interface Presenter : MvpArcheticture.BasePresenter<View> {
        fun updateCheckoutButton()
    }
}
