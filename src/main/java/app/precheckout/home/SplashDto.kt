/*
 * Carries one splash-screen record: image URL, name, country, language and super-app ids and
 * names, an active status and raw start and end date strings, all nullable.
 */
package app.precheckout.home

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = SplashDtoSerializer::class)
data class SplashDto(
    @SerialName("countryId")
    val countryId: Long? = null,
    @SerialName("countryName")
    val countryName: String? = null,
    @SerialName("endDate")
    val endDate: String? = null,
    @SerialName("id")
    val id: Long? = null,
    @SerialName("imageUrl")
    val imageUrl: String? = null,
    @SerialName("languageId")
    val languageId: Long? = null,
    @SerialName("languageName")
    val languageName: String? = null,
    @SerialName("name")
    val name: String? = null,
    @SerialName("startDate")
    val startDate: String? = null,
    @SerialName("status")
    val status: Boolean? = null,
    @SerialName("superAppId")
    val superAppId: Long? = null,
    @SerialName("superAppName")
    val superAppName: String? = null,
)
