package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The unit a text animation moves by. PeltedorSerializer(1) reads and writes it by [modelId]. */
@Serializable(with = TextUnit.Serializer::class)
enum class TextUnit(val modelId: String) {
    Word("word"), Line("line"), Letter("letter"), Box("box");

    object Serializer : KindSerializer<TextUnit>(1)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("TextUnit", PrimitiveKind.STRING)
    }
}
