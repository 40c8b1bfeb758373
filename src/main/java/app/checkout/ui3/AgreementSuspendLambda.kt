/*
 * Rebuilds UI state for a wishlist dialog and for the checkout screen. Each method reads a state
 * holder's current value, derives a new value and commits it with compareAndSet, and it loops
 * until no other writer changed the value in between. clarificationFlag pairs the dialog's UI data
 * with a feature flag. paymentTypeWarning and cardAgreement both build a new agreement entry and
 * put it in the checkout list, either at the position of the existing entry or at the end.
 * paymentTypeWarning runs its side effects only after a successful commit, while cardAgreement
 * calls addConfirmContractsWarning inside the loop before its commit.
 */
package app.checkout.ui3

import analytics.events.FeatureFlagReader
import app.checkout.model.CheckoutComponentType
import app.checkout.model.CheckoutUiModel
import app.checkout.model.PayuCardInfoUiModel
import app.checkout6.CheckoutViewModel
import app.checkout6.ScrollToTopEvent
import com.lcw.feature.checkout.domain.model.checkout.creditcard.PickPaymentUiModel

class AgreementSuspendLambda {

    suspend fun clarificationFlag(vm: PelsaBexWishListDialogViewModel, flagRepo: FeatureFlagReader) {
        // A null uiState returns at once and leaves dialogState untouched.
        val data = vm.uiState.value ?: return
        // Retries until the state is replaced without a concurrent change.
        while (true) {
            val state = vm.dialogState
            val current = state.value
            // The flag is read again on every retry, so the committed state carries the value read
            // in the winning attempt.
            val flag = flagRepo.isFlagEnabled("isClarificationTextEnabled")
            val next = PelsaBexWishListDialogUiState(data, flag)
            if (state.compareAndSet(current, next)) {
                return
            }
        }
    }

    /**
     * Example: [A, WARNING, AGREEMENT, B] filters to [A, AGREEMENT, B], agreementIndex is 1, and
     * the result is [A, newAgreement, B].
     */
    suspend fun paymentTypeWarning(vm: CheckoutViewModel, data: PickPaymentUiModel) {
        while (true) {
            val state = vm.checkoutState
            val current = state.value
            val warningIndex = current.checkoutList.indexOfFirst { item ->
                item.checkoutComponentType == CheckoutComponentType.CHECKOUT_PAYMENT_TYPE_WARNING
            }
            // filter drops every warning entry, not only the first; with no warning the same list
            // is reused unchanged.
            val filtered = if (warningIndex != -1) {
                current.checkoutList.filter { item ->
                    item.checkoutComponentType != CheckoutComponentType.CHECKOUT_PAYMENT_TYPE_WARNING
                }
            } else {
                current.checkoutList
            }
            // The index is taken from the filtered list so that it matches the take/drop splice
            // below.
            val agreementIndex = filtered.indexOfFirst { item ->
                item.checkoutComponentType == CheckoutComponentType.CHECKOUT_AGREEMENT
            }
            val agreementModel = vm.checkoutDependencies
                .agreementBuilder
                .buildAgreement(
                    current.illuminatingText,
                    data.agreementInfo,
                    data.orderSummaryInfo
                )
            val agreementItem = CheckoutUiModel(
                checkoutComponentType = CheckoutComponentType.CHECKOUT_AGREEMENT,
                agreementUiModel = agreementModel
            )
            // The existing agreement entry is replaced in place; otherwise it is appended.
            val newList = if (agreementIndex != -1) {
                // take(i) + item + drop(i + 1) swaps only the first agreement entry, and any later
                // duplicates stay in the list.
                val left = filtered.take(agreementIndex)
                val combined = left + agreementItem
                combined + filtered.drop(agreementIndex + 1)
            } else {
                filtered + agreementItem
            }
            // The summary, totals and texts are overwritten wholesale from the shopping cart's
            // order summary.
            val os = data.shoppingCart.orderSummary
            val baseState = current.copy(
                checkoutList = newList,
                summaryItems = os.summaryItems,
                extraItems = os.extraItems,
                subtotalText = os.subtotalText,
                totalText = os.totalText,
                titleText = os.titleText,
                currencyText = os.currencyText,
                noteText = os.noteText,
                pickPaymentUiModel = data,
                paymentInfo = current.paymentInfo.copy(
                    paymentTypeWarning = true
                )
            )
            // Agreement acceptance is reset and the scroll event is posted only after the commit
            // succeeds, so a retry does not repeat them.
            if (state.compareAndSet(current, baseState)) {
                vm.setAgreementAccepted(false)
                vm.uiEventChannel.postEvent(ScrollToTopEvent)
                return
            }
        }
    }

    /**
     * Uses the same splice as paymentTypeWarning but leaves warnings and the order summary alone.
     * Example: [A, B] with no agreement entry becomes [A, B, newAgreement].
     */
    suspend fun cardAgreement(vm: CheckoutViewModel, data: PayuCardInfoUiModel) {
        while (true) {
            val state = vm.checkoutState
            val current = state.value
            val filtered = current.checkoutList
            val agreementIndex = filtered.indexOfFirst { item ->
                item.checkoutComponentType == CheckoutComponentType.CHECKOUT_AGREEMENT
            }
            // The agreement is built from the card data passed to this call.
            val payuData = data
            val agreementModel = vm.checkoutDependencies
                .agreementBuilder
                .buildAgreement(
                    current.illuminatingText,
                    payuData.agreementInfo,
                    payuData.orderSummaryInfo
                )
            val agreementItem = CheckoutUiModel(
                checkoutComponentType = CheckoutComponentType.CHECKOUT_AGREEMENT,
                agreementUiModel = agreementModel
            )
            val newList = if (agreementIndex != -1) {
                val left = filtered.take(agreementIndex)
                (left + agreementItem) + filtered.drop(agreementIndex + 1)
            } else {
                filtered + agreementItem
            }
            // This runs inside the loop before compareAndSet, so each failed attempt calls it
            // again.
            vm.addConfirmContractsWarning()
            val baseState = current.copy(
                checkoutList = newList,
                payuCardData = data
            )
            // After a lost race, the whole derivation, including the agreement build, is redone
            // from the new value.
            if (state.compareAndSet(current, baseState)) {
                return
            }
        }
    }
}
