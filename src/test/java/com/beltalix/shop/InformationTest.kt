/*
 * Robolectric tests for the about-us and contact-us screens, and for the presenters and parcelable
 * states behind contact us and categories. The first two tests open MainActivity and click a
 * drawer row through mainWithRow. They poll with TestShop.waitFor until the loaded text appears,
 * and the contact-us test also follows a tapped inquiry into CheckoutView's web view. The last two
 * build ContactUsState and CategoriesState by hand, then either hand them to presenters or
 * round-trip them through parcelled. Both check that the same data comes back, and neither calls
 * TestShop.storeToken.
 */
package com.beltalix.shop

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.beltalix.shop.businesslogic.category.model.CategoriesScreenResponse
import com.beltalix.shop.businesslogic.category.model.MainCategory
import com.beltalix.shop.businesslogic.information.ContactUsResponse
import com.beltalix.shop.businesslogic.information.Section
import com.beltalix.shop.ui.checkout.CheckoutView
import com.beltalix.shop.ui.main.MainActivity
import com.beltalix.shop.ui.main.categories.CategoriesContract
import com.beltalix.shop.ui.main.categories.CategoriesPresenter
import com.beltalix.shop.ui.main.categories.CategoriesState
import com.beltalix.shop.ui.main.contactus.ContactUsContract
import com.beltalix.shop.ui.main.contactus.ContactUsPresenter
import com.beltalix.shop.ui.main.contactus.ContactUsState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InformationTest {

    /**
     * The token is stored before the activity is built because the screen's requests read it.
     * setup runs the full create-to-resume lifecycle. The row is picked by a lambda because the
     * drawer only exists once the activity is built.
     */
    private fun mainWithRow(row: (MainActivity) -> View): MainActivity {
        TestShop.storeToken()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        row(main).performClick()
        return main
    }

    /**
     * Returns null instead of throwing when the view is not attached yet, so waitFor conditions
     * can poll safely; isNullOrEmpty then treats a missing view and blank text alike as not
     * loaded.
     */
    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView?>(id)?.text?.toString()

    @Test
    fun aboutUsShowsTheHtmlDescriptionAsPlainText() {
        val main = mainWithRow { it.navigationDrawer.ndiAboutUs }

        // The content arrives asynchronously, so the test waits for non-empty text before
        // asserting.
        TestShop.waitFor { !text(main, R.id.tvAboutUsContent).isNullOrEmpty() }
        // The expected text has the heading and the paragraph joined by a single space, which is
        // what the HTML description looks like once its markup is turned into plain text.
        assertEquals("Who we are We sell phones, laptops, clothes & kitchen tools, and deliver them to your door.",
                text(main, R.id.tvAboutUsContent))
    }

    @Test
    fun contactUsShowsItsTextsAndALinkOpensInTheWebView() {
        val main = mainWithRow { it.navigationDrawer.ndiContactUs }

        TestShop.waitFor { !text(main, R.id.tvInquiryTitle).isNullOrEmpty() }
        // Expected strings and view ids are paired by position, so both lists must keep the same
        // order; comparing whole lists shows every mismatching text in one failure.
        assertEquals(listOf("How can we help?", "Track my order", "Returns", "Call us", "+966 11 000 0000",
                "support@shop.example", "We answer within one day"),
                listOf(R.id.tvInquiryTitle, R.id.btFirstInquiryText, R.id.btSecondInquiryText, R.id.tvFirstContactTitle,
                        R.id.tvFirstContactDetails, R.id.tvSecondContactDetails, R.id.tvSecondContactDescription)
                        .map { text(main, it) })

        // The second inquiry button starts a new activity instead of changing this screen;
        // Robolectric records the intent rather than launching it.
        main.findViewById<View>(R.id.btSecondInquiryText).performClick()

        // nextStartedActivity removes the intent from the shadow's queue, so it is read once and
        // kept.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(CheckoutView::class.java.name, intent.component?.className)
        // Building CheckoutView from that same intent carries over whatever extras the button set,
        // so the URL the web view loads proves the link travelled through the intent.
        val page = Robolectric.buildActivity(CheckoutView::class.java, intent).setup().get()
        assertEquals("http://shop.example/returns", shadowOf(page.findViewById<WebView>(R.id.wvCheckout)).lastLoadedUrl)
    }

    @Test
    fun contactUsAndCategoriesAreRestoredFromAStateWithoutARequest() {
        // No token stored: a request would throw on LocalSettings.userToken!!.
        val contact = ContactUsResponse().apply { sections = listOf(Section().apply { inquirytitle = "Saved" }) }
        // Captures what the presenter passes to the view, so the test can check object identity
        // afterwards.
        var shownContact: ContactUsResponse? = null
        val contactPresenter = ContactUsPresenter()
        // Subscribing with a filled state is expected to push the saved content straight to the
        // view; the anonymous view overrides only setScreenContent.
        contactPresenter.subscribe(object : ContactUsContract.View {
            override fun setScreenContent(contactUsResponse: ContactUsResponse) { shownContact = contactUsResponse }
        }, ContactUsState(contact))

        val categories = CategoriesScreenResponse().apply { this.categories = listOf(MainCategory().apply { name = "Saved" }) }
        var shownCategories: List<MainCategory>? = null
        val categoriesPresenter = CategoriesPresenter()
        categoriesPresenter.subscribe(object : CategoriesContract.View {
            override fun setCategories(categories: List<MainCategory>) { shownCategories = categories }
        }, CategoriesState(categories))

        // assertSame, not assertEquals: the view and the presenter's state must both hold the
        // exact object that was passed in, which rules out a refetched copy.
        assertSame(contact, shownContact)
        assertSame(contact, contactPresenter.getState().getLastScreenContent())
        // The view receives only the inner categories list, while getLastCategories returns the
        // whole response object.
        assertSame(categories.categories, shownCategories)
        assertSame(categories, categoriesPresenter.getState().getLastCategories())
    }

    @Test
    fun contactUsAndCategoriesStatesSurviveParcelling() {
        // Each state is built with one nested item whose string is "Saved". Reading that string
        // back after parcelling checks that the response, its list and the nested field all
        // survive the write and the read.
        val contact = ContactUsState(ContactUsResponse().apply { sections = listOf(Section().apply { inquirytitle = "Saved" }) })
        val categories = CategoriesState(CategoriesScreenResponse().apply {
            this.categories = listOf(MainCategory().apply { name = "Saved" })
        })

        assertEquals("Saved", parcelled(contact, ContactUsState.CREATOR).getLastScreenContent()!!.sections[0].inquirytitle)
        assertEquals("Saved", parcelled(categories, CategoriesState.CREATOR).getLastCategories()!!.categories[0].name)
    }
}
