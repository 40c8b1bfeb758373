/*
 * Starts loading the payment step and the payment data, then writes two feature flags into the
 * checkout state. Each load runs as its own coroutine in viewModelScope, so invoke returns without
 * waiting and their result handlers may run after the flag update.
 */
package app.checkout6

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

class LoadPaymentStateCoroutine(private val viewModel: CheckoutViewModel) {
    public suspend fun invoke() {
        viewModel.executeFlow { viewModel.setStepPayment() }
            .onEach { viewModel.onStepPaymentResult(it) }
            .launchIn(viewModel.viewModelScope)
        // Runs independently of the first load; neither waits for the other.
        viewModel.executeFlow { viewModel.getPaymentData() }
            .onEach { viewModel.onPaymentDataResult(it) }
            .launchIn(viewModel.viewModelScope)

        // Both flags are read again whenever the state changed in between and the update is retried.
        viewModel.checkoutState.update { state ->
            state.copy(
                isIdentityNumberEnabled = viewModel.toggleManager.isFlagEnabled("isIdentityNumberEnabled"),
                isBillingAddressSelectable = viewModel.toggleManager.isFlagEnabled("isBillingAddressSelectable")
            )
        }
    }
}
