package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_personal_number.xml, the personal number row of the checkout list (CheckoutAdapter): its root is
 * the component view, held by the merged ReturnComponentBinding as type 28.
 */
object ItemPersonalNumberBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(28, inflater.inflate(R.layout.item_personal_number, parent, attachToParent))
}
