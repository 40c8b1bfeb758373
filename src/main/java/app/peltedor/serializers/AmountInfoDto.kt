package app.peltedor.serializers

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** A corner style. PeltedorSerializer(0) reads and writes it by [modelId]. */
@Serializable(with = AmountInfoDto.Serializer::class)
enum class AmountInfoDto(val modelId: String) {
    SHARP("sharp"), SOFT("soft"), ROUND("round"), RETRO("retro");

    object Serializer : KindSerializer<AmountInfoDto>(0)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("AmountInfoDto", PrimitiveKind.STRING)
    }
}
