/*
 * Shows a web page (the checkout page, or a contact link) inside the app: links the page opens
 * stay in this web view.
 */
package com.beltalix.shop.ui.checkout

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.ActivityOptions
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.transition.Fade
import android.webkit.WebView
import android.webkit.WebViewClient

import com.beltalix.shop.R
import com.beltalix.shop.ui.BaseView

class CheckoutView : BaseView() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.checkout_activity)
        val link = intent.getStringExtra(LINK) ?: ""
        findViewById<WebView>(R.id.wvCheckout).apply {
            settings.javaScriptEnabled = true
            // A plain client makes the web view load followed links itself instead of handing
            // them to a browser.
            webViewClient = WebViewClient()
            loadUrl(link)
        }
    }

    companion object {
        private const val LINK = "link"

        fun start(activity: Activity, link: String) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                val intent = Intent(activity, CheckoutView::class.java)
                intent.putExtra(LINK, link)
                activity.startActivity(intent)
            } else {
                setupAnimation(activity, link)
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        private fun setupAnimation(activity: Activity, link: String) {
            val options = ActivityOptions.makeSceneTransitionAnimation(activity)
            activity.window.exitTransition = Fade().setDuration(1000)
            activity.window.enterTransition = Fade().setDuration(1000)
            activity.window.reenterTransition = Fade().setDuration(1000)
            val intent = Intent(activity, CheckoutView::class.java)
            intent.putExtra(LINK, link)
            activity.startActivity(intent, options.toBundle())
        }
    }
}
