/*
 * Holds an on/off flag with title and description text, all nullable and null when the JSON omits
 * them.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.lcw.feature.config.data.model.InformationModeDto")
data class InformationModeDto(
    @SerialName("enabled")
    val enabled: Boolean? = null,
    @SerialName("infoDescription")
    val infoDescription: String? = null,
    @SerialName("infoTitle")
    val infoTitle: String? = null,
) {
    companion object
}
