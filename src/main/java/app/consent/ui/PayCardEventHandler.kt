/*
 * Turns values from the pay card screen's flows into navigation. Each value is cast to the type
 * that eventType selects, and null values are dropped. The rest pick a destination and a Bundle of
 * arguments for the fragment's navController. Payment details are tested in a fixed order, and
 * their 3-D Secure branch also clears the view model's errorState.
 */
package app.consent.ui

import android.os.Bundle
import androidx.core.os.bundleOf
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.dto.pay.OmanNetPayDTO
import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment
import kotlinx.coroutines.flow.FlowCollector
import payment.TamaraPaymentDetails

/**
 * Collects one of the pay card flows; [eventType] selects which:
 * 0 = error text, 1 = payment details, 2 = OmanNet payment.
 */
class PayCardEventHandler(
    private val fragment: PayCardFragment,
    private val eventType: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (eventType) {
            0 -> {
                // A null error text navigates nowhere; any other text opens the fail screen under
                // the errorText key.
                val errorText = value as String?
                if (errorText != null) {
                    val bundle = bundleOf("errorText" to errorText)
                    fragment.navController.navigate(R.id.navigation_open_fragment_fail, bundle)
                }
            }

            1 -> {
                val details = value as TamaraPaymentDetails?
                if (details != null) {
                    val message = details.message

                    when {
                        // Branch order decides the outcome: details flagged for 3-D Secure go
                        // there even when success or pending is also set, and success wins over
                        // pending.
                        details.requiresThreeDSecure -> {
                            val bundle = Bundle().apply {
                                putString("three_d_url_key", details.threeDSecureUrl)
                                // The held details are cleared before navigating, so a later
                                // collection of errorState does not receive them again.
                                fragment.viewModel.errorState.value = null
                                putParcelable("payment_method", fragment.paymentMethod)
                                // A 3-D Secure response needs a transaction id; a null one throws
                                // here before any navigation happens.
                                putInt("transaction_id", details.transactionId!!)
                            }
                            fragment.navController.navigate(
                                R.id.navigation_open_three_d_secure_from_pay_card,
                                bundle
                            )

                        }

                        details.success -> {
                            fragment.navController.navigate(
                                R.id.navigation_open_success_from_pay_card,
                                null
                            )
                        }

                        details.pending -> {
                            val bundle = Bundle().apply {
                                putString(
                                    "pendingText",
                                    message ?: fragment.getString(R.string.obremex_sdk_pending_text_message)
                                )
                            }
                            fragment.navController.navigate(
                                R.id.navigation_open_pending_from_pay_card,
                                bundle
                            )
                        }

                        else -> {
                            // Anything not 3-D Secure, success or pending is treated as a failure,
                            // and message may be null here.
                            val bundle = bundleOf("errorText" to message)
                            fragment.navController.navigate(R.id.navigation_open_fail_from_pay_card, bundle)
                        }
                    }
                }
            }

            else -> {
                // Every eventType other than 0 and 1 lands here.
                val dto = value as OmanNetPayDTO?
                if (dto != null) {
                    val bundle = Bundle().apply {
                        putString("payment_id", dto.paymentId)
                        putParcelable("payment_method", fragment.paymentMethod)
                    }
                    fragment.navController.navigate(R.id.navigation_open_omanNetOtpVerificationFragment_from_pay_card, bundle)
                }
            }
        }

    }

}
