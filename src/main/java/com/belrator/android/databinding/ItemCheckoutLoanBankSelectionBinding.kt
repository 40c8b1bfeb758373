package com.belrator.android.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import app.view.binding.ReturnComponentBinding
import com.belrator.android.R

/**
 * View binding of layout/item_checkout_loan_bank_selection.xml, the loan bank selection row of the checkout list (CheckoutAdapter): its root is
 * the component view, held by the merged ReturnComponentBinding as type 4.
 */
object ItemCheckoutLoanBankSelectionBinding {
    @JvmStatic
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ReturnComponentBinding =
        ReturnComponentBinding(4, inflater.inflate(R.layout.item_checkout_loan_bank_selection, parent, attachToParent))
}
