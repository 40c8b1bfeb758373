package checkout.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every field defaults to null, so an absent key leaves it null.
 */
@Serializable
data class AddressRuleDto(
    val countryId: Long? = null,
    val field: FieldDto? = null,
    val parentFieldType: Int? = null,
    val ruleValidations: List<RuleValidationDto>? = null
) {
    /** The list serializer's form (AddressRuleDtoSerializer): [seen0] marks the keys read. */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        seen0: Int,
        countryId: Long?,
        field: FieldDto?,
        parentFieldType: Int?,
        ruleValidations: List<RuleValidationDto>?,
    ) : this(countryId, field, parentFieldType, ruleValidations)

    companion object {
        /**
         * The element serializers that AddressRuleDtoSerializer takes from here by element index; it
         * reads only ruleValidations' (3), the others are its primitives' and stand here unread.
         */
        val serializers: Array<Lazy<KSerializer<List<RuleValidationDto>>>> =
            Array(4) { lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(RuleValidationDtoSerializer) } }
    }
}
