package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_checkout_delivery_info.xml, the delivery information row of the checkout list (CheckoutAdapter): its root is
 * the component view, held by the merged ReturnComponentBinding as type 3.
 */
object ItemCheckoutDeliveryInfoBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(3, inflater.inflate(R.layout.item_checkout_delivery_info, parent, attachToParent))
}
