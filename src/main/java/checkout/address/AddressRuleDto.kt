package checkout.address

import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so an absent key leaves it null.
 */
@Serializable
data class AddressRuleDto(
    val countryId: Long? = null,
    val field: FieldDto? = null,
    val parentFieldType: Int? = null,
    val ruleValidations: List<RuleValidationDto?>? = null
)
