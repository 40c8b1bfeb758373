/*
 * Edit screen state: both addresses, the selected tab, and whether their ids match.
 */
package app.checkout.address7

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class UiState(
    val shippingAddress: AddressUiModel,
    val billingAddress: AddressUiModel,
    val selectedTabIndex: Int,
    val isSameAddress: Boolean
)
