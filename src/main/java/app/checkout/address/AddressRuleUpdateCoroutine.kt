/*
 * Runs one of two suspend callbacks on an AddressViewModel, chosen by kind at construction. Kind 0
 * rewrites the address rules of a loaded CountryAddressRule, showing or hiding rules 120 to 122
 * and defaulting an unset radio rule, then stores them in uiState. Any other kind treats the value
 * as an AuthResult: it derives shipping and billing address ids from changeType and the tab flag,
 * then either emits an OrderAddressUpdateEffect on a logged-in success or launches an
 * updateOrderAddress request in viewModelScope.
 */
package app.checkout.address

import androidx.lifecycle.viewModelScope
import app.auth.AuthResult
import app.booleans.orFalse
import app.numbers.orZero
import app.util.onEachResult
import com.lcw.feature.checkout.domain.model.address.CountryAddressRule
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.update

/**
 * Suspend callback of [AddressViewModel]: [kind] 0 applies a loaded [CountryAddressRule]
 * to the address rules, any other kind handles an [AuthResult].
 */
class AddressRuleUpdateCoroutine(
    private val viewModel: AddressViewModel,
    private val kind: Int,
) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val countryAddressRule = value as CountryAddressRule
                val addressRules = countryAddressRule.addressRules
                // Rule type 6 is answered through radio options
                val radioRule = addressRules.firstOrNull { it.type == 6 }
                val selectedId = radioRule?.selectedLocation?.id
                // Radio option 221 shows the rules 120, 121 and 122
                val isCompany = selectedId == 221L
                val updatedRules = addressRules.map { rule ->
                    val selectedLocation = rule.selectedLocation
                    // Hidden rules also lose their selected location, so for example selectedId 5
                    // turns rule 121 into isVisible false with selectedLocation null.
                    if (listOf(120, 121, 122).contains(rule.id)) {
                        rule.copy(
                            selectedLocation = if (isCompany) selectedLocation else null,
                            isVisible = isCompany
                        )
                    } else if (rule.type == 6) {
                        // A radio rule keeps any existing selection; only when it has none does
                        // its first option become the selection, and with no options it stays
                        // null. isCompany was computed before this default, so a defaulted option
                        // 221 does not show rules 120 to 122 in this pass.
                        val location = selectedLocation
                            ?: rule.radioOptions.firstOrNull()?.let { option ->
                                LocationEntityUiModel(id = option.id, name = option.name)
                            }
                        rule.copy(selectedLocation = location)
                    } else {
                        rule
                    }
                }
                // update applies the copy against the latest state and replaces only addressRules.
                viewModel.uiState.update { it.copy(addressRules = updatedRules) }
            }

            else -> {
                val result = value as AuthResult
                val changeType = viewModel.changeType
                val addressId = viewModel.addressId
                val uiState = viewModel.uiState
                val isShippingAddress = viewModel.isShippingAddress
                // Example: BILLING_CHANGEABLE yields a null shipping id; with SHIPPING_CHANGEABLE
                // or ORDER_CHANGEABLE, isShippingAddress true takes the selected address, while
                // false or null falls back to addressId.
                val shippingAddressId =
                    if (changeType != "SHIPPING_CHANGEABLE" && changeType != "ORDER_CHANGEABLE") {
                        null
                    } else if (isShippingAddress == true) {
                        uiState.value.selectedAddress.addressId
                    } else {
                        addressId
                    }
                // Mirror of the shipping rule: isShippingAddress false takes the selected address,
                // true or null uses addressId, and ORDER_CHANGEABLE fills both ids.
                val billingAddressId =
                    if (changeType != "BILLING_CHANGEABLE" && changeType != "ORDER_CHANGEABLE") {
                        null
                    } else if (isShippingAddress == false) {
                        uiState.value.selectedAddress.addressId
                    } else {
                        addressId
                    }
                // Both flags must hold; for a same-address order the shipping id is sent in the
                // billing slot, and a null orderNumber becomes an empty string.
                if (result.isSuccess && result.isLoggedIn) {
                    // trySend does not suspend; if the channel cannot take the effect, it is
                    // dropped without an exception.
                    viewModel.effectChannel.trySend(
                        OrderAddressUpdateEffect(
                            viewModel.orderId.orZero(),
                            shippingAddressId,
                            if (viewModel.isSameAddress.orFalse()) shippingAddressId else billingAddressId,
                            viewModel.orderNumber ?: ""
                        )
                    )
                } else {
                    val request = viewModel.requestFlow {
                        viewModel.updateOrderAddress(shippingAddressId, billingAddressId)
                    }
                    // The request flow is collected in viewModelScope with an empty handler, so
                    // this callback returns without waiting for the update.
                    onEachResult({ }, request).launchIn(viewModel.viewModelScope)
                }
            }
        }
    }
}
