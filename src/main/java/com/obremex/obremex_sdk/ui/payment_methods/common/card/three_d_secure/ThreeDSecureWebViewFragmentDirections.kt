package com.obremex.obremex_sdk.ui.payment_methods.common.card.three_d_secure

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.belrator.android.R
import com.obremex.obremex_sdk.domain.model.PaymentMethod

/**
 * The 3-D Secure screen's navigation (as the navigation graph's safe args give it): to the pending
 * screen with the transaction and the method, or, with no connection, to the pending screen in its
 * internet-issue mode (the SDK's graph has no separate disconnected screen; navigateToInternetIssue
 * takes the same way).
 */
class ThreeDSecureWebViewFragmentDirections private constructor() {
    private data class ToPendingFragment(val transactionId: Int, val paymentMethod: PaymentMethod) : NavDirections {
        override val actionId: Int
            get() = R.id.navigation_open_pending_form_three_d_secure
        override val arguments: Bundle
            get() = bundleOf("transaction_id" to transactionId, "payment_method" to paymentMethod)
    }

    private object ToDisconnectedFragment : NavDirections {
        override val actionId: Int
            get() = R.id.navigation_open_pending_form_three_d_secure
        override val arguments: Bundle
            get() = bundleOf("internet_issue" to true)
    }

    companion object {
        fun actionThreeDSecureWebViewFragmentToPendingFragment(transactionId: Int, paymentMethod: PaymentMethod): NavDirections =
            ToPendingFragment(transactionId, paymentMethod)

        fun actionThreeDSecureWebViewFragmentToDisconnectedFragment(): NavDirections = ToDisconnectedFragment
    }
}
