package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_checkout_agreement.xml, the agreement row of the checkout list (CheckoutAdapter): its root is
 * the component view, held by the merged ReturnComponentBinding as type 0.
 */
object ItemCheckoutAgreementBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(0, inflater.inflate(R.layout.item_checkout_agreement, parent, attachToParent))
}
