package app.clicks

import app.feature.state.UpdateStoreAddressFragment

/** The store address sheet's save button: with both receiver fields valid, the address is updated with them. */
class SaveAddressClickAction(private val fragment: UpdateStoreAddressFragment) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        binding.nameField.validate()
        binding.phoneField.validate()
        if (binding.nameField.isValid && binding.phoneField.isValid()) {
            fragment.viewModel.updateAddress(binding.nameField.text, binding.phoneField.getPhoneNumber())
        }
    }
}
