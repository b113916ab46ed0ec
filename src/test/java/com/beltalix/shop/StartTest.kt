/*
 * These tests run the splash screen against the shop API server that TestShop starts, then check
 * what it leaves behind: the activity it starts next, the stored token and language, what the HTTP
 * log records, and how it recovers from a failed start. Each test builds its own
 * SplashScreenActivity and pumps the main looper through TestShop.waitFor until the expected
 * activity start or view appears. TestShop.start comes first in each test because it sets the
 * base-URL property that the app reads.
 */
package com.beltalix.shop

import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.ui.splash.SplashScreenActivity
import com.beltalix.shop.util.LocalSettings
import android.view.View
import android.widget.TextView
import com.beltalix.shop.util.ApiUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashGetsTokenAndLanguageThenOpensSignIn() {
        TestShop.start()
        // The default is French, so the later assertion of "en" can only pass if the splash screen
        // replaced the default locale.
        Locale.setDefault(Locale.FRENCH)
        assertEquals(App::class.java, RuntimeEnvironment.getApplication().javaClass)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        // Peeking leaves the started intent queued, so the nextStartedActivity call below can
        // still take it.
        TestShop.waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNotNull(LocalSettings.userToken)
        assertEquals("en", Locale.getDefault().language)
    }

    @Test
    fun requestLogsLeaveOutTheBodies() {
        TestShop.start()
        val logged = StringBuilder()
        val handler = object : Handler() {
            override fun publish(record: LogRecord) { logged.append(record.message).append('\n') }
            override fun flush() {}
            override fun close() {}
        }
        val httpLog = Logger.getLogger("okhttp3.OkHttpClient")
        // This catches records of the okhttp3.OkHttpClient logger during the splash run. The
        // finally block removes the handler so it does not outlive this test.
        httpLog.addHandler(handler)
        try {
            val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
            TestShop.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        } finally {
            httpLog.removeHandler(handler)
        }

        // The route name shows that requests were logged at all, so the two negative checks below
        // cannot pass on an empty log.
        assertTrue(logged.contains("route=api/login"))
        assertFalse(logged.contains(LocalSettings.userToken!!))
        assertFalse(logged.contains(ApiUtils.password))
    }

    @Test
    fun aFailedStartOffersRetryWhichGetsANewToken() {
        TestShop.start()
        // The server keeps only the tokens it issued itself, so requests with this token get 401.
        LocalSettings.setUserToken("token-the-server-no-longer-knows")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        val snackbar = { splash.window.decorView.findViewById<TextView>(android.support.design.R.id.snackbar_text) }
        TestShop.waitFor { snackbar() != null }
        assertEquals("Could not reach the shop", snackbar().text.toString())
        // Null shows that the failure kept the splash screen from moving on.
        assertNull(shadowOf(splash).nextStartedActivity)

        // The snackbar's action is the retry. A sign-in screen can only follow if the retry
        // fetched a token the server knows.
        splash.window.decorView.findViewById<View>(android.support.design.R.id.snackbar_action).performClick()

        TestShop.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
