/*
 * Robolectric tests for the main screen's navigation: drawer rows, the bottom bar and the language
 * switch, for both a logged-in user and a guest. Each test builds MainActivity either through
 * sign-in's Skip (guestMain) or after TestShop.logIn (loggedInMain). It then clicks a control and
 * waits for the fragment in homeContainer, or for the next started activity, before asserting. The
 * language tests change the JVM's default locale, so an @After hook restores English for later
 * tests. exitRefused keeps System.exit from ending the run while the restart path executes.
 */
package com.beltalix.shop

import android.app.Activity
import android.app.Fragment
import android.support.design.widget.BottomNavigationView
import android.view.View
import android.widget.TextView
import com.beltalix.shop.businesslogic.home.HomeManger
import com.beltalix.shop.ui.cart.CartView
import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.MainContract
import com.beltalix.shop.ui.main.aboutus.AboutUsFragment
import com.beltalix.shop.ui.main.categories.CategoriesFragment
import com.beltalix.shop.ui.main.contactus.ContactUsView
import com.beltalix.shop.ui.main.home.HomeFragment
import com.beltalix.shop.ui.main.profile.ProfileFragment
import com.beltalix.shop.ui.main.wishlist.WishListView
import com.beltalix.shop.ui.splash.SplashScreenActivity
import com.beltalix.shop.util.LocaleUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.security.Permission
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    /**
     * Runs after every test, failed ones included, because the language tests leave the default
     * locale as "ar".
     */
    @After
    fun restoreEnglish() {
        LocaleUtils.setLocale(Locale.ENGLISH)
    }

    /** A guest reaches the main screen as the app takes one there: sign-in's Skip. */
    private fun guestMain(): MainActivity {
        TestShop.storeToken()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.skip).performClick()
        // MainActivity is built from the intent that Skip recorded, so any extras Skip adds reach
        // the main screen just as they would on a device.
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
    }

    private fun loggedInMain(): MainActivity {
        TestShop.logIn()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Returns null while homeContainer holds no fragment, which lets the waits poll before the
     * first transaction lands.
     */
    private fun shown(main: MainActivity): Fragment? = main.fragmentManager.findFragmentById(R.id.homeContainer)

    /**
     * Waits using peek, which leaves the intent queued, then takes it with nextStartedActivity so
     * the next call waits for a fresh start; only the target class name is returned.
     */
    private fun started(activity: Activity): String? {
        TestShop.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    private fun bottomBar(main: MainActivity) = main.findViewById<BottomNavigationView>(R.id.bottomNavigation)

    @Test
    fun drawerRowsSwapTheFragmentAndSetTheTitle() {
        val main = loggedInMain()
        val drawer = main.navigationDrawer
        val header = main.findViewById<TextView>(R.id.tvAppHeader)
        // Each triple pairs a drawer row with the fragment it should show and the header title.
        // All rows are clicked in turn on one activity, so every click replaces the fragment shown
        // by the previous one.
        val rows = listOf(
                Triple(drawer.ndiCategories, CategoriesFragment::class.java, "Categories"),
                Triple(drawer.ndiWishList, WishListView::class.java, "Wish list"),
                Triple(drawer.ndiAboutUs, AboutUsFragment::class.java, "About us"),
                Triple(drawer.ndiContactUs, ContactUsView::class.java, "Contact us"))

        for ((row, fragment, title) in rows) {
            row.performClick()
            // Fragment transactions complete asynchronously, so the test polls for the expected
            // type before reading the header.
            TestShop.waitFor { fragment.isInstance(shown(main)) }
            assertEquals(title, header.text.toString())
            // Screens other than Home show the text header and hide the logo; after the loop, Home
            // is checked for the reverse.
            assertEquals(View.VISIBLE, main.findViewById<View>(R.id.flAppHeaderContainer).visibility)
            assertEquals(View.GONE, main.findViewById<View>(R.id.flAppLogoContainer).visibility)
        }
        drawer.ndiHome.performClick()
        TestShop.waitFor { shown(main) is HomeFragment }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.flAppLogoContainer).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.flAppHeaderContainer).visibility)
    }

    @Test
    fun wishListRowSendsAGuestToSignIn() {
        val main = guestMain()
        main.navigationDrawer.ndiWishList.performClick()

        // A guest is redirected to LoginActivity, and homeContainer still holds HomeFragment, so
        // the wish-list fragment is never swapped in.
        assertEquals(LoginActivity::class.java.name, started(main))
        assertTrue(shown(main) is HomeFragment)
    }

    @Test
    fun bottomBarWhenLoggedIn() {
        val main = loggedInMain()
        // The profile item's title depends on login state: "Profile" here, "Sign in" for a guest
        // below.
        assertEquals("Profile", bottomBar(main).menu.findItem(R.id.navProfile).title)

        main.findViewById<View>(R.id.navProfile).performClick()
        TestShop.waitFor { shown(main) is ProfileFragment }
        // The header reads "Account" rather than the menu title "Profile".
        assertEquals("Account", main.findViewById<TextView>(R.id.tvAppHeader).text.toString())

        main.findViewById<View>(R.id.navCart).performClick()
        // Cart opens as a separate activity rather than as a fragment; the guest test checks the
        // same for guests.
        assertEquals(CartView::class.java.name, started(main))
    }

    @Test
    fun bottomBarForAGuest() {
        val main = guestMain()
        assertEquals("Sign in", bottomBar(main).menu.findItem(R.id.navProfile).title)

        main.findViewById<View>(R.id.navCart).performClick()
        assertEquals(CartView::class.java.name, started(main))

        main.findViewById<View>(R.id.navProfile).performClick()
        assertEquals(LoginActivity::class.java.name, started(main))
        assertTrue(shown(main) is HomeFragment)
    }

    @Test
    fun languageRowSwitchesTheServerLanguageAndAsksForARestart() {
        val main = guestMain()
        var restarts = 0
        // A test view subscribed to the presenter counts restartActivity calls, so the test sees
        // the restart request without the activity being recreated.
        main.presenter.subscribe(object : MainContract.View {
            override fun restartActivity() { restarts++ }
        })
        val row = main.navigationDrawer.ndiLanguage
        // While the app is in English, the row's label names the other language, written in that
        // language.
        assertEquals("العربية", row.text)

        row.performClick()

        TestShop.waitFor { restarts == 1 }
        // The server settings are read back with blockingGet, which shows the switch reached the
        // server and not only the device locale.
        assertEquals("ar", HomeManger().getSettings().blockingGet().languagecode)
        assertEquals("ar", Locale.getDefault().language)
    }

    @Test
    fun languageSwitchAfterComingBackToTheMainScreenRestartsTheApp() {
        TestShop.storeToken()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        // Cycling the lifecycle after setup sends the activity through onRestart, which the
        // previous test never does; from this state the switch is expected to restart via
        // SplashScreenActivity.
        controller.pause().stop().restart().start().resume() // back from the cart, say

        // Both the click and the wait run inside exitRefused, since the exit can happen while
        // waitFor is draining tasks.
        val restart = exitRefused {
            main.navigationDrawer.ndiLanguage.performClick()
            TestShop.waitFor { shadowOf(main).peekNextStartedActivity() != null }
            shadowOf(main).nextStartedActivity
        }

        assertEquals(SplashScreenActivity::class.java.name, restart.component?.className)
        assertEquals("ar", Locale.getDefault().language)
    }

    /** Runs the block with System.exit refused, so the app's restart ends in a recorded start, not the JVM's end. */
    @Suppress("DEPRECATION")
    private fun <T> exitRefused(block: () -> T): T {
        // Every other permission check is allowed, so the runner and Robolectric keep working;
        // only checkExit throws.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkPermission(perm: Permission, context: Any?) {}
            override fun checkExit(status: Int) = throw SecurityException("exit refused in a test")
        })
        // The finally block clears the manager even when the block or an assertion inside it
        // throws, so later tests are not left unable to exit.
        try {
            return block()
        } finally {
            System.setSecurityManager(null)
        }
    }
}
