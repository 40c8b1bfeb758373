/*
 * Describes one language entry. The id defaults to -1 and both names default to empty strings when
 * their keys are missing.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanguageListDto(
    @SerialName(value = "languageId")
    val languageId: Long = -1L,

    @SerialName(value = "languageName")
    val languageName: String = "",

    @SerialName(value = "languageNativeName")
    val languageNativeName: String = ""
)
