package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.json.JsonObject

/**
 * A story's rating (emoji slider). Its fields are read by no view yet, so the layer keeps its object ([json]); its component
 * carries the layer's id and payload.
 */
class RatingLayer(val json: JsonObject) : SerializationUtil() {
    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.Rating, peltedorLayerItem.customPayload)
}

/** PeltedorSerializer(15) reads a "rating" layer with it. */
object RatingLayerSerializer : JsonObjectSerializer<RatingLayer>(::RatingLayer, { it.json })
