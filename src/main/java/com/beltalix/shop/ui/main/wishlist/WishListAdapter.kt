/*
 * Binds a mutable list of wish-list products to RecyclerView rows, each with a Picasso-loaded
 * thumbnail (placeholder until loaded), a title, a price, an optional struck-through old price
 * with sale badge, and a remove button. Removal asks the presenter to act remotely and edits the
 * products list in place, so the caller's list changes too. Tapping a row opens product detail for
 * that product's id.
 */
package com.beltalix.shop.ui.main.wishlist

import android.app.Activity
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.wishlist.model.WishListProduct
import com.beltalix.shop.ui.product.ProductDetailView
import com.squareup.picasso.Picasso
import java.util.ArrayList

class WishListAdapter(private val activity: Activity,
                      private val products: ArrayList<WishListProduct>,
                      private val presenter: WishListContract.Presenter)
    : RecyclerView.Adapter<WishListAdapter.WishListItemHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?,
                                    viewType: Int): WishListItemHolder {
        return WishListItemHolder(LayoutInflater.from(parent?.context)
                .inflate(R.layout.wishlist_item, parent, false))
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: WishListItemHolder?, position: Int) {

        Picasso.with(activity).load(products[position].thumb)
                .placeholder(R.drawable.product_image_small)
                .into(holder?.ivProduct)

        // the old price is shown struck through
        holder?.discount?.paintFlags = holder?.discount?.paintFlags!! or
                Paint.STRIKE_THRU_TEXT_FLAG

        // discount first gets the regular price; it is hidden below unless the item is on special.
        holder!!.discount.text = products[position].price
        // Only the entity &amp; is decoded, case-insensitively, so "Tea &AMP; Cups" shows as "Tea
        // & Cups"; other entities stay as they are.
        holder.tvProductTitle?.text = products[position].name.replace("&amp;",
                "&",true)
        holder.tvProductPrice?.text = products[position].price
        // special holds "false" when there is no offer, otherwise the offer price. Without an
        // offer the old price keeps its space but is invisible and the badge is gone. With price
        // "20.00" and special "15.00", 20.00 shows struck through and 15.00 shows as the price.
        if (products[position].special.equals("false",true)){
            holder.discount.visibility = View.INVISIBLE
            holder.sale.visibility = View.GONE
        } else {
            holder.discount.visibility = View.VISIBLE
            holder.sale.visibility = View.VISIBLE
            holder.discount.text = products[position].price
            holder.tvProductPrice?.text = products[position].special
        }

        if (products[position].special == "false"){
            holder.sale.visibility = View.GONE
        }

        // The presenter is asked to remove the item remotely. The item is then dropped from the
        // local list at once, and the whole list is redrawn. The row's position is read at the tap:
        // until the redraw it is unknown, and a second tap is ignored.
        holder.remove?.setOnClickListener {
            val current = holder.adapterPosition
            if (current != RecyclerView.NO_POSITION) {
                presenter.requestWishItemRemoval(products[current])
                products.remove(products[current])
                notifyDataSetChanged()
            }
        }

        // The position captured at bind time stays in step with the list because each removal
        // rebinds every row.
        holder.itemView?.setOnClickListener {
            ProductDetailView.start(activity, products[position].productId)
        }
    }

    /**
     * Each child view is found once, on first use, and cached by lazy, so later binds of a
     * recycled row skip findViewById.
     */
    class WishListItemHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView) {

        val discount: TextView by lazy {
            itemView.findViewById<TextView>(
                    R.id.tvWishListProductListItemDiscountPrice)
        }

        val ivProduct: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.ivWishListProduct)
        }

        val tvProductTitle: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvWishListProductTitle)
        }

        val tvProductPrice: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvWishListProductPrice)
        }

        val sale: FrameLayout by lazy {
            itemView.findViewById<FrameLayout>(R.id.saleWishListContent)
        }

        val remove: ImageButton by lazy {
            itemView.findViewById<ImageButton>(R.id.ibRemoveWishItem)
        }
    }
}
