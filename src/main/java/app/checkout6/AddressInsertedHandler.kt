/*
 * Turns one callback argument into a checkout action by kind: kind 2 sends CompleteObreMex with
 * the argument as a string map, and every other kind sends InsertAddress with it as an
 * AddressUiModel, so a wrong type throws ClassCastException.
 */
package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/**
 * kind 0: inserted address, 1: inserted pick point address,
 * 2: payment response map, otherwise: inserted billing address.
 */
class AddressInsertedHandler(
    private val viewModel: CheckoutFragment,
    private val kind: Int
) : Function1<Any, Unit> {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> viewModel.checkoutViewModel.onAction(InsertAddress(value as AddressUiModel))
            1 -> viewModel.checkoutViewModel.onAction(InsertAddress(value as AddressUiModel))
            2 -> {
                // At runtime this cast checks only HashMap, not its key and value types.
                @Suppress("UNCHECKED_CAST")
                viewModel.checkoutViewModel.onAction(CompleteObreMex(value as HashMap<String, String>))
            }
            else -> viewModel.checkoutViewModel.onAction(InsertAddress(value as AddressUiModel))
        }
    }
}
