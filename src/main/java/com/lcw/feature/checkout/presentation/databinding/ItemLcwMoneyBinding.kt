package com.lcw.feature.checkout.presentation.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwConstraintLayout
import com.lcw.widget.LcwTextView

/** View binding of layout/item_lcw_money.xml: one wallet transaction's description, kind, amount and date. */
class ItemLcwMoneyBinding(
    private val rootView: LcwConstraintLayout,
    val tvDescription: LcwTextView,
    val tvLcwRefundMoney: LcwTextView,
    val tvAmount: LcwTextView,
    val tvDate: LcwTextView,
) : ViewBinding {
    override fun getRoot(): LcwConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemLcwMoneyBinding(
            view as LcwConstraintLayout,
            view.requiredView(R.id.tvDescription),
            view.requiredView(R.id.tvLcwRefundMoney),
            view.requiredView(R.id.tvAmount),
            view.requiredView(R.id.tvDate),
        )

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_lcw_money, parent, attachToParent))
    }
}
