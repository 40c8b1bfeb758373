package app.peltedor.model

import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.StoryComponentType
import com.fentavio.peltedor.ad.PeltedorAdView
import kotlinx.serialization.json.JsonObject

/**
 * An ad placed on a story. Its fields are read by no view yet, so the layer keeps its object ([json]) and the
 * ad's view; its component carries the layer's id and payload.
 */
class AdLayer(val json: JsonObject) : SerializationUtil() {
    /** The ad's view, which the ad mapper hands to the layer it builds. */
    var adView: PeltedorAdView? = null

    override fun toStoryComponent(peltedorLayerItem: StoryLayerItem): StoryComponent =
        StoryComponent(peltedorLayerItem.id, StoryComponentType.Image, peltedorLayerItem.customPayload)
}

/** PeltedorSerializer(15) reads a "ad" layer with it. */
object AdLayerSerializer : JsonObjectSerializer<AdLayer>(::AdLayer, { it.json })
