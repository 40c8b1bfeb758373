package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The alignment of a group's title. PeltedorSerializer(20) reads and writes it by [modelId]. */
@Serializable(with = TextAlignment.Serializer::class)
enum class TextAlignment(val modelId: String) {
    Start("start"), Center("center"), End("end");

    object Serializer : KindSerializer<TextAlignment>(20)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("TextAlignment", PrimitiveKind.STRING)
    }
}
