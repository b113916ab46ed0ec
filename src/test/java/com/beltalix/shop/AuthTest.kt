/*
 * Robolectric tests of sign-in and sign-up. The first group fills the fields of LoginActivity and
 * RegistrationActivity, clicks their buttons, and checks which activity was started, which toast
 * or snackbar appeared and what LocalSettings holds. Tests that reach the network store a token
 * first with TestShop.storeToken and wait for the effect with TestShop.waitFor, since answers come
 * back asynchronously. The last two tests call LoginPresenter and RegistrationPresenter directly
 * with a Recorder view and no token, so they pass only when validation stops before any request.
 */
package com.beltalix.shop

import android.app.Activity
import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.beltalix.shop.businesslogic.authentication.User
import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.ui.login.LoginContract
import com.beltalix.shop.ui.login.LoginPresenter
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.registration.RegistrationActivity
import com.beltalix.shop.ui.registration.RegistrationContract
import com.beltalix.shop.ui.registration.RegistrationPresenter
import com.beltalix.shop.util.AuthUtil
import com.beltalix.shop.util.LocalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AuthTest {

    private fun signIn(email: String, password: String): LoginActivity {
        // setup brings the activity to a created, started, resumed and visible state before the
        // fields are filled.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The login screen's fields use the etRegister ids.
        login.findViewById<EditText>(R.id.etRegisterEmail).setText(email)
        login.findViewById<EditText>(R.id.etRegisterPassword).setText(password)
        login.findViewById<TextView>(R.id.btSignIn).performClick()
        return login
    }

    private fun signUp(first: String, last: String, email: String, password: String): RegistrationActivity {
        val screen = Robolectric.buildActivity(RegistrationActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.etFirstName).setText(first)
        screen.findViewById<EditText>(R.id.etLastName).setText(last)
        screen.findViewById<EditText>(R.id.etEmail).setText(email)
        screen.findViewById<EditText>(R.id.etPassword).setText(password)
        screen.findViewById<TextView>(R.id.btRegister).performClick()
        return screen
    }

    private fun startedActivity(activity: Activity): String? {
        // Waits until a start is queued; the next line then takes it off the queue, so a second
        // call would wait for a further start.
        TestShop.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity.component?.className
    }

    @Test
    fun signInWithGoodCredentialsOpensMainAndStoresTheLogin() {
        TestShop.storeToken()
        val login = signIn(TestShop.EMAIL, TestShop.PASSWORD)

        assertEquals(MainActivity::class.java.name, startedActivity(login))
        assertEquals(true, LocalSettings.userLoginStatus)
        // The account behind TestShop.EMAIL is expected to have the first name Sara.
        assertEquals("Sara", LocalSettings.loggedUser?.firstname)
    }

    @Test
    fun signInWithWrongPasswordToastsTheError() {
        TestShop.storeToken()
        val login = signIn(TestShop.EMAIL, "wrong-password")

        TestShop.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Email or password invalid. Please try again", ShadowToast.getTextOfLatestToast())
        // Reading nextStartedActivity also removes it; null means the failed sign-in started
        // nothing.
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(false, LocalSettings.userLoginStatus)
    }

    @Test
    fun signInWithEmptyEmailIsRefusedBeforeAnyRequest() {
        // No token stored: a request would throw on LocalSettings.userToken!!.
        val login = signIn("", TestShop.PASSWORD)

        // A lambda, so the decor view is searched again on every check, since the snackbar appears
        // only after the click.
        val snackbar = { login.window.decorView.findViewById<TextView>(android.support.design.R.id.snackbar_text) }
        TestShop.waitFor { snackbar() != null }
        assertEquals("Email can't be empty", snackbar().text.toString())
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun skipOpensMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // No token and no field input: skipping needs neither.
        login.findViewById<TextView>(R.id.skip).performClick()

        assertEquals(MainActivity::class.java.name, startedActivity(login))
    }

    @Test
    fun signUpOpensMainAndStoresTheNewCustomer() {
        TestShop.storeToken()
        // nanoTime makes the email unique per run, so the sign-up is not refused as already
        // registered.
        val email = "new${System.nanoTime()}@example.com"
        val screen = signUp("Omar", "Haddad", email, "secret123")

        assertEquals(MainActivity::class.java.name, startedActivity(screen))
        assertEquals(true, LocalSettings.userLoginStatus)
        assertEquals(email, LocalSettings.loggedUser?.email)
        assertEquals("Omar", LocalSettings.loggedUser?.firstname)
    }

    @Test
    fun signUpClosedWhileItRunsDoesNotGoOn() {
        TestShop.storeToken()
        val controller = Robolectric.buildActivity(RegistrationActivity::class.java).setup()
        val screen = controller.get()
        screen.findViewById<EditText>(R.id.etFirstName).setText("Omar")
        screen.findViewById<EditText>(R.id.etLastName).setText("Haddad")
        screen.findViewById<EditText>(R.id.etEmail).setText("closed${System.nanoTime()}@example.com")
        screen.findViewById<EditText>(R.id.etPassword).setText("secret123")
        screen.findViewById<TextView>(R.id.btRegister).performClick()

        // The screen is paused, stopped and destroyed right after the click, while the sign-up
        // call is still pending.
        controller.pause().stop().destroy()

        // Gives the pending answer time to arrive before the checks below.
        idleFor(1000) // the stand-in's answer would arrive by now
        assertNull(shadowOf(screen).nextStartedActivity)
        // Null rather than false: the closed screen stored no login status at all.
        assertNull(LocalSettings.userLoginStatus)
    }

    @Test
    fun signUpServerErrorIsToasted() {
        TestShop.storeToken()
        // TestShop.EMAIL is already registered, so sign-up gets the Conflict error, whose text is
        // toasted as it is.
        val screen = signUp("Sara", "Ali", TestShop.EMAIL, "secret123")

        TestShop.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Conflict", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    /** Records the field errors; no token is stored, so input that passed would throw on the request. */
    private class Recorder : LoginContract.LoginView, RegistrationContract.RegistrationView {
        /**
         * Every view call appends an entry, so a list with a single field error shows validation
         * stopped at the first failure and called nothing else.
         */
        val errors = mutableListOf<String>()
        override fun showFieldError(field: String, errorMessage: String) { errors += "$field: $errorMessage" }
        override fun navigateToHome() { errors += "home" }
        override fun showLoading(isEnabled: Boolean) { errors += "loading" }
        override fun showSignInFailedError() { errors += "failed" }
        /**
         * The Robolectric application serves as the view's context.
         */
        override fun getContext(): Context = RuntimeEnvironment.getApplication()
        override fun toastError(errorMessage: String) { errors += "toast" }
    }

    private fun loginErrors(email: String, password: String) =
            Recorder().also { LoginPresenter(it).emailSignInClicked(email, password) }.errors

    private fun signUpErrors(first: String, last: String, email: String, password: String) =
            Recorder().also { RegistrationPresenter(it).signUpClicked(User(first, email, last, password)) }.errors

    @Test
    fun signInValidationReportsTheFirstFailingField() {
        assertEquals(listOf("email: Email can't be empty"), loginErrors("", "secret123"))
        assertEquals(listOf("email: Email format isn't valid"), loginErrors("sara@", "secret123"))
        assertEquals(listOf("password: Password can't be empty"), loginErrors("sara@example.com", ""))
        // "12345" is not empty yet is rejected; the expected text is AuthUtil's constant.
        assertEquals(listOf("password: ${AuthUtil.PASSWORD_INVALID_ERR}"), loginErrors("sara@example.com", "12345"))
        // Both fields are wrong but only email is reported, so email is checked before password.
        assertEquals(listOf("email: Email format isn't valid"), loginErrors("sara", "1"))
    }

    @Test
    fun signUpValidationChecksFirstNameLastNameEmailThenPassword() {
        // All four fields are empty, yet only firstName is reported.
        assertEquals(listOf("firstName: Name can't be empty"), signUpErrors("", "", "", ""))
        // Last name, email and password are all bad; lastName is reported, so it is checked before
        // email.
        assertEquals(listOf("lastName: Name can't be empty"), signUpErrors("Omar", "", "omar", "1"))
        assertEquals(listOf("email: Email format isn't valid"), signUpErrors("Omar", "Haddad", "omar@", "1"))
        // An empty email is reported with its own message even when the password is valid.
        assertEquals(listOf("email: Email can't be empty"), signUpErrors("Omar", "Haddad", "", "secret123"))
        assertEquals(listOf("password: ${AuthUtil.PASSWORD_INVALID_ERR}"),
                signUpErrors("Omar", "Haddad", "omar@example.com", "12345"))
    }
}
