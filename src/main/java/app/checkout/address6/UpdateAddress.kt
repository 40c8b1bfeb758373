/*
 * Carries an address picked on a screen; only the matching entry becomes selected.
 */
package app.checkout.address6

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

data class UpdateAddress(val address: AddressUiModel) : ViewAction
