package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_order_confirmation_thanks.xml, the thanks row of the order confirmation list (OrderConfirmationAdapter): its
 * root is the component view, held by the merged ReturnComponentBinding as type 18.
 */
object ItemOrderConfirmationThanksBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(18, inflater.inflate(R.layout.item_order_confirmation_thanks, parent, attachToParent))
}
