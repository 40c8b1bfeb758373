package app.peltedor.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The stories' data as the server sends it: the story groups and the bar's style. The feed reads
 * the groups as [groupItems], the product check as [products].
 */
@Serializable
data class NudgeResponse internal constructor(
    @SerialName("groups") val groups: List<StoryGroupItem> = emptyList(),
    @SerialName("style") internal val style: PeltedorStyle? = null,
) {
    val groupItems: List<StoryGroupItem> get() = groups
    val products: List<StoryGroupItem> get() = groups
}
