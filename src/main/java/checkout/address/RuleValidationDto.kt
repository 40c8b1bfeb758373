package checkout.address

import kotlinx.serialization.Serializable

/**
 * RuleValidationDtoSerializer handles encoding and decoding, and its element order matches these
 * properties.
 */
@Serializable(with = RuleValidationDtoSerializer::class)
data class RuleValidationDto(
    val condition: String? = null,
    val errorLocalizeKey: String? = null,
    val ruleValidationType: Int? = null
)

/** The rule validation under the name the address rule list serializer reads it by. */
typealias AddressRuleValidationDto = RuleValidationDto
