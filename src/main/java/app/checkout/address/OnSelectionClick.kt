/*
 * Address event carrying an address rule and the int position of a selection.
 */
package app.checkout.address

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel

data class OnSelectionClick(
    val addressRule: AddressRuleUiModel,
    val position: Int
) : AddressEvent
