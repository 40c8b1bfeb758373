/*
 * Event asking onEvent to open a rule's location sheet under a hint.
 */
package checkout.address2

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel

data class OnSelectionClick(
    val addressRule: AddressRuleUiModel, val position: Int, val hint: String
) : AddressEvent
