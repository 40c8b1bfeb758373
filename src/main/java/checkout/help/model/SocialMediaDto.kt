/*
 * Describes optional social-media profile values that kotlinx.serialization reads and writes, with
 * one nullable string for each explicitly named network key.
 */
package checkout.help.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any key absent from the input stays null.
 */
@Serializable
data class SocialMediaDto(
    @SerialName("facebook")
    val facebook: String? = null,
    @SerialName("pinterest")
    val pinterest: String? = null,
    @SerialName("instagram")
    val instagram: String? = null,
    @SerialName("vkontakte")
    val vkontakte: String? = null,
    @SerialName("odnoklassniki")
    val odnoklassniki: String? = null,
    @SerialName("telegram")
    val telegram: String? = null,
    @SerialName("linkedin")
    val linkedin: String? = null,
    @SerialName("youtube")
    val youtube: String? = null,
    @SerialName("twitter")
    val twitter: String? = null,
    @SerialName("whatsapp")
    val whatsapp: String? = null
)
