/*
 * Builds the profile screen from its layout and, once the view exists, wires its rows and fills in
 * the user name from LocalSettings. Orders and edit profile open their own screens through start
 * helpers that are given the host activity. The wish-list row instead changes header views owned
 * by the host activity, then swaps WishListView into homeContainer through replaceFragment.
 */
package com.beltalix.shop.ui.main.profile

import android.app.Fragment
import android.app.FragmentTransaction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.beltalix.shop.R
import com.beltalix.shop.ui.editprofile.EditProfileActivity
import com.beltalix.shop.ui.main.wishlist.WishListView
import com.beltalix.shop.ui.orders.OrderView
import com.beltalix.shop.util.LocalSettings

class ProfileFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater?,                               container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated with attachToRoot false because the framework adds the returned
        // view to container itself.
        return inflater?.inflate(R.layout.profile_fragment, container, false) as View
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        this.view.findViewById<LinearLayout>(R.id.profileMyOrders)
                .setOnClickListener {
                    OrderView.start(activity)
                }
        this.view.findViewById<LinearLayout>(R.id.llEditProfile)
                .setOnClickListener {
                    EditProfileActivity.start(activity)
                }
        this.view.findViewById<LinearLayout>(R.id.llProfileWishList)
                .setOnClickListener {
                    // These ids are looked up in the activity, not in this fragment's layout, so
                    // the host layout must supply flAppLogoContainer, flAppHeaderContainer and
                    // tvAppHeader.
                    activity.findViewById<FrameLayout>(R.id.flAppLogoContainer)
                            .visibility = View.GONE
                    activity.findViewById<FrameLayout>(R.id.flAppHeaderContainer)
                            .visibility = View.VISIBLE
                    activity.findViewById<TextView>(R.id.tvAppHeader)
                            .text = getString(R.string.wishlist)
                    replaceFragment(WishListView())
                }
        // The name is shown as first name and last name joined by two spaces; with no stored
        // customer it stays empty.
        val user = LocalSettings.loggedUser
        this.view.findViewById<TextView>(R.id.tvUserNmame).text =
                if (user == null) "" else user.firstname + "  " + user.lastname
    }

    /**
     * Puts the given fragment in place of whatever sits in homeContainer, with a fade, and records
     * the change on the back stack under no name, so Back pops it and brings the previous fragment
     * back.
     */
    private fun replaceFragment(fragment : Fragment) {
        fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .replace(R.id.homeContainer,fragment)
                .addToBackStack(null)
                .commit()
    }
}
