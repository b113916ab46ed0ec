package com.beltalix.shop

import android.content.Context
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ToggleButton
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

/** A value written to a parcel and read back through its CREATOR, as a restore after process death reads it. */
internal fun <T : Parcelable> parcelled(value: T, creator: Parcelable.Creator<T>): T {
    val parcel = Parcel.obtain()
    try {
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    } finally {
        parcel.recycle()
    }
}

/**
 * A product card's holder bound to the adapter's first product with both toggles checked, then
 * bound to the second product, as a scrolled list reuses it; returns the card.
 */
internal fun recycledCheckedCard(context: Context, adapter: RecyclerView.Adapter<*>): View {
    @Suppress("UNCHECKED_CAST")
    val cards = adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
    val holder = cards.createViewHolder(RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }, 0)
    cards.bindViewHolder(holder, 0)
    holder.itemView.findViewById<ToggleButton>(R.id.lbAddToCart).performClick()
    holder.itemView.findViewById<ToggleButton>(R.id.lbAddToWishList).performClick()
    cards.bindViewHolder(holder, 1)
    return holder.itemView
}
