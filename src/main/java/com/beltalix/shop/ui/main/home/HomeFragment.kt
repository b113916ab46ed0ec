/*
 * Builds the home screen at run time by inserting one custom cell view for each content section
 * into the homeFragmentContainer LinearLayout. A HomePresenter is created once the view exists and
 * subscribed with this fragment and any state restored from the bundle. It is unsubscribed when
 * the view is destroyed, and in between it calls the display methods, each with the position its
 * section takes. Cart and wishlist toggles, and the Retry action on errors, go back to that
 * presenter.
 */
package com.beltalix.shop.ui.main.home

import android.app.Fragment
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.home.model.Collection
import com.beltalix.shop.businesslogic.home.model.HomeCategory
import com.beltalix.shop.businesslogic.home.model.HomeProduct
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.home.customCells.FeaturedCategories
import com.beltalix.shop.ui.main.home.customCells.FeaturedProductCell
import com.beltalix.shop.ui.main.home.customCells.FirstOfferCell
import com.beltalix.shop.ui.main.home.customCells.HotDealsCell
import com.beltalix.shop.ui.main.home.customCells.ImageSlider
import com.beltalix.shop.ui.main.home.customCells.SecondOfferCell
import com.beltalix.shop.ui.main.home.customCells.SpechialCategories
import com.beltalix.shop.util.Const

class HomeFragment : Fragment(), HomeContract.View {
    /**
     * Assigned in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: HomeContract.Presenter

    private var carouselImages:List<Collection>?=null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater?.inflate(R.layout.home_fragment, container, false) as View
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        Log.e("onViewCreated: ", "state null or not:  "+(savedInstanceState==null) )
        // A new presenter is made for each view and released in onDestroyView, so subscribe and
        // unSubscribe stay paired with the view's lifetime.
        presenter = HomePresenter()
        // On first creation the bundle is null and the presenter gets null state. After recreation
        // it gets whatever readFromBundle finds.
        presenter.subscribe(this,savedInstanceState?.let { readFromBundle(it) })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unSubscribe()
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).updateTitleBarViews(true, false, "")
    }


    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)

    }

    /**
     * Returns null when the bundle is null or holds nothing under Const.homeState.
     */
    private fun readFromBundle(savedInstanceState: Bundle?): HomeContract.State? = savedInstanceState?.getParcelable(Const.homeState)
    override fun displaySlideShow(images: List<Collection>, mComingIndex: Int) {
        val mView = ImageSlider(activity)
        mView.setImages(images, mView)
        // addView puts the new view at mComingIndex and moves later children down. For example,
        // with two cells present and index 1, the slider becomes second and the old second cell
        // moves to third. The index must not be greater than the current child count.
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mComingIndex)

    }

    override fun displayFeaturedCategories(title:String,categories: List<HomeCategory>, mIndex: Int) {
        val mView = FeaturedCategories(activity)
        // The caller must pass an ArrayList here, because any other List implementation makes this
        // cast throw ClassCastException.
        mView.setInfo(title,categories as ArrayList<HomeCategory>)
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mIndex)
    }

    override fun displayFirstBanner(title: String,bannerImage: String,imageLinkID:String,imageType:String, mIndex: Int) {
        val mView = FirstOfferCell(activity)
        mView.setInfo(title,bannerImage,imageLinkID,imageType)
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mIndex)
    }

    override fun displaySecondBanner(title: String,firstBannerImage: String, secondBannerImage: String  ,firstImageID:String,firstImageType:String,secondImageID:String, secondImageType:String,mIndex: Int) {
        val mView = SecondOfferCell(activity)
        mView.setInfo(title,firstBannerImage,secondBannerImage,firstImageID,firstImageType,secondImageID,secondImageType)
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mIndex)
    }

    override fun displayHotDeals(title: String, products: List<HomeProduct>, mIndex: Int) {
        val mView = HotDealsCell(activity)
        mView.setInfo(title,products as ArrayList<HomeProduct>,true,this,this)
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mIndex)
    }

    override fun displaySpecialCategories(title: String, categories: List<HomeCategory>, mIndex: Int) {
        val mView = SpechialCategories(activity)
        mView.setInfo(title,categories as ArrayList<HomeCategory>)
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mIndex)
    }

    override fun displayFeaturedProducts(title: String,products: List<HomeProduct>, mIndex: Int) {
        val mView = FeaturedProductCell(activity)
        mView.setInfo(title,products as ArrayList<HomeProduct>,true,this,this)
        view.findViewById<LinearLayout>(R.id.homeFragmentContainer).addView(mView, mIndex)

    }


    /**
     * A true status adds the product to the cart through the presenter, and false removes it.
     */
    fun onCartClicked(status: Boolean,product: HomeProduct) {
        if (status) presenter.onAddToCartClicked(product)
        else presenter.onRemoveFromCartClicked(product)

    }

    fun onWishListClicked(status: Boolean,product: HomeProduct) {
        if (status) presenter.onAddToWishListClicked(product)
        else presenter.onRemoveFromWishList(product)
    }




    override fun showErrorMessage(message: String) {
        // The bar stays up for 6000 ms, and its Retry action asks the presenter to fetch the home
        // page content from the server again.
        Snackbar.make(view.findViewById<LinearLayout>(R.id.homeFragmentContainer),message,6000)
                .setAction("Retry",{presenter.getHomePageContentFromServer()})
        .show()
    }




}
