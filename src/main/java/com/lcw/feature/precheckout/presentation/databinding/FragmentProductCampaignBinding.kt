package com.lcw.feature.precheckout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwRecyclerView

/** View binding of layout/fragment_product_campaign.xml: the campaign list. */
class FragmentProductCampaignBinding(
    private val rootView: LcwConstraintLayout,
    val rvCampaign: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = FragmentProductCampaignBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.rvCampaign),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.fragment_product_campaign, parent, attachToParent))
    }
}
