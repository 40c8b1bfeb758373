package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.json.JsonObject

/**
 * An ad placed on a story. Its fields are read by no view yet, so the layer keeps its object ([json]); its component
 * carries the layer's id and payload.
 */
class AdLayer(val json: JsonObject) : SerializationUtil() {
    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.Image, peltedorLayerItem.customPayload)
}

/** PeltedorSerializer(15) reads a "ad" layer with it. */
object AdLayerSerializer : JsonObjectSerializer<AdLayer>(::AdLayer, { it.json })
