/*
 * Holds a language's optional id and name, each defaulting to null when its key is absent.
 */
package app.customer.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SupportLanguagesDto(
    @SerialName("languageId")
    val languageId: Long? = null,
    @SerialName("languageName")
    val languageName: String? = null,
)
