package com.lcw.feature.precheckout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.footer.FooterComponentView
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwEditText
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_country.xml (CountryBindingFunction builds it): the header, the
 * title, the search field, the country list and the continue footer.
 */
class FragmentCountryBinding(
    private val rootView: LcwConstraintLayout,
    val clSearch: LcwConstraintLayout,
    val etSearch: LcwEditText,
    val fcCountry: FooterComponentView,
    val hcCountry: HeaderComponentView,
    val rvCountry: LcwRecyclerView,
    val tvSelectCountry: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    // The same views under the names the screen's state collectors read them by.
    val searchLayout: LcwConstraintLayout get() = clSearch
    val searchInput: LcwEditText get() = etSearch
    val continueButton: FooterComponentView get() = fcCountry
    val header: HeaderComponentView get() = hcCountry
    val titleText: LcwTextView get() = tvSelectCountry
}
