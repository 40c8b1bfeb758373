package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import kotlinx.serialization.json.JsonObject

/**
 * A story's promo code. Its fields are read by no view yet, so the layer keeps its object ([json]); its component
 * carries the layer's id and payload.
 */
class PromoCodeLayer(val json: JsonObject) : SerializationUtil() {
    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.PromoCode, peltedorLayerItem.customPayload)
}

/** PeltedorSerializer(15) reads a "promo_code" layer with it. */
object PromoCodeLayerSerializer : JsonObjectSerializer<PromoCodeLayer>(::PromoCodeLayer, { it.json })
