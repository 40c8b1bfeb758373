/*
 * Acts on values from a fragment's view model flows, with kind choosing how each value is read.
 * Kind 0 turns a non-null error text into navigation to the failure screen. Kind 1 shows
 * installment data and fills the offer spinner. Any other kind stores the phone number and
 * transaction reference in the fragment's arguments and navigates to OTP entry.
 */
package app.oblevia

import app.functions.TextFormatter
import app.ui.binding.ObleviaFragmentBinding
import com.belrator.android.R
import com.obremex.obremex_sdk.data.model.response.oblevia.installments.ObleviaInstallmentsResponse
import com.obremex.obremex_sdk.data.model.response.oblevia.pay.ObleviaPayDTO
import com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.ObleviaFragment
import kotlinx.coroutines.flow.FlowCollector

class ObleviaCollector(
    val fragment: ObleviaFragment,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val error = value as String?
                if (error != null) {
                    val args = TextFormatter.bundleOf("errorText", error)
                    fragment.M1().navigate(R.id.navigation_open_fragment_fail, args)
                }
            }

            1 -> {
                val res = value as ObleviaInstallmentsResponse?
                if (res != null) {
                    fragment.showInstallments(res.installmentData)

                    res.offers?.let { offers ->
                        val offerNames = arrayListOf<String>()
                        // titledOffers and offerNames use the same non-null-title filter and keep
                        // the same order, so a spinner position indexes titledOffers directly.
                        // Offers [A, untitled, B] give names [A, B], and position 1 picks B's id.
                        val titledOffers = offers.filter { it?.title != null }
                        offers.forEach { offer ->
                            val offerTitle = offer?.title
                            if (offerTitle != null) {
                                offerNames.add(offerTitle)
                            }
                        }
                        (fragment.L1() as ObleviaFragmentBinding).spinner.setItems(offerNames)

                        (fragment.L1() as ObleviaFragmentBinding).spinner.setOnSpinnerItemSelectedListener<String> { _, _, position, _ ->
                            // The offer chosen: its own plans replace the list.
                            (fragment.O1() as ObleviaViewModel).getObleviaOffers(fragment.paymentMethod!!, titledOffers[position]?.id)
                        }
                    }
                }
            }

            else -> {
                // This branch casts without a null check, so the value must be non-null, and its
                // reference must be non-null too.
                val data = value as ObleviaPayDTO
                // The number is stored as "+2" followed by the edit text's contents. If arguments
                // is null, both puts are skipped and navigate receives null.
                fragment.arguments?.putString("mobileNumber", "+2" + (fragment.L1() as ObleviaFragmentBinding).editText.text)
                fragment.arguments?.putString("transactionReference", data.reference!!)
                fragment.M1().navigate(R.id.navigation_open_otp_from_oblevia, fragment.arguments)
            }
        }
    }
}
