/*
 * Binds a list of HomeProduct items into product cards for a RecyclerView. Cards are laid out full
 * width for a vertical list or at content width for a horizontal one. Each bind fills the image,
 * title and prices, then wires the card's two toggles to the HomeFragment passed in. It also opens
 * the product detail screen on a card tap and offers the product link through a system chooser on
 * share. ProductsHolder looks up each card view once and keeps it, so recycled rows reuse those
 * views.
 */
package com.beltalix.shop.ui.main.home

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.home.model.HomeProduct
import com.beltalix.shop.ui.product.ProductDetailView
import com.beltalix.shop.util.ApiUtils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.home_product_item.view.*

class HomeAdapter(
    private val activity: Activity,
    private val products: List<HomeProduct>,
    private val verticalOrientation: Boolean,
    val onCartClicked : HomeFragment,
    val onWishListClicked : HomeFragment
) : RecyclerView.Adapter<HomeAdapter.ProductsHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ProductsHolder {
        val itemView = LayoutInflater.from(parent?.context)
            .inflate(R.layout.home_product_item, parent, false)
        // Only the card container's width changes with orientation: MATCH_PARENT stretches each
        // card across a vertical list, and WRAP_CONTENT lets cards sit side by side in a
        // horizontal one.
        if (verticalOrientation) {
            itemView.card_container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            itemView.card_container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return ProductsHolder(itemView)
    }

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ProductsHolder?, position: Int) {
        // Picasso loads the thumbnail into the card image asynchronously, so the bind does not
        // wait for the download.
        Picasso.with(activity).load(products[position].thumb).into(holder?.ivProduct)
        // The strike-through flag is ORed in on every bind, so the old-price view is always struck
        // through whether or not it is shown.
        holder?.tvDiscountPrice?.paintFlags = holder?.tvDiscountPrice?.paintFlags!!.or(Paint.STRIKE_THRU_TEXT_FLAG)
        holder?.tvProductTitle?.text = products[position].name.replace("&amp;","&",true)
        holder?.tvProductPrice?.text = products[position].price

        // A special of "false", in any letter case, means no discount: the old-price view keeps
        // its space in the layout but is invisible, and the sale badge is removed. Otherwise, with
        // price "10.00" and special "8.00", "10.00" shows struck through and "8.00" takes the main
        // price view.
        if (products[position].special.equals("false",true)){
            holder?.tvDiscountPrice?.visibility = View.INVISIBLE
            holder?.sale?.visibility = View.GONE
        }else{
            holder?.tvDiscountPrice?.visibility = View.VISIBLE
            holder?.sale?.visibility = View.VISIBLE
            holder?.tvDiscountPrice?.text = products[position].price
            holder?.tvProductPrice?.text = products[position].special
        }
           try{
               // Only the first space-separated token of the regular price is compared, so "0.00
               // USD" hides the main price view even when that view holds a special.
               if(products[position].price.split(" ")[0] == "0.00" ) {
                   holder?.tvProductPrice?.visibility = View.GONE
               } else {
                   holder?.tvProductPrice?.visibility = View.VISIBLE
               }
           }
           catch(e: Exception){
               // an unparsable price leaves the price view as it is
           }
        holder?.tvProductPrice?.gravity = Gravity.START
        // A recycled row's toggles start unchecked, cleared with no listener so that nothing is sent
        // for its previous item.
        holder?.addToCart?.setOnCheckedChangeListener(null)
        holder?.addToCart?.isChecked = false
        holder?.addToWishList?.setOnCheckedChangeListener(null)
        holder?.addToWishList?.isChecked = false
        // Each toggle change sends the new checked state and the product at this bind's position
        // to the matching HomeFragment method.
        holder?.addToCart?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                onCartClicked.onCartClicked(true,products[position])
            }else{
                onCartClicked.onCartClicked(false,products[position])
            }
        }
        holder?.addToWishList?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked){
                onWishListClicked.onWishListClicked(true,products[position])
            }else{
                onWishListClicked.onWishListClicked(false,products[position])
            }
        }
        holder?.itemView?.setOnClickListener {
            ProductDetailView.start(activity, products[position].productId)
        }
        holder?.share?.setOnClickListener{
            val sendIntent: Intent = Intent().apply {
                action = Intent.ACTION_SEND
                // The shared text is ApiUtils.shopUrl with the product id appended directly, with
                // no separator added here.
                putExtra(Intent.EXTRA_TEXT, ApiUtils.shopUrl+products[position].productId )
                type = "text/plain"
            }
            val shareIntent = Intent.createChooser(sendIntent, activity.getString(R.string.send_to))
            activity.startActivity(shareIntent)
        }
    }

    // Each view is found by id on first use and then kept, so later binds of a recycled holder
    // skip the lookup.
    class ProductsHolder(itemView : View) : RecyclerView.ViewHolder(itemView){
        val tvDiscountPrice : TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvProductListItemDiscountPrice)
        }
        val ivProduct : ImageView by lazy {
            itemView.findViewById<ImageView>(R.id.ivProduct)
        }
        val tvProductTitle : TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvProductTitle)
        }
        val tvProductPrice : TextView by lazy {
            itemView.findViewById<TextView>(R.id.tvProductPrice)
        }
        val addToCart : ToggleButton by lazy {
            itemView.findViewById<ToggleButton>(R.id.lbAddToCart)
        }
        val addToWishList : ToggleButton by lazy {
            itemView.findViewById<ToggleButton>(R.id.lbAddToWishList)
        }
        val sale : FrameLayout by lazy {
            itemView.findViewById<FrameLayout>(R.id.saleContent)
        }
        val share : ImageButton by lazy {
            itemView.findViewById<ImageButton>(R.id.imb_share)
        }

    }
}
