/*
 * Event with a radio choice; onEvent copies its selectedLocation onto the same-id rule.
 */
package checkout.address2

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel

data class OnRadioButtonSelected(val addressRule: AddressRuleUiModel, val position: Int) : AddressEvent
