/*
 * Application class that, at process start, initialises the Hawk key-value store, applies
 * LocaleUtils' locale to the current configuration and starts Crashlytics.
 */
package com.beltalix.shop

import android.app.Application
import android.content.res.Configuration
import com.crashlytics.android.Crashlytics
import com.beltalix.shop.util.LocaleUtils
import com.orhanobut.hawk.Hawk
import io.fabric.sdk.android.Fabric

class App : Application() {
    override fun onCreate() {
        super.onCreate()

//        Initialize Hawk(keyValue database)
        Hawk.init(this)
                .build()
//        Set locale language
        LocaleUtils.updateConfig(this, baseContext.getResources().getConfiguration())
//        Initializing Crashlytics.
        Fabric.with(this, Crashlytics())
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Reapplying on every configuration change keeps the app's locale after system changes.
        LocaleUtils.updateConfig(this,newConfig)
    }

}
