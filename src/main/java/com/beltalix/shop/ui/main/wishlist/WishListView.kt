/*
 * Fragment that shows the wish list: onViewCreated builds a fresh WishListPresenter and subscribes
 * it, which starts the load, and setWishList fills the RecyclerView once products arrive.
 * onDestroyView unsubscribes, so results that come back later are ignored.
 */
package com.beltalix.shop.ui.main.wishlist

import android.app.Fragment
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.wishlist.model.WishListProduct

/**
 * The wish list as a vertical list; the presenter loads it when the view is created.
 */
class WishListView : Fragment(), WishListContract.View {

    lateinit var presenter: WishListContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater?.inflate(R.layout.wishlist_fragment, container, false) as View
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new presenter on each view creation, so recreating the view loads the list again.
        presenter = WishListPresenter()
        presenter.subscribe(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unSubscribe()
    }

    override fun setWishList(products: ArrayList<WishListProduct>) {
        // The fragment's root view exists here, since setWishList is only reached after
        // onViewCreated. Each call sets a new layout manager and adapter, which replaces the
        // previous list; the adapter is given the presenter.
        view.findViewById<RecyclerView>(R.id.rvWishList).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = WishListAdapter(activity, products, presenter)
        }
    }
}
