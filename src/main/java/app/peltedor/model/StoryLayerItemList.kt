package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** A story's layers, read by PeltedorSerializer(12) from its media.layers. */
@Serializable(with = StoryLayerItemList.Serializer::class)
class StoryLayerItemList(val layers: List<StoryLayerItem>) {

    object Serializer : KindSerializer<StoryLayerItemList>(12)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("StoryLayerItemList", PrimitiveKind.STRING)
    }
}
