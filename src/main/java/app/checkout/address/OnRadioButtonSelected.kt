/*
 * Address event carrying an address rule and an int position for a radio selection.
 */
package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel

data class OnRadioButtonSelected(
    val addressRule: AddressRuleUiModel,
    val position: Int
) : AddressEvent
