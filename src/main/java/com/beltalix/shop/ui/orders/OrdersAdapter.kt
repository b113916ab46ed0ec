/*
 * Binds the list it was given to order_item rows, one per position, and keeps the list as passed,
 * so new orders need a new adapter. Each holder finds its four text views on first use and reuses
 * them as the row is recycled.
 */
package com.beltalix.shop.ui.orders

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.orders.model.Order

/**
 * One row per order: its number, date, status and total.
 */
class OrdersAdapter(private val orders: List<Order>) :
    RecyclerView.Adapter<OrdersAdapter.OrderHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): OrderHolder {
        return OrderHolder(LayoutInflater.from(parent?.context)
            .inflate(R.layout.order_item, parent, false))
    }

    override fun getItemCount(): Int = orders.size

    /**
     * The holder parameter is nullable; with a null holder nothing is bound.
     */
    override fun onBindViewHolder(holder: OrderHolder?, position: Int) {
        val order = orders[position]
        // order_number is a format string that receives the order id.
        holder?.orderId?.text = holder?.itemView?.context?.getString(R.string.order_number,
            order.orderId)
        holder?.date?.text = order.dateAdded
        holder?.status?.text = order.status
        // The total is shown as given, without number formatting.
        holder?.total?.text = order.total
    }

    class OrderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * lazy runs findViewById once per holder, on the first bind.
         */
        val orderId: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOrderId) }
        val date: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOrderDate) }
        val status: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOrderStatus) }
        val total: TextView by lazy { itemView.findViewById<TextView>(R.id.tvOrderTotal) }
    }
}
