package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import com.fentavio.peltedor.data.managers.product.STRProductItem
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A story's content: its layers, read by PeltedorSerializer(12) from its media.layers, with the
 * link and products a preview of it carries over.
 */
@Serializable(with = StoryLayerItemList.Serializer::class)
class StoryLayerItemList(
    val layers: List<StoryLayerItem>,
    var actionUrl: String? = null,
    var products: List<STRProductItem>? = null,
) {
    /** The layers under the name the story reads them by. */
    val layerItems: List<StoryLayerItem>
        get() = layers

    /** The link under the name the reels group view sets it by when a layer is clicked. */
    var clickUrl: String?
        get() = actionUrl
        set(value) {
            actionUrl = value
        }

    object Serializer : KindSerializer<StoryLayerItemList>(12)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("StoryLayerItemList", PrimitiveKind.STRING)
    }
}
