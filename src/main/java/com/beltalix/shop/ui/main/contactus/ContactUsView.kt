/*
 * Shows the contact-us screen as a platform Fragment that serves as the MVP view for
 * ContactUsPresenter. onCreateView inflates the layout and creates the presenter. onViewCreated
 * subscribes the presenter with any state found in the saved Bundle, and onDestroyView
 * unsubscribes it. The presenter calls setScreenContent, which copies titles, labels and details
 * from the response's first section into the layout. It also wires the inquiry buttons and the
 * social icons to open their links through onSocialClicked.
 */
package com.beltalix.shop.ui.main.contactus

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.information.ContactUsResponse
import com.beltalix.shop.ui.checkout.CheckoutView
import com.beltalix.shop.util.Const

class ContactUsView : Fragment(), ContactUsContract.View {

    /**
     * Assigned only in onCreateView; reading it before that throws.
     */
    private lateinit var presenter: ContactUsContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The framework supplies the inflater; a null inflater makes the cast to View throw.
        val fragmentLayout = inflater?.inflate(R.layout.contact_us_activity, container, false) as View
        // Each created view gets a new presenter, which holds no content until onViewCreated
        // subscribes it.
        presenter = ContactUsPresenter()
        return fragmentLayout
    }

    override fun onViewCreated(view: android.view.View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On a first launch savedInstanceState is null, so state is null and the presenter fetches
        // the content; a state found under Const.contactUs lets the presenter reuse its stored
        // response.
        val state = savedInstanceState?.getParcelable<ContactUsContract.State>(Const.contactUs)
        // Subscribing after the layout exists means setScreenContent can find its widgets, even
        // when a restored state makes the presenter call it at once.
        presenter.subscribe(this, state)

    }

    override fun onSaveInstanceState(outState: Bundle?) {
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the view, so a fetch that finishes later does not reach a fragment without a
        // layout.
        presenter.unSubscribe()
    }

    override fun setScreenContent(contactUsResponse: ContactUsResponse) {
        // view is the root returned by onCreateView. Every field comes from sections[0], so an
        // empty sections list throws here before any widget is filled.
        view.findViewById<TextView>(R.id.tvInquiryTitle).apply {
            text = contactUsResponse.sections[0].inquirytitle
        }

        view.findViewById<Button>(R.id.btFirstInquiryText).apply {
            text = contactUsResponse.sections[0].firstinquirytext
        }
        // Each listener captures this call's response, so a click opens the link from the content
        // shown when the listener was set; a later call replaces the listener.
        view.findViewById<Button>(R.id.btFirstInquiryText).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].firstinquirylink)
            }
        })
        view.findViewById<Button>(R.id.btSecondInquiryText).apply {
            text = contactUsResponse.sections[0].secondinquirytext
        }
        view.findViewById<Button>(R.id.btSecondInquiryText).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].secondinquirylink)
            }
        })
        view.findViewById<Button>(R.id.btThirdInquiryText).apply {
            text = contactUsResponse.sections[0].thirdinquirytext
        }
        view.findViewById<Button>(R.id.btThirdInquiryText).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].thirdinquirylink)
            }
        })
        view.findViewById<Button>(R.id.btForthInquiryText).apply {
            text = contactUsResponse.sections[0].fourthinquirytext
        }
        view.findViewById<Button>(R.id.btForthInquiryText).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].firstinquirylink)
            }
        })
        // The contact blocks only display text and get no click handling.
        view.findViewById<TextView>(R.id.tvFirstContactTitle).apply {
            text = contactUsResponse.sections[0].firstcontacttitle
        }
        view.findViewById<TextView>(R.id.tvFirstContactLabel).apply {
            text = contactUsResponse.sections[0].firstcontactlabel
        }
        view.findViewById<TextView>(R.id.tvFirstContactDetails).apply {
            text = contactUsResponse.sections[0].firstcontacdetails
        }
        view.findViewById<TextView>(R.id.tvFirstContactDescription).apply {
            text = contactUsResponse.sections[0].firstcontacdescription
        }
        view.findViewById<TextView>(R.id.tvSecondContactTitle).apply {
            text = contactUsResponse.sections[0].secondcontacttitle
        }
        view.findViewById<TextView>(R.id.tvSecondContactLabel).apply {
            text = contactUsResponse.sections[0].secondcontactlabel
        }
        view.findViewById<TextView>(R.id.tvSecondContactDetails).apply {
            text = contactUsResponse.sections[0].secondcontacdetails
        }
        view.findViewById<TextView>(R.id.tvSecondContactDescription).apply {
            text = contactUsResponse.sections[0].secondcontacdescription
        }

        // The social icons get no text, only a handler that opens the matching link from the first
        // section.
        view.findViewById<ImageButton>(R.id.ibFacebook).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].facebook)
            }
        })

        view.findViewById<ImageButton>(R.id.ibYoutube).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].youtube)
            }
        })

        view.findViewById<ImageButton>(R.id.ibTwitter).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].twitter)
            }
        })

        view.findViewById<ImageButton>(R.id.ibInstgram).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View) {
                onSocialClicked(contactUsResponse.sections[0].instagram)
            }
        })

    }

    /**
     * Opens the link through CheckoutView.start with the host activity. The fragment must be
     * attached, because start takes a non-null activity.
     */
    fun onSocialClicked(comingLink: String) {
        CheckoutView.start(activity, comingLink)

    }

}
