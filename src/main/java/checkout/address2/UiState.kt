package checkout.address2

import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType

/**
 * Immutable snapshot of add-address screen state: rule list, header type, expansion and corporate
 * flags, phone formatting inputs, geo-phone list and geo-blocking switch.
 */
internal data class UiState(
    val addressRuleList: List<*>,
    val isExpanded: Boolean,
    val addressHeaderType: AddAddressHeaderType,
    val isCorporateAddress: Boolean,
    val phonePattern: String,
    val phoneRegex: String,
    val phoneNumber: String?,
    val areaCode: String,
    val geoPhoneList: ArrayList<*>?,
    val isGeoBlockingEnabled: Boolean
)
