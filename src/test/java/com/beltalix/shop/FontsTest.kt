/*
 * Builds Fonts with the Robolectric application and checks that each of its eight typeface
 * properties is non-null.
 */
package com.beltalix.shop

import com.beltalix.shop.util.Fonts
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontsTest {

    @Test
    fun loadsItsEightTypefacesFromTheAssets() {
        val fonts = Fonts(RuntimeEnvironment.getApplication())

        listOf(fonts.regularFont, fonts.boldFont, fonts.extraLightFont, fonts.lightFont, fonts.semiBoldFont,
                fonts.blackFont, fonts.lemonadaBoldFont, fonts.lemonadaSemiBoldFont).forEach { assertNotNull(it) }
    }
}
