/*
 * Holds one nullable flag and three nullable strings, all defaulting to null, so any key may be
 * missing from the input.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceModeModelDto(
    @SerialName(value = "body")
    val body: String? = null,

    @SerialName(value = "enabled")
    val enabled: Boolean? = null,

    @SerialName(value = "ending")
    val ending: String? = null,

    @SerialName(value = "title")
    val title: String? = null
)
