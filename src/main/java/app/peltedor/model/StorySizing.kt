package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** How a layer's media fills its frame. PeltedorSerializer(19) reads and writes it by [modelId]. */
@Serializable(with = StorySizing.Serializer::class)
enum class StorySizing(val modelId: String) {
    Fit("fit"), Fill("fill");

    object Serializer : KindSerializer<StorySizing>(19)

    companion object : KSerializer<StorySizing> by Serializer {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("StorySizing", PrimitiveKind.STRING)
    }
}
