/*
 * Collects flows from the fragment's view model and state manager, passing each to a handler built
 * from the fragment; each call suspends until its flow ends or its coroutine is cancelled.
 */
package app.checkout6

import kotlinx.coroutines.flow.collect

/**
 * Collection helpers for CheckoutFragment.
 * Collects uiEvents, checkoutStateFlow, loanFormFlow, and the Corvus Pay state events.
 */
internal suspend fun collectUiEvents(viewModel: CheckoutFragment) {
    viewModel.checkoutViewModel().uiEvents.collect(CheckoutEventHandler(viewModel))
}

internal suspend fun collectCheckoutState(viewModel: CheckoutFragment) {
    // The flag tells the shared update handler which flow fed it; collectLoanForm passes false.
    viewModel.checkoutViewModel().checkoutStateFlow.collect(CheckoutScreenUpdate(isCheckoutState = true, viewModel = viewModel))
}

internal suspend fun collectLoanForm(viewModel: CheckoutFragment) {
    viewModel.checkoutViewModel().loanFormFlow.collect(CheckoutScreenUpdate(isCheckoutState = false, viewModel = viewModel))
}

internal suspend fun collectSharedEvents(viewModel: CheckoutFragment) {
    viewModel.zendeMexStateManager.sharedEvents.collect(
        SharedDataAggregator(checkoutViewModel = viewModel)
    )
}
