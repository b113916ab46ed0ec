package com.beltalix.shop

import android.os.Looper
import com.beltalix.shop.businesslogic.authentication.AuthManager
import com.beltalix.shop.businesslogic.authentication.AuthRequest
import com.beltalix.shop.util.LocalSettings
import org.robolectric.Shadows.shadowOf
import shopapi.ShopApiServer
import java.nio.file.Paths

/**
 * Test support: one shop API stand-in for the whole run, with the app pointed at it through the
 * base-URL setting before ApiUtils is first used, and a bounded wait on the main looper.
 */
object TestShop {

    val server: ShopApiServer by lazy {
        val started = ShopApiServer.start(0, Paths.get("stubs/shopapi/shop-data.json"))
        System.setProperty("shop.baseUrl", started.baseUrl())
        started
    }

    fun start() {
        server
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** Stores a fresh API token, as the splash screen does. */
    fun storeToken() {
        start()
        LocalSettings.setUserToken(AuthManager().getToken().blockingGet().token)
    }

    /** A fresh session signed in as the data file's customer, stored as a sign-in stores it. */
    fun logIn() {
        storeToken()
        val response = AuthManager()
                .loginViaEmail(AuthRequest(LocalSettings.userToken!!, EMAIL, PASSWORD)).blockingGet()
        LocalSettings.userLoginStatus = true
        LocalSettings.loggedUser = response.customer
    }

    const val EMAIL = "sara@example.com"
    const val PASSWORD = "secret123"
}
