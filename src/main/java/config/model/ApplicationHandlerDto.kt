/*
 * Holds six optional flags keyed by their serial names; each defaults to null, so a missing key
 * decodes to null, which is distinct from an explicit false.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApplicationHandlerDto(
    @SerialName(value = "adjust")
    val adjust: Boolean? = null,

    @SerialName(value = "clarity")
    val clarity: Boolean? = null,

    @SerialName(value = "facebook")
    val facebook: Boolean? = null,

    @SerialName(value = "insider")
    val insider: Boolean? = null,

    @SerialName(value = "masterpass")
    val masterpass: Boolean? = null,

    @SerialName(value = "signalSight")
    val signalSight: Boolean? = null
)
