package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwTextView

/** View binding of layout/item_order_summary_list_cargo.xml: the cargo row, with its shipping info icon. */
class ItemOrderSummaryListCargoBinding(
    private val rootView: LcwConstraintLayout,
    val tvTitle: LcwTextView,
    val tvValue: LcwTextView,
    val ivInfoMessageForShipping: LcwImageView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderSummaryListCargoBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.tvTitle),
            view.requiredView(R.id.tvValue),
            view.requiredView(R.id.ivInfoMessageForShipping),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_order_summary_list_cargo, parent, attachToParent))
    }
}
