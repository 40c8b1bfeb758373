package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The bar style's "energized" part as PeltedorSerializer(9) reads it: the title's width, height and
 * radius, and where and whether a group's call to action shows.
 */
@Serializable(with = EnergizedStyle.Serializer::class)
data class EnergizedStyle(
    val t_w: Float? = null,
    val t_h: Float? = null,
    val t_r: Float? = null,
    val sg_cta_position: GroupStyleCtaPosition? = null,
    val sg_cta_visible: Boolean? = null,
) {
    object Serializer : KindSerializer<EnergizedStyle>(9)

    companion object {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("EnergizedStyle", PrimitiveKind.STRING)
    }
}
