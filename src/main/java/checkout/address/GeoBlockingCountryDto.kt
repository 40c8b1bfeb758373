/*
 * Describes a country with a response status, identifiers, phone area code, pattern strings and a
 * list of address rules, all nullable with null defaults. The status is also passed to
 * BaseResponse's constructor. Encoding and decoding go through GeoBlockingCountryDtoSerializer,
 * not a plugin-made serializer. The second constructor takes a seen-key mask before the eight
 * values and discards it.
 */
package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = GeoBlockingCountryDtoSerializer::class)
data class GeoBlockingCountryDto(
    override val status: ResponseStatus? = null,
    val countryId: Long? = null,
    val countryName: String? = null,
    val countryCode: String? = null,
    val phoneAreaCode: String? = null,
    val phoneRegex: String? = null,
    val patternFormat: String? = null,
    val addressRules: List<AddressRuleDto>? = null
) : BaseResponse(status) {
    /** The serializer's form: [seen0] marks the keys read; an absent key is null. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen0: Int,
        status: ResponseStatus?,
        countryId: Long?,
        countryName: String?,
        countryCode: String?,
        phoneAreaCode: String?,
        phoneRegex: String?,
        patternFormat: String?,
        addressRules: List<AddressRuleDto>?,
    ) : this(status, countryId, countryName, countryCode, phoneAreaCode, phoneRegex, patternFormat, addressRules)

    /**
     * All eight entries are separate lazies that build the same list serializer. PUBLICATION mode
     * lets concurrent first reads race, and one result is kept.
     */
    companion object {
        /** The element serializers that GeoBlockingCountryDtoSerializer reads by index: only addressRules' (7). */
        val serializers: Array<Lazy<KSerializer<List<AddressRuleDto>>>> =
            Array(8) { lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(AddressRuleDtoSerializer) } }
    }
}
