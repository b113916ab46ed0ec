/*
 * Binds a list of Product items to home_product_item cards in a RecyclerView. onCreateViewHolder
 * inflates each card and sets its width from the orientation flag. onBindViewHolder fills the
 * image, title, prices and sale badge, then connects the toggles, row click and share button. The
 * toggles report to the cart and wish-list callbacks given to the constructor, each with the
 * product at the bound position. addItems appends to the same products list that getItemCount and
 * binding read, then refreshes every row.
 */
package com.beltalix.shop.ui.category

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.ToggleButton

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.category.subcategories.Product
import com.beltalix.shop.ui.product.ProductDetailView
import com.beltalix.shop.util.ApiUtils
import com.squareup.picasso.Picasso
import kotlinx.android.synthetic.main.home_product_item.view.*

class CategoryProductsAdapter(private var activity: Activity,
                              private var products: List<Product>,
                              private val verticalOrientation: Boolean,
                              var onCartClicked: (isChecked: Boolean, product: Product) -> Unit,
                              var onWishListClicked: (isChecked: Boolean, product: Product) -> Unit) : RecyclerView.Adapter<CategoryProductsAdapter.ProductsHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ProductsHolder {
        // The view is inflated without attaching it to the parent, because RecyclerView adds the
        // holder's view itself.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.home_product_item, parent, false)
        // Vertical lists stretch each card to the row width; horizontal lists let cards keep their
        // own width so several fit side by side.
        if (verticalOrientation) {
            view.card_container.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            view.card_container.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        return ProductsHolder(view)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: ProductsHolder?, position: Int) {

        if (products[position].special == "false") {
            holder?.sale?.visibility = View.GONE
        }

        try {
            // An OutOfMemoryError from Picasso is caught and ignored, so the row still binds its
            // text without the image.
            Picasso.with(activity).load(products[position].image).placeholder(R.drawable.product_image_small).into(holder?.ivProduct)
        }catch (e: OutOfMemoryError){

        }

        // OR-ing the strike-through flag leaves it set, so binding the same recycled holder again
        // does not toggle it off.
        holder?.tvDiscountPrice?.paintFlags = holder?.tvDiscountPrice?.paintFlags?.or(Paint.STRIKE_THRU_TEXT_FLAG)!!

        try {
            // "&amp;" is matched ignoring case. For example, "Tea &AMP; Cups" becomes "Tea &
            // Cups".
            holder?.tvProductTitle?.text = products[position].name.replace("&amp;", "&", true)
        } catch (e: IllegalStateException) {
            // If reading or replacing the name throws IllegalStateException, the title is shown
            // empty instead.
            holder?.tvProductTitle?.text = ""
        }
        holder?.tvProductPrice?.text = products[position].price

        // With price "20.00 USD" and special "15.00 USD", the struck-through field shows "20.00
        // USD" and the main price shows "15.00 USD". A special of "false", in any case, hides both
        // the badge and the struck-through price.
        if (products[position].special.equals("false", true)) {
            holder?.tvDiscountPrice?.visibility = View.INVISIBLE
            holder?.sale?.visibility = View.GONE
        } else {
            holder?.tvDiscountPrice?.visibility = View.VISIBLE
            holder?.sale?.visibility = View.VISIBLE
            holder?.tvDiscountPrice?.text = products[position].price
            holder?.tvProductPrice?.text = products[position].special
        }

        try {
            // Only the first space-separated token of price is compared, so "0.00 USD" hides the
            // main price even when it holds the special.
            if (products[position].price.split(" ")[0] == "0.00") {
                holder?.tvProductPrice?.visibility = View.GONE
            } else {
                holder?.tvProductPrice?.visibility = View.VISIBLE
            }
        } catch (e: Exception) {

        }

        // A recycled holder's toggles start unchecked, cleared before the new listeners so that no
        // call goes out for the product of its previous bind.
        holder?.addToCart?.setOnCheckedChangeListener(null)
        holder?.addToCart?.isChecked = false
        holder?.addToWishList?.setOnCheckedChangeListener(null)
        holder?.addToWishList?.isChecked = false
        // The lambda keeps the position from this bind, so the callback gets products[position] as
        // of that bind.
        holder?.addToCart?.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                onCartClicked(true, products[position])
            } else {
                onCartClicked(false, products[position])
            }

        }

        holder?.addToWishList?.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                onWishListClicked(true, products[position])

            } else {
                onWishListClicked(false, products[position])
            }
        }

        holder?.itemView?.setOnClickListener({
            ProductDetailView.start(activity, products[position].productId)
        })

        holder?.share?.setOnClickListener {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            // The shared text is ApiUtils.shopUrl with the productId appended directly.
            sendIntent.putExtra(Intent.EXTRA_TEXT, ApiUtils.shopUrl + products[position].productId)
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.send_to)))
        }
    }

    class ProductsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once per holder, on first access, and reused on later binds.
         */
        val tvDiscountPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvProductListItemDiscountPrice) }
        val ivProduct: ImageView by lazy { itemView.findViewById<ImageView>(R.id.ivProduct) }
        val tvProductTitle: TextView by lazy { itemView.findViewById<TextView>(R.id.tvProductTitle) }
        val tvProductPrice: TextView by lazy { itemView.findViewById<TextView>(R.id.tvProductPrice) }
        val addToCart: ToggleButton by lazy { itemView.findViewById<ToggleButton>(R.id.lbAddToCart) }
        val addToWishList: ToggleButton by lazy { itemView.findViewById<ToggleButton>(R.id.lbAddToWishList) }
        val sale: FrameLayout by lazy { itemView.findViewById<FrameLayout>(R.id.saleContent) }
        val share: ImageButton by lazy { itemView.findViewById<ImageButton>(R.id.imb_share) }
    }

    fun addItems(mproducts: List<Product>) {
        (products as ArrayList<Product>).addAll(mproducts)
        notifyDataSetChanged()
    }


}
