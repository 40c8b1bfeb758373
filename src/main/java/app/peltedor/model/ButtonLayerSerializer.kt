package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * A story's button action. Its fields are read by no view yet, so the layer keeps its object ([json]); its component
 * carries the layer's id and payload.
 */
class ButtonLayer(val json: JsonObject) : SerializationUtil() {
    /** The button's link ("outlink"), as the story's action dispatch reads it. */
    val actionValue: String? get() = json["outlink"]?.jsonPrimitive?.contentOrNull

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.ButtonAction, peltedorLayerItem.customPayload)
}

/** PeltedorSerializer(15) reads a "button" layer with it. */
object ButtonLayerSerializer : JsonObjectSerializer<ButtonLayer>(::ButtonLayer, { it.json })
