package checkout.address2

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.LocationEntityUiModel
import com.lcw.feature.checkout.presentation.address.addaddress.model.AddAddressHeaderType

/**
 * The add-address form's state: its rules, whether the sheet is expanded, the header it shows,
 * whether the form sits inline in another screen, the phone field's country code, mask, pattern and
 * area code, the phone codes to choose from, whether geo-blocking is on and whether the company
 * (region) rows are enabled.
 */
data class AddAddressUiState(
    val addressRules: List<AddressRuleUiModel>,
    val isExpanded: Boolean,
    val addAddressHeaderType: AddAddressHeaderType,
    val isInline: Boolean,
    val countryCode: String,
    val phonePattern: String,
    val phoneRegex: String,
    val areaCode: String,
    val geoPhoneList: ArrayList<LocationEntityUiModel>,
    val isGeoBlockingEnabled: Boolean,
    val areRegionFieldsEnabled: Boolean = false,
) {
    /** The rules under the name the screen lists them by. */
    val addressRuleList: List<AddressRuleUiModel> get() = addressRules

    /** The header the screen shows: the buy-for-me header for a buy-for-me address, else the normal one. */
    val addressHeaderType: AddressHeaderType
        get() = if (addAddressHeaderType == AddAddressHeaderType.BUY_FOR_ME) AddressHeaderType.BFM_HEADER else AddressHeaderType.NORMAL_HEADER

    /** The entries picked in the rules, in the rules' order. */
    val addressEntities: List<LocationEntityUiModel> get() = addressRules.mapNotNull { it.selectedLocation }

    enum class AddressHeaderType { NORMAL_HEADER, BFM_HEADER }
}
