package com.lcw.feature.precheckout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_region.xml, as RegionBindingFunction builds it. */
class FragmentRegionBinding(
    private val rootView: LcwConstraintLayout,
    val hcRegion: HeaderComponentView,
    val llCountry: LcwLinearLayout,
    val llLanguage: LcwLinearLayout,
    val tvCountryTitle: LcwTextView,
    val tvCountryValue: LcwTextView,
    val tvLanguageTitle: LcwTextView,
    val tvLanguageValue: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
