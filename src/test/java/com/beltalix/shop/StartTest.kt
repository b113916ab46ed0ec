package com.beltalix.shop

import com.beltalix.shop.ui.login.LoginActivity
import com.beltalix.shop.ui.splash.SplashScreenActivity
import com.beltalix.shop.util.LocalSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun splashGetsTokenAndLanguageThenOpensSignIn() {
        TestShop.start()
        Locale.setDefault(Locale.FRENCH)
        assertEquals(App::class.java, RuntimeEnvironment.getApplication().javaClass)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()

        TestShop.waitFor { shadowOf(splash).peekNextStartedActivity() != null }

        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertNotNull(LocalSettings.userToken)
        assertEquals("en", Locale.getDefault().language)
    }
}
