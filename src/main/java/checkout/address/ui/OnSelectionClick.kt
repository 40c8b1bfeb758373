/*
 * Address event carrying one address rule and an integer list position.
 */
package checkout.address.ui

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel

data class OnSelectionClick(
    val addressRule: AddressRuleUiModel,
    val position: Int
) : AddressEvent
