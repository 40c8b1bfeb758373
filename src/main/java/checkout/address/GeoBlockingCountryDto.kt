package checkout.address

import app.network.model.BaseResponse
import kotlinx.serialization.Serializable

/**
 * Every field is nullable with a null default, so absent keys decode as null.
 */
@Serializable
data class GeoBlockingCountryDto(
    val countryId: Long? = null,
    val countryName: String? = null,
    val countryCode: String? = null,
    val phoneAreaCode: String? = null,
    val phoneRegex: String? = null,
    val patternFormat: String? = null,
    val addressRules: List<AddressRuleDto>? = null
) : BaseResponse()
