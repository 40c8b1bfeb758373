/*
 * Serializable request identifying a super app by culture, language and country, with every field
 * required and none defaulted.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.precheckout.data.model.home.SuperAppRequest")
data class SuperAppRequest(
    val superAppId: Long,
    val culture: String,
    val languageId: Long,
    val countryId: Long
)
