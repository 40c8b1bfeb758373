package app.checkout6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/**
 * kind 0: address from the add address dialog, 1: pick point address,
 * otherwise: billing address.
 */
class AddressUpdatedHandler(
    private val viewModel: CheckoutFragment,
    private val addressAction: CheckoutEffect,
    private val kind: Int
) : Function1<AddressUiModel, Unit> {
    /**
     * kind must match addressAction's class: 0 ShowAddAddressDialog, 1 ShowPickPointDialog,
     * otherwise ShowBillingAddressDialog. A mismatch throws ClassCastException.
     */
    override fun invoke(updatedAddress: AddressUiModel) {
        when (kind) {
            0 -> viewModel.checkoutViewModel.onAction(
                UpdateAddress(updatedAddress, (addressAction as ShowAddAddressDialog).type)
            )
            1 -> viewModel.checkoutViewModel.onAction(
                UpdateAddress(updatedAddress, (addressAction as ShowPickPointDialog).type)
            )
            else -> viewModel.checkoutViewModel.onAction(
                UpdateAddress(updatedAddress, (addressAction as ShowBillingAddressDialog).type)
            )
        }
    }
}
