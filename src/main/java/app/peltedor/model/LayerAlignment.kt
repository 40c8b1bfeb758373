package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** An order of layers. PeltedorSerializer(2) reads and writes it by [modelId]. */
@Serializable(with = LayerAlignment.Serializer::class)
enum class LayerAlignment(val modelId: String) {
    Ascending("asc"), Descending("desc");

    object Serializer : KindSerializer<LayerAlignment>(2)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("LayerAlignment", PrimitiveKind.STRING)
    }
}
