/*
 * Each function collects one EasyPaisa view-model flow into an EasyPaisaCallback, and the kind
 * given sets how emitted values are handled. Each call suspends while it collects.
 */
package app.payment.easypaisa

import com.obremex.obremex_sdk.ui.payment_methods.pk.easypaisa.EasyPaisaFragment

/**
 * Kinds 0 to 3 used here match the callback's branches: error text, string resource, payment
 * details and form validity.
 */
internal suspend fun collectErrorTexts(fragment: EasyPaisaFragment) {
    fragment.viewModel.errorFlow.collect(EasyPaisaCallback(fragment, 0))
}

internal suspend fun collectStringResources(fragment: EasyPaisaFragment) {
    fragment.viewModel.stringFlow.collect(EasyPaisaCallback(fragment, 1))
}

internal suspend fun collectPaymentDetails(fragment: EasyPaisaFragment) {
    fragment.viewModel.detailsFlow.collect(EasyPaisaCallback(fragment, 2))
}

internal suspend fun collectFormValidity(fragment: EasyPaisaFragment) {
    fragment.viewModel.formFlow.collect(EasyPaisaCallback(fragment, 3))
}
