/*
 * Holds four optional validation strings, each null when absent; ValidationConfigDtoSerializer
 * converts it.
 */
package config.model

@kotlinx.serialization.Serializable(with = ValidationConfigDtoSerializer::class)
data class ValidationConfigDto(
    val passwordRegex: String? = null,
    val phoneNumberPattern: String? = null,
    val phoneRegex: String? = null,
    val ibanPattern: String? = null
)
