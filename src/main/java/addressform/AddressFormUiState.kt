package addressform

import com.lcw.feature.checkout.domain.model.address.AddressRuleUiModel
import com.lcw.feature.checkout.domain.model.address.GeoBlockingCountryUiModel

/** The address form's state: its rule rows, the name fields filled from the address, and the geo blocking country. */
data class AddressFormUiState(
    val rules: List<AddressRuleUiModel> = emptyList(),
    val hasName: Boolean = false,
    val name: String = "",
    val surname: String = "",
    val geoBlockingCountry: GeoBlockingCountryUiModel? = null,
)
