package com.lcw.feature.precheckout.presentation.databinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwButtonPrimary
import com.lcw.widget.LcwButtonSecondary
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwLinearLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/fragment_explore_result.xml. */
class FragmentExploreResultBinding(
    private val rootView: LcwLinearLayout,
    @JvmField val closeButton: LcwImageView,
    @JvmField val titleText: LcwTextView,
    @JvmField val bodySizeText: LcwTextView,
    @JvmField val descriptionText: LcwTextView,
    @JvmField val actionButton: LcwButtonPrimary,
    @JvmField val exploreAgainButton: LcwButtonSecondary,
) : ViewBinding {
    override fun getRoot(): LcwLinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): FragmentExploreResultBinding = FragmentExploreResultBinding(
            rootView as LcwLinearLayout,
            rootView.requiredView(R.id.closeButton),
            rootView.requiredView(R.id.titleText),
            rootView.requiredView(R.id.bodySizeText),
            rootView.requiredView(R.id.descriptionText),
            rootView.requiredView(R.id.actionButton),
            rootView.requiredView(R.id.exploreAgainButton),
        )
    }
}
