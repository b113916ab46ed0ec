/*
 * Shows one product: it is started with a product id, hands that id to a presenter and draws
 * whatever ProductDetail the presenter sends back through setProductDetail. The presenter is built
 * in onCreate, subscribed in onPostCreate with any saved state, and its state is written out in
 * onSaveInstanceState. setProductDetail must run before any option or cart click, because those
 * read mProduct. Each option change rebuilds the map of option id to chosen value and recomputes
 * the shown price into tempPrice. Add-to-cart then sends that price and map to the presenter.
 */
package com.beltalix.shop.ui.product

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.transition.Fade
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.product.model.OptionValue
import com.beltalix.shop.businesslogic.product.model.ProductDetail
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.cart.CartView
import com.beltalix.shop.util.Const
import com.squareup.picasso.Picasso
import com.synnapps.carouselview.ViewListener

import kotlinx.android.synthetic.main.product_activity.*

import org.jsoup.Jsoup

/**
 * Acts as the carousel's page factory (ViewListener) and as the listener for option row changes.
 */
class ProductDetailView: BaseView(), ViewListener, ProductContract.View, OptionItemListener {

    /**
     * Set only in setProductDetail; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mProduct: ProductDetail
    lateinit var presenter: ProductContract.Presenter
    private lateinit var carouselImages: ArrayList<String>

    var mSelectedOptions = ArrayList<OptionValue>()
    /**
     * Keyed by productOptionId as a string. Each option click replaces it with a new map, and the
     * add-to-cart listener reads the field at click time, so it always sends the latest map.
     */
    var mSelectedTogoOption = HashMap<String, String>()
    /**
     * Mirrors the price text on screen and becomes product.price when the item is added to the
     * cart.
     */
    lateinit var tempPrice : String

    companion object {
        fun start(activity: Activity, productId: String) {
            // Below Lollipop this is a plain start; newer versions go through setupAnimation so
            // scene transitions can be used.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, ProductDetailView::class.java)
                intent.putExtra(Const.productId, productId)

                activity.startActivity(intent)
            }else {
                setupAnimation(activity, productId)
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity, productId: String) {
            // No shared elements are passed, so only the 1000 ms window fades set on the calling
            // activity's window take effect.
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)

            with(activity.window) {
                exitTransition = Fade().setDuration(1000)
                enterTransition = Fade().setDuration(1000)
                reenterTransition = Fade().setDuration(1000)
            }

            val intent = Intent(activity, ProductDetailView::class.java)
            intent.putExtra(Const.productId, productId)

            activity.startActivity(intent, options.toBundle())

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_activity)
        // Declared non-null, so starting this screen without the Const.productId extra throws at
        // runtime; start always supplies it.
        val productId : String = intent.getStringExtra(Const.productId)

        presenter = ProductDetailPresenter(productId)

        ibBackFromProduct.setOnClickListener {
            super.onBackPressed()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // On a first launch state is null; after recreation the presenter receives what
        // onSaveInstanceState stored.
        val state = savedInstanceState?.getParcelable<ProductDetailState>(Const.productDetailState)
        presenter.subscribe(this@ProductDetailView, state)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
        outState?.putParcelable(Const.productDetailState, presenter.getState())
    }

    override fun onStop() {
        super.onStop()
    }

    override fun navigateToCart() {
        CartView.start(this)
    }

    override fun setProductDetail(product: ProductDetail) {
        mProduct = product
        tvProductHeader.text = product.name
        tvProductDetailName.text = product.name
        tvProductDetailActualPrice.text = product.price
        // The strike-through is applied in every case, but this view is only visible, showing the
        // regular price, when the product is on sale.
        tvProductDetailDiscountPrice.paintFlags = tvProductDetailDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        tvProductDetailDescription.text = Jsoup.parse(product.description).text()


        // A special of "false" in any letter case means no sale. Otherwise the two texts swap
        // roles: the main price shows the special price and the crossed-out view shows the regular
        // price.
        if (product.special.equals("false", true)) {
            tvProductDetailDiscountPrice.visibility = View.INVISIBLE
            flProductDetailSale.visibility = View.GONE
        }else {
            flProductDetailSale.visibility = View.VISIBLE
            tvProductDetailDiscountPrice.visibility = View.VISIBLE
            tvProductDetailDiscountPrice.text = product.price
            tvProductDetailActualPrice.text = product.special
        }
        // Seeds the working price from whatever the main price view now shows, which is the
        // special price when there is a sale.
        tempPrice = tvProductDetailActualPrice.text.toString()
        carouselImages = ArrayList(product.productImages.map { it.url })
        // The main image is appended last, so it is the final carousel page. pageCount equals the
        // list size, which keeps setViewForPosition indexes in range.
        carouselImages.add(product.image)

        carouselProductView.setViewListener(this)
        carouselProductView.pageCount = carouselImages.size

        rvProductOptions.layoutManager = LinearLayoutManager(this)
        rvProductOptions.adapter = ProductOptionsAdapter(this, product.productOptions, this)
        rvProductOptions.isNestedScrollingEnabled = false

        // Related products are wired up only when there are any; with none, their header and list
        // stay as the layout defines them.
        if (product.relatedProduct.size > 0) {
            tvRelatedProducts.visibility = View.VISIBLE
            rvRelatedProducts.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            rvRelatedProducts.adapter = RelatedProductsAdapter(this, product.relatedProduct, false,
                    ::onCartClicked, ::onWishListClicked)
            rvRelatedProducts.isNestedScrollingEnabled = false
        }


        btAddToCart.setOnClickListener {
            // Writes the option-adjusted price into the same object held in mProduct before
            // passing it on, then puts the base price back for the next option change.
            val basePrice = product.price
            product.price = tempPrice
            presenter.onAddToCartClicked(product, mSelectedTogoOption)
            product.price = basePrice
        }

        lbdetAddToWishList.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                onWishListClicked(true, product)
            }
            else{
                onWishListClicked(false, product)
            }
        }
    }

    override fun setViewForPosition(position: Int): View {
        // Each carousel page gets a fresh view. Picasso loads the image asynchronously, with a
        // placeholder until it arrives.
        val customView : View = layoutInflater.inflate(R.layout.carousel_custom_view, null)

        try {
            Picasso.with(this)
                    .load(carouselImages[position])
                    .placeholder(R.drawable.slide_placeholder)
                    .into(customView.findViewById<ImageView>(R.id.ivCarousalImage))
        } catch (ignored: OutOfMemoryError) {

        }

        return customView
    }

    /**
     * Passed to the related-products adapter; items added from that list carry an empty option
     * map.
     */
    private fun onCartClicked(status: Boolean, product: ProductDetail) {
        if (status) presenter.onAddToCartClicked(product, HashMap())
        else presenter.onRemoveFromCartClicked(product)
    }

    private fun onWishListClicked(status: Boolean, product: ProductDetail) {
        if (status) presenter.onAddToWishListClicked(product)
        else presenter.onRemoveFromWishList(product)
    }

    /**
     * The arguments are not used. The whole selection is rebuilt from every option row's spinner,
     * so the result does not depend on which row changed.
     */
    override fun onOptionItemClicked(price: String, prefix: String) {

        mSelectedOptions = ArrayList<OptionValue>()
        mSelectedTogoOption = HashMap<String, String>()
        mProduct.productOptions.forEach { mOption ->
            var mSelectedOptionValue = OptionValue()
            val currentProductOptionPosition = mProduct.productOptions.indexOf(mOption)

            // Reads the row view whose child index equals the option's position in productOptions.
            val view = rvProductOptions.getChildAt(currentProductOptionPosition)
            val mSelectedOptionPosition = view.findViewById<Spinner>(com.MidaRel.shop.R.id.spProductOptions)
                    .selectedItemPosition.toString()
            // If the spinner position has no matching value, this option adds nothing to
            // mSelectedOptions and keeps a blank OptionValue.
            try {
                mSelectedOptionValue = mProduct.productOptions[currentProductOptionPosition].optionValue[
                        mSelectedOptionPosition.toInt()]

                mSelectedOptions.add(mSelectedOptionValue)

            }catch (e: ArrayIndexOutOfBoundsException){
                //Do Nothing
            }

            //Here we make the Array actual Options Selected
            val mProductOptionID = mProduct.productOptions[currentProductOptionPosition].productOptionId
            var mProductoptionvalue = mSelectedOptionValue.productOptionValueId

            // Date options have no value id, so the text typed into the row's date field is used
            // instead.
            if (mProductoptionvalue == null) {
                if (mProduct.productOptions[currentProductOptionPosition].type.equals("date")) {
                    mProductoptionvalue = view.findViewById<TextView>(com.MidaRel.shop.R.id.edtDate).text.toString()
                }
            }

            Log.d(this.javaClass.simpleName, "$mProductOptionID==== $mProductoptionvalue=====\n")
            // A value that is still null is stored as the string "null".
            mSelectedTogoOption[mProductOptionID.toString()] = mProductoptionvalue.toString()
        }



        // Each recalculation restarts from the base price, so option adjustments do not build up
        // across clicks.
        if(mProduct.special.equals("false",true)){
            tempPrice = mProduct.price
        }else{
            tempPrice = mProduct.special
        }
        mSelectedOptions.forEach {

            //Options gives Price or deduct Price
            val pricePrefix = it.pricePrefix
            val price = it.price
            // Counts the space-separated tokens in the shown price; the last token is reused as
            // the suffix.
            val lngPrice = tvProductDetailActualPrice.text.toString().split(" ").size

            if (pricePrefix.equals("-")) {
                if (!price.equals("false")) {
                    try {
                        // Number-first form: with tempPrice "100.0 X" and an option price of "10",
                        // 100.0 - 10.0 gives "90.0", which then becomes "90.0 " plus the last
                        // token of the shown price.
                        tempPrice =  (tempPrice
                                .split(" ")[0].toFloat() - price.split(" ")[0].toFloat()).toString()
                        tempPrice = tempPrice.split(" ")[0].plus(" ") + tvProductDetailActualPrice.text.toString().split(" ")[lngPrice - 1]
                    } catch (e: java.lang.NumberFormatException) {
                        // If the first token is not a number, it tries the second token of both
                        // strings, for text like "X 100". The first token of the shown price
                        // becomes the prefix.
                        try {
                            tempPrice =
                                    (tempPrice.split(" ")[1].toFloat() - price.split(" ")[1].toFloat()).toString()
                            tempPrice =
                                    tvProductDetailActualPrice.text.toString().split(" ")[0].plus(" ") + tempPrice.split(
                                            " ")[0]
                        } catch (e: Exception) {
                            // If both parse attempts fail, this option leaves the price unchanged.
                            tempPrice = tempPrice
                        }
                    }
                } else {
                    // Option price is false, price remain the same!
                    tempPrice = tempPrice
                }
            } else {
                // Any prefix other than "-" is treated as an addition, with the same two parse
                // attempts.
                if (!price.equals("false")) {
                    try {
                        tempPrice =  (tempPrice
                                .split(" ")[0].toFloat() + price.split(" ")[0].toFloat()).toString()
                        tempPrice = tempPrice.split(" ")[0].plus(" ") + tvProductDetailActualPrice.text.toString().split(" ")[lngPrice - 1]
                    } catch (e: java.lang.NumberFormatException) {
                        try {
                            tempPrice =
                                    (tempPrice.split(" ")[1].toFloat() + price.split(" ")[1].toFloat()).toString()
                            tempPrice =
                                    tvProductDetailActualPrice.text.toString().split(" ")[0].plus(" ") + tempPrice.split(
                                            " ")[0]
                        } catch (e: Exception) {
                            tempPrice = tempPrice
                        }
                    }
                } else {
                    // Option price is false, price remain the same!
                    tempPrice = tempPrice
                }
            }
        }
        // The updated text is also what the next option click reads for its suffix or prefix
        // token.
        tvProductDetailActualPrice.text = tempPrice
    }
}
