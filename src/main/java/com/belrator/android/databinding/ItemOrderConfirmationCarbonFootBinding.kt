package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_order_confirmation_carbon_foot.xml, the carbon footprint row of the order confirmation list (OrderConfirmationAdapter): its
 * root is the component view, held by the merged ReturnComponentBinding as type 14.
 */
object ItemOrderConfirmationCarbonFootBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(14, inflater.inflate(R.layout.item_order_confirmation_carbon_foot, parent, attachToParent))
}
