package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwImageView
import com.lcw.widget.LcwRecyclerView
import com.lcw.widget.LcwTextView

/**
 * View binding of layout/item_order_summary_with_collapsing_layout.xml: an order summary row with
 * its detail lines and the arrow that opens them.
 */
class ItemOrderSummaryWithCollapsingLayoutBinding(
    private val rootView: LcwConstraintLayout,
    val titleTextView: LcwTextView,
    val valueTextView: LcwTextView,
    val summaryArrow: LcwImageView,
    val collapsingRecyclerView: LcwRecyclerView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderSummaryWithCollapsingLayoutBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.titleTextView),
            view.requiredView(R.id.valueTextView),
            view.requiredView(R.id.summaryArrow),
            view.requiredView(R.id.collapsingRecyclerView),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_order_summary_with_collapsing_layout, parent, attachToParent))
    }
}
