package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_order_confirmation_pay_attention.xml, the pay attention row of the order confirmation list (OrderConfirmationAdapter): its
 * root is the component view, held by the merged ReturnComponentBinding as type 16.
 */
object ItemOrderConfirmationPayAttentionBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(16, inflater.inflate(R.layout.item_order_confirmation_pay_attention, parent, attachToParent))
}
