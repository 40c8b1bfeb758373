package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_chekcout_delivery_type.xml, the delivery type row of the checkout list (CheckoutAdapter): its root is
 * the component view, held by the merged ReturnComponentBinding as type 8.
 */
object ItemChekcoutDeliveryTypeBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(8, inflater.inflate(R.layout.item_chekcout_delivery_type, parent, attachToParent))
}
