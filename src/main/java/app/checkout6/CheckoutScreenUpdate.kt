/*
 * Applies one update to a CheckoutFragment's views, chosen by the integer kind. Kind 0 renders a
 * full CheckoutState into the three list adapters and the binding views, and kind 1 sets only the
 * delivery-type summary text. Any other kind treats data as a CheckoutErrorType, which either
 * opens an error dialog or sends an event to the view model. Data is cast to the type that matches
 * kind without a check, so a mismatched pair throws ClassCastException when run executes. Because
 * it writes to views, run is meant to execute on the main thread.
 */
package app.checkout6

import androidx.core.view.isVisible
import app.util4.DialogHelper
import app.util8.fromHtml
import app.util8.capitalizeWords
import app.views.bindText
import scope.CheckoutErrorType

class CheckoutScreenUpdate(
    private val kind: Int,
    private val data: Any,
    private val fragment: CheckoutFragment,
) : java.lang.Runnable {
    override fun run() {
        val fragment = fragment
        when (kind) {
            0 -> {
                val state = data as CheckoutState
                with(fragment.binding) {
                    fragment.addressAdapter.submitList(state.checkoutList)
                    fragment.orderSummaryAdapter.submitList(state.orderSummaryList)
                    fragment.promotionMessageAdapter.submitList(state.orderSummaryMessageList)
                    p.text = state.totalDiscount.fromHtml()
                    p.contentDescription = state.totalDiscountAccessibilityDesc
                    q.bindText(state.totalDiscountTitle.fromHtml())
                    s.text = state.totalAmount.fromHtml()
                    s.contentDescription = state.totalAmountAccessibilityDesc
                    n.bindText(state.totalAmountTitle.fromHtml())
                    // The discount row hides when the discount string is empty, so "" hides l and
                    // any other text shows it.
                    l.isVisible = state.totalDiscount.isNotEmpty()
                    e.isVisible = state.isOrderSummaryVisible
                    g.rotation = state.orderSummaryArrow
                    // Messages show only while the summary is expanded and at least one message
                    // exists.
                    f.isVisible =
                        state.isOrderSummaryVisible && state.orderSummaryMessageList.isNotEmpty()
                    fragment.updateMasterPassCard(state.masterPassCreditCardUIModel)
                    b.b.isVisible = state.deliveryInfoComponent != null
                    b.c.text = state.deliveryInfoComponent?.componentHtml?.fromHtml()

                    // The exception popup is shown only once
                    if (!CheckoutFragment.exceptionDialogShown) {
                        // The flag is static on CheckoutFragment and shared by every instance. It
                        // is set only after a popup is actually opened, so states without a popup
                        // leave it unset.
                        state.popupComponent?.let { exceptionPopUp ->
                            fragment.openAdditionalPopUp(exceptionPopUp)
                            CheckoutFragment.exceptionDialogShown = true
                        }
                    }
                }
            }

            1 -> {
                val deliveryTypeState = data as DeliveryTypeViewState
                fragment.binding.run {
                    r.bindText(deliveryTypeState.orderSummaryText.capitalizeWords())
                }
            }

            else -> {
                when (data as CheckoutErrorType) {
                    CheckoutErrorType.GeneralError -> {
                        DialogHelper.newGeneralErrorDialog()
                            .show(
                                fragment.childFragmentManager,
                                "GeneralErrorDialogFragment"
                            )
                    }

                    CheckoutErrorType.SessionError -> {
                        fragment.getViewModel().onEvent(BasketArgs)
                    }

                    CheckoutErrorType.NoError -> Unit
                }
            }
        }
    }
}
