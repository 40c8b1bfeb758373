package com.lcw.feature.checkout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.view.header.HeaderComponentView
import com.lcw.uicomponent.slidedown.SliderDownMessageView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/**
 * View binding of layout/fragment_complete_return.xml, as FragmentCompleteReturnBinder builds it;
 * CompleteReturnFragment reads the rows' list as [recyclerView].
 */
class FragmentCompleteReturnBinding(
    private val root: LcwConstraintLayout,
    val headerComponentView: HeaderComponentView,
    val rvCompleteReturn: LcwRecyclerView,
    val slideDown: SliderDownMessageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = root

    val recyclerView: LcwRecyclerView get() = rvCompleteReturn

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentCompleteReturnBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.headerComponentView),
            view.requiredView(R.id.rvCompleteReturn),
            view.requiredView(R.id.slideDown),
        )
    }
}
