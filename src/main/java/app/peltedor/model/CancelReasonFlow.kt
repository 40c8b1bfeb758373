package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** PeltedorSerializer(8) reads and writes it by its ordinal. */
@Serializable(with = CancelReasonFlow.Serializer::class)
enum class CancelReasonFlow {
    UpMiddle;

    object Serializer : KindSerializer<CancelReasonFlow>(8)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("CancelReasonFlow", PrimitiveKind.INT)
    }
}
