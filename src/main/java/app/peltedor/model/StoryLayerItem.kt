package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * One layer of a story as PeltedorSerializer(15) reads it: where it sits (x, y, size, rotation),
 * its type's data ([layerItemData]), the products it shows and the times it is visible.
 */
@Serializable(with = StoryLayerItem.Serializer::class)
class StoryLayerItem(
    val type: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val centerX: Float?,
    val centerY: Float?,
    val rotate: Float,
    val uid: String,
    val layerItemData: SerializationUtil,
    val productPayload: ProductLayerItem?,
    val startTime: Long?,
    val endTime: Long?,
    val animation: Any?,
    val customPayload: String?,
) {
    val id: String
        get() = uid

    /** The id under the name the layer container's merged callbacks key their views by. */
    val layerId: String
        get() = uid

    val layer: SerializationUtil
        get() = layerItemData

    /** The layer's data under the name the ad mapper reads it by. */
    val adContent: SerializationUtil
        get() = layerItemData

    val productItem: ProductLayerItem?
        get() = productPayload

    /** The product layer under the name the feed's interaction handler reads it by. */
    val productLayerItem: ProductLayerItem?
        get() = productPayload

    val rotation: Float
        get() = rotate

    /** The layer and the product layer under the names the story's action dispatch reads them by. */
    val action: SerializationUtil
        get() = layerItemData

    val productLayer: ProductLayerItem?
        get() = productPayload

    val payload: String?
        get() = customPayload

    val rawData: String?
        get() = customPayload

    object Serializer : KindSerializer<StoryLayerItem>(15)

    companion object {
        @JvmField
        val SERIALIZER: KSerializer<StoryLayerItem> = Serializer
    }
}
