package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.feature.checkout.presentation.databinding.requiredView
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/item_order_summary.xml: a plain order summary row, its title and value. */
class ItemOrderSummaryBinding(
    private val rootView: LcwConstraintLayout,
    val tvTitle: LcwTextView,
    val tvValue: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderSummaryBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.tvTitle),
            view.requiredView(R.id.tvValue),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_order_summary, parent, attachToParent))
    }
}
