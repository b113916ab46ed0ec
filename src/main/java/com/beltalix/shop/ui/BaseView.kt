/*
 * Base activity that calls LocaleUtils.updateConfig on itself during construction.
 */
package com.beltalix.shop.ui

import android.support.v7.app.AppCompatActivity

import com.beltalix.shop.util.LocaleUtils

open class BaseView : AppCompatActivity() {
    init {
        LocaleUtils.updateConfig(this)

    }
}
