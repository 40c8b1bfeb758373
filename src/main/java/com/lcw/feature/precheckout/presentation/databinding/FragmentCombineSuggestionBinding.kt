package com.lcw.feature.precheckout.presentation.databinding

import androidx.viewbinding.ViewBinding
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/fragment_combine_suggestion.xml: the header, the suggested products and
 * the info line, as app.calberel.CalbeRelBinder finds them.
 */
class FragmentCombineSuggestionBinding(
    private val rootView: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val rvCombine: LcwRecyclerView,
    val tvCombineInfo: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView
}
