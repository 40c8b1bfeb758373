package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod

/** The Oblevia screen's navigation (as the navigation graph's safe args give it): to the code step, with the method and the chosen plan. */
class ObleviaFragmentDirections private constructor() {
    private data class ToObleviaPhoneCheck(val paymentMethod: PaymentMethod, val installments: Any?) : NavDirections {
        override val actionId: Int
            get() = R.id.navigation_open_otp_from_oblevia
        override val arguments: Bundle
            get() = bundleOf("payment_method" to paymentMethod, "installments" to installments)
    }

    companion object {
        fun actionObleviaToObleviaPhoneCheck(paymentMethod: PaymentMethod, installments: Any?): NavDirections =
            ToObleviaPhoneCheck(paymentMethod, installments)
    }
}
