package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.belrator.android.R
import com.lcw.widget.LcwTextView

/** View binding of layout/item_order_summary_message.xml: one promotion message of the order summary. */
class ItemOrderSummaryMessageBinding(val tvMessage: LcwTextView) : ViewBinding {
    override fun getRoot(): LcwTextView = tvMessage

    companion object {
        @JvmStatic
        fun bind(view: View) = ItemOrderSummaryMessageBinding(view as LcwTextView)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            bind(inflater.inflate(R.layout.item_order_summary_message, parent, attachToParent))
    }
}
