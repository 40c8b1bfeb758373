/*
 * Reads the geo-blocking flag and the common config's IBAN pattern into the payment view model's
 * state. It then collects refund options in the view model's scope, handing each result to
 * onRefundOptionsResult.
 */
package app.checkout.returns

import androidx.lifecycle.viewModelScope
import flowext.onEachValue
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update
import viewmodelflow.resultFlow

internal suspend fun ReturnPaymentViewModel.observeGeoBlocking() {
    val isGeoBlocking = flagReader.isFlagEnabled("isGeoBlockingEnabled")
    _uiState.update { state ->
        state.copy(
            isGeoBlocking = isGeoBlocking,
            ibanRegex =
                configRepository.fetchCommonConfig()
                    .validationConfig
                    .ibanRegex,
        )
    }
    onEachValue(
        { result -> onRefundOptionsResult(result) },
        resultFlow(request = { fetchRefundOptions() }),
    ).launchIn(viewModelScope)
}
