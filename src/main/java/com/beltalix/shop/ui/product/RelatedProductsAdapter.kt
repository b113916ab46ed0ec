/*
 * Shows a list of ProductDetail items as cards in a RecyclerView, filling each card with an image,
 * title and prices and wiring its buttons. onCreateViewHolder inflates one card layout and sets
 * its width from verticalOrientation, and onBindViewHolder fills a ProductsHolder from
 * products[position]. Cart and wish-list toggle changes go to the onCartClicked and
 * onWishListClicked callbacks with the new checked state and the product. The share button opens a
 * send chooser, and tapping the card opens ProductDetailView; the adapter only reads the product
 * list.
 */
package com.beltalix.shop.ui.product

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.product.model.ProductDetail
import com.beltalix.shop.util.ApiUtils
import com.squareup.picasso.Picasso

/**
 * verticalOrientation picks the card width for every row: true stretches each card to the parent's
 * width, false lets it size to its content, as in a horizontal strip.
 */
class RelatedProductsAdapter(private val activity: Activity,
                     private val products: List<ProductDetail>,
                     private val verticalOrientation: Boolean,
                     val onCartClicked: (Boolean, ProductDetail) -> Unit,
                     val onWishListClicked: (Boolean, ProductDetail) -> Unit)
 : RecyclerView.Adapter<RelatedProductsAdapter.ProductsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int):ProductsHolder {
        val view: View = LayoutInflater.from(parent?.context).
                inflate(R.layout.home_product_item, parent, false)
        // The width is set on the layout params from inflate, which uses parent so that those
        // params exist before the holder is returned.
        if (verticalOrientation) {
            view.findViewById<CardView>(R.id.card_container).layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            view.findViewById<CardView>(R.id.card_container).layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return ProductsHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }


    override fun onBindViewHolder(holder: ProductsHolder?, position: Int) {

        // Picasso shows product_image_small until the product image has loaded into ivProduct.
        Picasso.with(activity).load(products.get(position).image)
                .placeholder(R.drawable.product_image_small)
                .into(holder?.ivProduct)

        if (holder?.tvDiscountPrice != null) {
            // OR-ing the strike-through flag leaves it unchanged when it is already set, so
            // repeating this on a recycled holder does no harm.
            holder.tvDiscountPrice?.paintFlags = holder.tvDiscountPrice?.paintFlags!! or Paint.STRIKE_THRU_TEXT_FLAG
        }
        holder?.tvProductTitle?.text = products.get(position).name
        holder?.tvProductPrice?.text = products.get(position).price

        // The comparison ignores case, so "false" or "FALSE" means there is no special price. The
        // discount view is then made INVISIBLE so it keeps its space, and the sale badge is
        // removed. Otherwise, with price "20.00" and special "15.00", the main text shows 15.00
        // and the struck-through text shows 20.00.
        if (products[position].special.equals("false", true)) {
            holder?.tvDiscountPrice?.visibility = View.INVISIBLE
            holder?.sale?.visibility = View.GONE
        } else {
            holder?.tvDiscountPrice?.visibility = View.VISIBLE
            holder?.sale?.visibility = View.VISIBLE
            holder?.tvDiscountPrice?.text = products.get(position).price
            holder?.tvProductPrice?.text = products.get(position).special
        }
        // Hide the price when its amount is zero
        try {
            val price = products.get(position).price
            // Only the first space-separated token of price is checked: "0.00 USD" hides the
            // price, while "0.0" or "0 USD" keep it shown.
            if (price.split(" ")[0] == "0.00") {
                holder?.tvProductPrice?.visibility = View.GONE
            } else {
                holder?.tvProductPrice?.visibility = View.VISIBLE
            }
        } catch (Err: Exception) { }

        // A new listener replaces the previous one on each bind. The toggles are cleared first,
        // with no listener, so a recycled holder starts unchecked and sends nothing for its last
        // item.
        holder?.addToCart?.setOnCheckedChangeListener(null)
        holder?.addToCart?.isChecked = false
        holder?.addToWishList?.setOnCheckedChangeListener(null)
        holder?.addToWishList?.isChecked = false
        // The listener keeps the position from this bind and passes the toggle's new state
        // straight through, true on check and false on uncheck.
        holder?.addToCart?.setOnCheckedChangeListener(object
            : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if (checked) {
                    onCartClicked(true, products[position])
                } else {
                    onCartClicked(false, products[position])
                }
            }
        })
        // The wish-list listener follows the same rule as the cart one, using the same bound
        // position.
        holder?.addToWishList?.setOnCheckedChangeListener(object
            : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton?, checked: Boolean) {
                if (checked) {
                    onWishListClicked(true, products[position])
                } else {
                    onWishListClicked(false, products[position])
                }
            }
        })

        holder?.share?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                // The shared text is shopUrl with productId appended directly, so any separator
                // must already be in shopUrl.
                shareIntent.putExtra(Intent.EXTRA_TEXT, ApiUtils.shopUrl + products[position].productId)
                activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.send_to)))
            }
        })
        holder?.itemView?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the detail screen for the product id at the position bound here.
                ProductDetailView.start(activity, products[position].productId)
            }
        })
    }

    /**
     * Each view is looked up on first access and then kept for the holder's lifetime, so recycling
     * does not repeat the findViewById calls.
     */
    class ProductsHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tvDiscountPrice: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvProductListItemDiscountPrice)
        }
        val ivProduct: ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.ivProduct)
        }
        val tvProductTitle: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvProductTitle)
        }
        val tvProductPrice: TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvProductPrice)
        }
        val addToCart: ToggleButton by lazy {
            itemView.findViewById<ToggleButton>(R.id.lbAddToCart)
        }
        val addToWishList: ToggleButton by lazy {
            itemView.findViewById<ToggleButton>(R.id.lbAddToWishList)
        }
        val sale: FrameLayout by lazy {
            itemView.findViewById<FrameLayout>(R.id.saleContent)
        }
        /**
         * The share view is found as an ImageButton and stored as an ImageView, which works
         * because ImageButton extends ImageView.
         */
        val share: ImageView by lazy {
            itemView.findViewById<ImageButton>(R.id.imb_share)
        }
    }
}
