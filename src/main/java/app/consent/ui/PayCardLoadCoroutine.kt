/*
 * Each suspend function collects one view model flow: errorFlow goes to error-text handling,
 * errorState to payment details and eventFlow to OmanNet handling.
 */
package app.consent.ui

import com.obremex.obremex_sdk.ui.payment_methods.common.card.PayCardFragment

class PayCardLoadCoroutine(private val fragment: PayCardFragment) {

    suspend fun loadEventSavedCard() {
        fragment.viewModel.errorFlow.collect(PayCardEventHandler(fragment, 0))
    }

    suspend fun loadEventErrorCard() {
        fragment.viewModel.errorState.collect(PayCardEventHandler(fragment, 1))
    }

    suspend fun loadEventPayCard() {
        fragment.viewModel.eventFlow.collect(PayCardEventHandler(fragment, 2))
    }
}
