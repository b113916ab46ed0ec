/*
 * Hosts the app's main screen: a container that shows the home or profile fragment, a toolbar
 * title bar, a bottom navigation bar whose menu depends on login status, and a side navigation
 * drawer. Bottom-bar choices either swap the fragment in homeContainer and switch the title bar
 * between logo and text, or open the cart, login or search screens. The presenter is created and
 * subscribed in onCreate before the drawer is built, because the drawer receives it, and it is
 * unsubscribed in onStop. The presenter calls back into restartActivity after a language switch
 * succeeds.
 */
package com.beltalix.shop.ui.main

import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.app.Fragment
import android.app.FragmentTransaction
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.GravityCompat
import android.support.v7.app.ActionBarDrawerToggle
import android.transition.Fade
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.beltalix.shop.R
import com.beltalix.shop.ui.BaseView
import com.beltalix.shop.ui.cart.CartView
import com.beltalix.shop.ui.drawer.NavigationDrawer
import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.ui.main.home.HomeFragment
import com.beltalix.shop.ui.main.profile.ProfileFragment
import com.beltalix.shop.util.BottomNavigationViewHelper
import com.beltalix.shop.util.LocalSettings

import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseView(), MainContract.View {

    companion object {

        /**
         * Opens MainActivity from the given activity and finishes the caller. Below Lollipop it is
         * a plain start; otherwise it uses fade scene transitions.
         */
        fun start(activity: Activity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, MainActivity::class.java)
                activity.startActivity(intent)
                activity.finish()
            } else
                setupAnimation(activity)
        }

        /**
         * Called only when SDK_INT is at least LOLLIPOP, the level that the window transition and
         * scene animation APIs used here require.
         */
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            // The transitions are set on the caller's window, one second each, and the options
            // come from the caller, so the fade applies while leaving it.
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent, options.toBundle())
            activity.finish()

        }
    }

    // Returns true for the four known items so the bar marks the tapped item as selected. Any
    // other id reaches the final false and leaves the selection unchanged.
    private val onBottomNavigationItemSelected = BottomNavigationView.OnNavigationItemSelectedListener { item ->

        when (item.itemId) {
            R.id.navHome -> {
                replaceFragment(HomeFragment())
                // Home shows the logo, hides the text header and clears its text.
                updateTitleBarViews(true, false, "")
                BottomNavigationViewHelper.disableShiftMode(bottomNavigation)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navCart -> {
                CartView.start(this@MainActivity)
                return@OnNavigationItemSelectedListener true
            }
            R.id.navSearch -> {
                onSearchRequested()
                BottomNavigationViewHelper.disableShiftMode(bottomNavigation)
                return@OnNavigationItemSelectedListener true
            }

            R.id.navProfile -> {
                // Anything but true sends the user to LoginActivity, and the current fragment and
                // title bar stay as they are.
                if (LocalSettings.userLoginStatus == true) {
                    updateTitleBarViews(false, true, getString(R.string.account))
                    replaceFragment(ProfileFragment())
                } else LoginActivity.start(this@MainActivity)

                BottomNavigationViewHelper.disableShiftMode(bottomNavigation)
                return@OnNavigationItemSelectedListener true
            }
        }
        false
    }

    lateinit var navigationDrawer: NavigationDrawer

    lateinit var presenter: MainContract.Presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The first home fragment is not added to the back stack, so pressing back from it leaves
        // the activity instead of showing an empty container.
        fragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.homeContainer, HomeFragment())
            .commit()

        setSupportActionBar(toolbar)

        // Must run before initializeNavigationDrawer, which passes presenter into the
        // NavigationDrawer constructor. Reading the lateinit field earlier would throw.
        presenter = MainPresenter()
        presenter.subscribe(this)


        // The menu is chosen once at creation, so a later login or logout is not reflected until
        // the activity is created again.
        if (LocalSettings.userLoginStatus == true)
            bottomNavigation.inflateMenu(R.menu.bottom_navigation_logged_in)
        else
            bottomNavigation.inflateMenu(R.menu.bottom_navigation_logged_out)

        bottomNavigation.setOnNavigationItemSelectedListener(onBottomNavigationItemSelected)
        BottomNavigationViewHelper.disableShiftMode(bottomNavigation)



        // The toolbar cart button and the cart tab both open CartView.
        ibGoToCart.setOnClickListener { CartView.start(this@MainActivity) }
        initializeNavigationDrawer()


    }

    private fun initializeNavigationDrawer() {
        // Links the drawer to the toolbar's menu icon. Opening the drawer first hides the soft
        // keyboard of whatever view has focus, and does nothing if none has.
        val toggle = object : ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            override fun onDrawerClosed(drawerView: View?) {
                super.onDrawerClosed(drawerView)

            }

            override fun onDrawerOpened(drawerView: View?) {


                    currentFocus?.also {

                        val imm : InputMethodManager =
                            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(it.windowToken, 0)
                    }

                super.onDrawerOpened(drawerView)

            }
        }
        // syncState matches the icon to the drawer's current state, and adding the toggle as a
        // listener keeps it in step as the drawer moves.
        toggle.syncState()
        toggle.setDrawerIndicatorEnabled(true)
        drawerLayout.addDrawerListener(toggle)

        // The anonymous subclass supplies closeDrawer so that drawer rows can close the START-side
        // drawer. It shares this activity's fragment manager, title views and presenter.
        navigationDrawer = object : NavigationDrawer(this@MainActivity, fragmentManager, flAppLogoContainer, flAppHeaderContainer, tvAppHeader, presenter) {
            override fun closeDrawer() {
                drawerLayout.closeDrawer(Gravity.START)
            }
        }
        // Marks the home row selected to match the home fragment shown in onCreate.
        navigationDrawer.ndiHome.setSelected(true)
        navigationDrawer.setRowsData()
        findViewById<LinearLayout>(R.id.drawer_view).addView(navigationDrawer, LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        ))

    }

    // Each flag either shows its container or sets it to GONE, and the text is always set. For
    // example, (false, true, "Account") hides the logo and shows the header reading Account.
    fun updateTitleBarViews(logoContainer: Boolean, textContainer: Boolean, textString: String) {
        if (logoContainer)
            flAppLogoContainer.visibility = FrameLayout.VISIBLE
        else
            flAppLogoContainer.visibility = FrameLayout.GONE

        if (textContainer)
            flAppHeaderContainer.visibility = FrameLayout.VISIBLE
        else
            flAppHeaderContainer.visibility = FrameLayout.GONE

        tvAppHeader.text = textString
    }

    override fun onBackPressed() {
        when {
            // An open drawer takes the back press first. Only when it is closed does the default
            // handling pop a fragment or finish the activity.
            drawerLayout.isDrawerOpen(GravityCompat.START) -> drawerLayout.closeDrawer(GravityCompat.START)
            else -> super.onBackPressed()
        }
    }

    override fun onStart() {
        super.onStart()
        presenter.subscribe(this)
    }

    override fun onStop() {
        super.onStop()
        // Clears the view reference, so a language switch that completes while the screen is
        // stopped skips restartActivity; onStart sets it again.
        presenter.unSubscribe()
    }

    // Relaunches the app's launcher activity in a fresh task and ends the current process
    override fun restartActivity() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        // The intent clears the existing task and starts the launcher activity as its new root.
        val mainIntent = Intent.makeRestartActivityTask(intent.component)
        startActivity(mainIntent)
        System.exit(0)

    }
    // Each replacement is added to the back stack, so back returns to the previous fragment.
    // Tapping the same tab again adds another entry.
    private fun replaceFragment(fragment:Fragment){
        fragmentManager.beginTransaction()
            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
            .replace(R.id.homeContainer, fragment)
            .addToBackStack(null)
            .commit()
    }
}
