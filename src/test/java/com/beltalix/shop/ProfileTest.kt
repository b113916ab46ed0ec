/*
 * Robolectric tests for the profile tab and the screens it opens: My orders and Edit profile.
 * profile() builds MainActivity, taps the Profile item and waits for ProfileFragment. started()
 * then waits for the intent a tap recorded and takes it, and the test builds the next activity
 * from that intent. The edit-profile tests register a fresh customer under a unique email through
 * AuthManager and store it in LocalSettings as the logged user. They then read results back from
 * LocalSettings or by logging in again.
 */
package com.beltalix.shop

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.beltalix.shop.businesslogic.authentication.AuthManager
import com.beltalix.shop.businesslogic.authentication.AuthRequest
import com.beltalix.shop.businesslogic.authentication.User
import com.beltalix.shop.ui.editprofile.EditProfileActivity
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.profile.ProfileFragment
import com.beltalix.shop.ui.orders.OrderView
import com.beltalix.shop.util.LocalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /** The logged-in main screen with Profile chosen in the bottom bar. */
    private fun profile(): MainActivity {
        // No token is stored here; callers must call TestShop.logIn or storeToken first.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.navProfile).performClick()
        TestShop.waitFor { main.fragmentManager.findFragmentById(R.id.homeContainer) is ProfileFragment }
        return main
    }

    /**
     * Takes the intent off the queue, so a later call waits for a new start.
     */
    private fun started(activity: Activity): Intent {
        TestShop.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Reads an order row's id, date, status and total in that fixed order, which the expected
     * lists follow.
     */
    private fun texts(row: View) = listOf(R.id.tvOrderId, R.id.tvOrderDate, R.id.tvOrderStatus, R.id.tvOrderTotal)
            .map { row.findViewById<TextView>(it).text.toString() }

    @Test
    fun profileShowsTheNameAndMyOrdersListsTheOrders() {
        TestShop.logIn()
        val main = profile()
        assertEquals("Sara  Ali", main.findViewById<TextView>(R.id.tvUserNmame).text.toString())

        main.findViewById<View>(R.id.profileMyOrders).performClick()
        val intent = started(main)
        assertEquals(OrderView::class.java.name, intent.component?.className)
        val orders = Robolectric.buildActivity(OrderView::class.java, intent).setup().get()
        val list = orders.findViewById<RecyclerView>(R.id.rvOrders)

        // Orders load asynchronously; waiting for two children makes sure both rows are bound
        // before they are read.
        TestShop.waitFor { list.childCount == 2 }
        assertEquals(listOf("Order #1001", "2024-01-15", "Complete", "2098.00 SAR"), texts(list.getChildAt(0)))
        assertEquals(listOf("Order #1002", "2024-02-03", "Pending", "59.00 SAR"), texts(list.getChildAt(1)))
    }

    /** Edit profile opened from the profile, signed in as a new customer (the data file's stays as it is). */
    private fun editProfile(email: String): ActivityController<EditProfileActivity> {
        TestShop.storeToken()
        // blockingGet makes registration synchronous, and the returned customer becomes the logged
        // user, so the profile shows this new account.
        LocalSettings.loggedUser = AuthManager().registerViaEmail(User("Omar", email, "Haddad", "secret123"))
                .blockingGet().customer
        // The login status is set apart from the user, and both must be in place before profile()
        // builds the screen.
        LocalSettings.userLoginStatus = true
        val main = profile()
        main.findViewById<View>(R.id.llEditProfile).performClick()
        val intent = started(main)
        assertEquals(EditProfileActivity::class.java.name, intent.component?.className)
        // Returns the controller rather than the activity, so a test can still drive its
        // lifecycle.
        return Robolectric.buildActivity(EditProfileActivity::class.java, intent).setup()
    }

    @Test
    fun editProfileSavesTheFirstNameAndGoesBack() {
        // nanoTime keeps each run's email distinct, so registration does not collide with accounts
        // left by earlier runs.
        val email = "edit${System.nanoTime()}@example.com"
        val edit = editProfile(email).get()
        // The current first name is shown as the field's hint, not as its text.
        assertEquals("Omar", edit.findViewById<EditText>(R.id.etEditProfileFirstName).hint.toString())

        edit.findViewById<EditText>(R.id.etEditProfileFirstName).setText("Karim")
        edit.findViewById<View>(R.id.btSaveChanges).performClick()

        // The screen finishing is the sign that the save succeeded and it went back.
        TestShop.waitFor { edit.isFinishing }
        assertEquals("Karim", LocalSettings.loggedUser?.firstname)
        // Logging in again reads the customer from the server, which proves the new first name was
        // saved there and the untouched last name was kept.
        val again = AuthManager().loginViaEmail(AuthRequest(LocalSettings.userToken!!, email, "secret123")).blockingGet()
        assertEquals("Karim", again.customer!!.firstname)
        assertEquals("Haddad", again.customer!!.lastname)
    }

    @Test
    fun editProfileAfterReturningFromTheBackgroundStillGoesBack() {
        val controller = editProfile("back${System.nanoTime()}@example.com")
        // Going through stop and restart before saving checks that the resumed activity still
        // finishes after the save.
        controller.pause().stop().restart().start().resume()
        val edit = controller.get()

        edit.findViewById<EditText>(R.id.etEditProfileFirstName).setText("Karim")
        edit.findViewById<View>(R.id.btSaveChanges).performClick()

        TestShop.waitFor { edit.isFinishing }
        assertEquals("Karim", LocalSettings.loggedUser?.firstname)
    }

    @Test
    fun editProfileServerErrorIsToasted() {
        val edit = editProfile("taken${System.nanoTime()}@example.com").get()

        edit.findViewById<EditText>(R.id.etEditProfileEmail).setText(TestShop.EMAIL) // another customer's
        edit.findViewById<View>(R.id.btSaveChanges).performClick()

        TestShop.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Could not save your profile. Please try again", ShadowToast.getTextOfLatestToast())
        // After the error the screen stays open, so the user can correct the form.
        assertFalse(edit.isFinishing)
    }

    @Test
    fun profileWithoutAStoredCustomerShowsNoName() {
        TestShop.logIn()
        // Only the stored customer is removed after logIn, leaving the login itself, so the name
        // view is expected to show empty text.
        LocalSettings.deleteLoggedUser()

        val main = profile()

        assertEquals("", main.findViewById<TextView>(R.id.tvUserNmame).text.toString())
    }
}
