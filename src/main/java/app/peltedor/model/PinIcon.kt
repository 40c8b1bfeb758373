package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The icon of a pinned story group. PeltedorSerializer(16) reads and writes it by [modelId]. */
@Serializable(with = PinIcon.Serializer::class)
enum class PinIcon(val modelId: String) {
    Pin("pin"), Star("star");

    object Serializer : KindSerializer<PinIcon>(16)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("PinIcon", PrimitiveKind.STRING)
    }
}
