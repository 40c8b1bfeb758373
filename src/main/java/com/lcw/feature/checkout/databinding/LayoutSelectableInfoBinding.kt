package com.lcw.feature.checkout.databinding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView

/**
 * View binding of layout/layout_selectable_info.xml, a selectable row's radio icon and texts, under
 * the names the address and thank-you-note rows read (the ids OrderItemBinding binds).
 */
class LayoutSelectableInfoBinding(
    private val rootView: View,
    @JvmField val descriptionView: ImageView,
    @JvmField val shippingTimeView: View,
    @JvmField val selectIconView: TextView,
    @JvmField val dateAreaView: TextView,
    @JvmField val shippingTimeTitleView: TextView,
    @JvmField val titleView: TextView,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View) = LayoutSelectableInfoBinding(
            rootView,
            rootView.requiredView(R.id.ivSelect),
            rootView.requiredView(R.id.llDateArea),
            rootView.requiredView(R.id.tvDescription),
            rootView.requiredView(R.id.tvEstimatedShippingTime),
            rootView.requiredView(R.id.tvEstimatedShippingTimeTitle),
            rootView.requiredView(R.id.tvTitle),
        )
    }
}
