package com.beltalix.shop.util

import android.app.Application
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import java.util.Locale

/**
 * Keeps the locale the app chose (from the server's settings or a language switch) and applies it
 * to the process default, the application's resources and each activity's configuration. Until a
 * locale is chosen the system's stays.
 */
object LocaleUtils {

    private var locale: Locale? = null

    fun setLocale(locale: Locale) {
        this.locale = locale
        Locale.setDefault(locale)
    }

    /**
     * Called from an activity's constructor, before its base context is attached, so its
     * resources are created with the chosen locale.
     */
    fun updateConfig(wrapper: ContextThemeWrapper) {
        val chosen = locale ?: return
        val configuration = Configuration()
        configuration.setLocale(chosen)
        wrapper.applyOverrideConfiguration(configuration)
    }

    fun updateConfig(app: Application, configuration: Configuration?) {
        val chosen = locale ?: return
        val config = Configuration(configuration)
        config.setLocale(chosen)
        val resources = app.baseContext.resources
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
