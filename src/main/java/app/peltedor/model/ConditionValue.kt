package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** A story condition's value: its kind ("t") and payload ("p"), read by PeltedorSerializer(13). */
@Serializable(with = ConditionValue.Serializer::class)
class ConditionValue {
    var type: CheckoutEvent? = null
    var value: Int = 0

    object Serializer : KindSerializer<ConditionValue>(13)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("ConditionValue", PrimitiveKind.STRING)

        @JvmField
        val SERIALIZER: KSerializer<ConditionValue> = Serializer
    }
}
