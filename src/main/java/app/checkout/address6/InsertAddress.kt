/*
 * Carries an address saved on an add screen, to be prepended to both lists.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class InsertAddress(val address: AddressUiModel) : ViewAction
