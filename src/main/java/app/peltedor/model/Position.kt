package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** Where a badge or pin sits on a cover. PeltedorSerializer(17) reads and writes it by [modelId]. */
@Serializable(with = Position.Serializer::class)
enum class Position(val modelId: String) {
    TopLeft("top_left"), TopCenter("top_center"), TopRight("top_right"), Left("left"), Center("center"), Right("right"), BottomLeft("bottom_left"), BottomCenter("bottom_center"), BottomRight("bottom_right");

    object Serializer : KindSerializer<Position>(17)

    companion object : KSerializer<Position> by Serializer {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("Position", PrimitiveKind.STRING)
    }
}
