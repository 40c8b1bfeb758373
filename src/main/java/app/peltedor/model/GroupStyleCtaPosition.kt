package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/** Where a group's call to action sits. PeltedorSerializer(22) reads and writes it by [modelId]. */
@Serializable(with = GroupStyleCtaPosition.Serializer::class)
enum class GroupStyleCtaPosition(val modelId: String) {
    Top("top"), Center("center"), Bottom("bottom");

    object Serializer : KindSerializer<GroupStyleCtaPosition>(22)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("GroupStyleCtaPosition", PrimitiveKind.STRING)
    }
}
