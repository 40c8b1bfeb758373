package checkout.address2

import com.lcw.feature.checkout.domain.model.address.AddressUiModel

/** The address the add-address sheet hands back to its caller (the one saved), under the sheet's name. */
typealias AddressEntity = AddressUiModel
