/*
 * Holds a video story layer decoded from JSON: optional sizing, position, video URL and poster
 * URL, and a video type that defaults to Short when absent. toComponent keeps only the item's id
 * and raw payload, typed as a Video component. The loader reads sizing, position and videoType
 * directly.
 */
package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@InternalSerializationApi
@Serializable
data class PeltedorVideoLayer(
    @SerialName("sizing") val sizing: StorySizing? = null,
    @SerialName("position") val position: Position? = null,
    @SerialName("video_url") val videoUrl: String? = null,
    @SerialName("poster_url") val thumbnailUrl: String? = null,
    @SerialName("video_type") val videoType: StoryVideoType = StoryVideoType.Short // default short
) : SerializationUtil() {
    override fun toComponent(peltedorLayerItem: StoryLayerItem): StoryComponent {
        return StoryComponent(
            id = peltedorLayerItem.id,
            type = StoryComponentType.Video,
            payload = peltedorLayerItem.rawData
        )
    }
}
