package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** The kind of a story condition (its "t"); PeltedorSerializer(14) reads and writes it. */
@Serializable(with = CheckoutEvent.Serializer::class)
enum class CheckoutEvent {
    SELECT;

    object Serializer : KindSerializer<CheckoutEvent>(14)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("CheckoutEvent", PrimitiveKind.STRING)
    }
}
