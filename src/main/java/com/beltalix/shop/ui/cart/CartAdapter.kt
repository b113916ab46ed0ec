/*
 * Shows cart products in a RecyclerView, one row per CartProduct, loading the image with Picasso
 * and filling text views from the product. Row buttons remove a product or step the shown
 * quantity. Removal calls the presenter first, then drops the item from the list passed in,
 * changing it in place, and rebinds all rows. Whenever the list is counted empty, the presenter is
 * asked to update the checkout button.
 */
package com.beltalix.shop.ui.cart

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.cart.model.CartProduct
import com.squareup.picasso.Picasso

class CartAdapter(private val activity: Activity, private var products: ArrayList<CartProduct>,
                  private val presenter: CartContract.Presenter) : RecyclerView.Adapter<CartAdapter.CartItemsHolder>() {

    /**
     * Inflates cart_item without attaching it to the parent, because RecyclerView attaches rows
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): CartItemsHolder = CartItemsHolder(
            LayoutInflater.from(parent?.context)
                    .inflate(R.layout.cart_item, parent, false))

    /**
     * RecyclerView calls this on every layout pass, so updateCheckoutButton can run many times
     * while the cart stays empty.
     */
    override fun getItemCount(): Int {
        if (products.size == 0) {
            presenter.updateCheckoutButton()
        }
        return products.size
    }

    /**
     * Each bind sets new click listeners on the holder, replacing those from the row's earlier
     * product.
     */
    override fun onBindViewHolder(holder: CartItemsHolder?, position: Int) {
        Picasso.with(activity)
                .load(products[position].image)
                .placeholder(R.drawable.product_image_small)
                .into(holder?.image)
        holder?.description?.text = products[position].name
        holder?.discount?.text = products[position].price
        holder?.price?.text = products[position].total
        holder?.quantity?.text = products[position].quantity.toString()
        // The click reads the row's position at the tap; after a removal it is unknown until
        // notifyDataSetChanged has rebound the rows, and a second tap in between is ignored.
        holder?.remove?.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                presenter.onProductRemove(products[current])
                products.remove(products[current])
                // Rebinding refreshes every row after the shift. For example, removing index 1 of
                // three products moves the old index 2 to 1.
                notifyDataSetChanged()
            }
        }
        holder?.increaseQty?.setOnClickListener {
            // Quantity changes live only in the TextView text, and the product's stored quantity
            // stays unchanged. Decrease stops at one: the remove button takes a product out.
            var i = holder.quantity.text.toString().toInt()
            holder.quantity.text = (++i).toString()
        }
        holder?.decreaseQty?.setOnClickListener {
            // Text "3" becomes "2", and "1" is left unchanged. The text always comes from an Int
            // here, so toInt parses it.
            var i = holder.quantity.text.toString().toInt()
            if (i > 1) holder.quantity.text = (--i).toString()
        }
    }

    /**
     * Each view is looked up on first access and then reused, so findViewById runs at most once
     * per view per holder.
     */
    class CartItemsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivCartItemImage) }
        val description: TextView by lazy { itemView.findViewById<TextView>(R.id.tvCartItemDesc) }
        val discount: TextView by lazy { itemView.findViewById<TextView>(R.id.tvCartItemDiscount) }
        val price: TextView by lazy { itemView.findViewById<TextView>(R.id.tvCartItemPrice) }
        val quantity: TextView by lazy { itemView.findViewById<TextView>(R.id.tvQuantity) }
        val increaseQty: ImageButton by lazy { itemView.findViewById<ImageButton>(R.id.ibCartItemQuantityIncrease) }
        val decreaseQty: ImageButton by lazy { itemView.findViewById<ImageButton>(R.id.ibCartItemQuantityDecrease) }
        val remove: ImageButton by lazy { itemView.findViewById<ImageButton>(R.id.ibRemoveFromCart) }
    }

    fun onProductRemoved() = Unit
}
