/*
 * Holds feature switches and a nested ElsivaDto. Each field defaults to null, so a missing JSON
 * key decodes to null.
 */
package config.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name stays on the com.lcw path rather than this class's config.model name.
 */
@Serializable
@SerialName("com.lcw.feature.config.data.model.AppFeaturesDto")
data class AppFeaturesDto(
    @SerialName("isMemorialForestEnabled")
    val isMemorialForestEnabled: Boolean? = null,
    @SerialName("elsiva")
    val elsiva: ElsivaDto? = null,
    @SerialName("isElsivaEnabled")
    val isElsivaEnabled: Boolean? = null,
    @SerialName("newExperimentalFeature")
    val newExperimentalFeature: Boolean? = null,
    @SerialName("displayUserInfoControlString")
    val displayUserInfoControlString: String? = null,
) {
    companion object
}
