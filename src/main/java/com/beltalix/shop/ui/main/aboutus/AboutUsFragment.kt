/*
 * Shows the about-us text. On view creation it inflates the layout, makes a fresh presenter and
 * subscribes itself, which starts the load. The presenter later calls setScreenContent. Destroying
 * the view unsubscribes, so results that arrive afterwards are dropped.
 */
package com.beltalix.shop.ui.main.aboutus

import android.app.Fragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.beltalix.shop.R
import com.beltalix.shop.businesslogic.information.AboutUsResponse

import org.jsoup.Jsoup

class AboutUsFragment : Fragment(), AboutUsContract.View {

    private lateinit var presenter: AboutUsContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentLayout = inflater?.inflate(R.layout.about_us_fragment, container, false) as View
        presenter = AboutUsPresenter()
        // subscribe fetches at once, so the presenter must be assigned before this call.
        presenter.subscribe(this)
        return fragmentLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.unSubscribe()
    }

    override fun setScreenContent(aboutUsResponse: AboutUsResponse) {

        // view!! needs the fragment's view to exist, and the presenter only calls here while
        // subscribed. Jsoup parses the description as HTML and keeps its plain text, so tags are
        // removed and entities such as &amp; are decoded.
        view!!.findViewById<TextView>(R.id.tvAboutUsContent).apply {
            this.text = Jsoup.parse(aboutUsResponse.infoPage.description).text()
        }
    }
}
