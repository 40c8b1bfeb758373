/*
 * Sends a fragment result bundle either to the checkout view model or to a popup dialog. The
 * branch is chosen by the trail value set at construction, and the request key is ignored. Trails
 * 0 to 3 each read their own success flag and send an action when it is set. When the flag is not
 * set, trails 0, 1 and 3 show the owner's popup, and trail 2 sends PaymentFailedEvent. Any other
 * trail value builds an address selection action from lists that are read differently depending on
 * the API level.
 */
package app.checkout6

import android.os.Build
import android.os.Bundle
import app.text.layout.BundleExtras

/**
 * Fragment result listener; [trail] selects which result this instance handles.
 */
class BundleResultCallback(
    val owner: CheckoutFragment,
    val trail: Int
) : Function2<String, Bundle, Unit> {
    override fun invoke(
        requestKey: String,
        bundle: Bundle
    ) {
        when (trail) {
            0 -> {
                // text may be null. The success path turns it into an empty string, while the
                // failure path passes it to the popup unchanged.
                val text = bundle.getString("MP3DText")
                when {
                    bundle.getBoolean("MPsuccessRedirectPath") -> {
                        owner.viewModel.onAction(OnMpValidationSuccess(text.orEmpty()))
                    }

                    else -> owner.showPopupDialog(text)
                }
            }

            1 -> when {
                bundle.getBoolean("MEsuccessRedirectPath") -> owner.viewModel.onAction(CloseEvent)
                else -> owner.showPopupDialog(null)
            }

            // If the flag is set but the bundle has no referenceNo, nothing is dispatched.
            2 -> if (bundle.getBoolean("successRedirectPath")) {
                when {
                    else -> bundle.getString("referenceNo")
                        ?.let {
                            owner.viewModel.onAction(
                                PaymentReferenceEvent(it)
                            )
                        }
                }
            } else {
                owner.viewModel.onAction(PaymentFailedEvent)
            }

            3 -> when {
                bundle.getBoolean("RESULT_STATUS", false) -> {
                    owner.viewModel.onAction(CardPointInfoSerializer)
                    return
                }

                else -> owner.showPopupDialog(null)
            }

            else -> {
                val addressSelectionType = bundle.getString("ARG_ADDRESS_SELECTION_TYPE")
                // On API 33 and above the lists come from BundleExtras, and below that from
                // getParcelableArrayList. A null from either path becomes an empty list.
                val addressList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtras.getAddressList(bundle)
                } else {
                    bundle.getParcelableArrayList("ARG_ADDRESS_LIST")
                } ?: ArrayList()
                val invoiceList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    BundleExtras.getInvoiceList(bundle)
                } else {
                    bundle.getParcelableArrayList("ARG_INVOICE_LIST")
                } ?: ArrayList()
                // valueOf throws IllegalArgumentException if the stored type string names no
                // AddressSelectionType constant. The selected address falls back to -1 when it is
                // absent.
                owner.viewModel.onAction(
                    OnAddressSelect(
                        AddressSelectionType.valueOf(addressSelectionType.orEmpty()),
                        bundle.getLong("ARG_SELECTED_ADDRESS", -1),
                        addressList,
                        invoiceList
                    )
                )
            }
        }
    }
}
