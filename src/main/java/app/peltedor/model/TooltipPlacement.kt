package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** Where a product tag's tooltip opens; PeltedorSerializer(8) reads and writes it by its ordinal. */
@Serializable(with = TooltipPlacement.Serializer::class)
enum class TooltipPlacement {
    UpMiddle;

    object Serializer : KindSerializer<TooltipPlacement>(8)

    companion object : KSerializer<TooltipPlacement> by Serializer {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("TooltipPlacement", PrimitiveKind.INT)
    }
}
