package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.belrator.android.R
import com.google.gson.Gson

/** The Oblevia code screen's navigation (as the navigation graph's safe args give it): to the result screen, with the answer. */
class ObleviaOtpVerificationFragmentDirections private constructor() {
    private data class ToPaymentResultFragment(val response: TransactionMoreResponse) : NavDirections {
        override val actionId: Int
            get() = R.id.navigation_open_success_from_oblevia_otp
        override val arguments: Bundle
            get() = bundleOf("payResponse" to Gson().toJson(response))
    }

    companion object {
        fun actionObleviaOtpVerificationFragmentToPaymentResultFragment(response: TransactionMoreResponse): NavDirections =
            ToPaymentResultFragment(response)
    }
}
