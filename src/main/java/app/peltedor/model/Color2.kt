package app.peltedor.model

import app.peltedor.serializers.KindSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * A colour of the stories' JSON, kept as its ARGB int ([modelId]); PeltedorSerializer(5) reads it
 * from a "#rrggbb" or "#aarrggbb" string and writes it back in hex.
 */
@Serializable(with = Color2.Serializer::class)
data class Color2(val modelId: Int) {

    /** The ARGB int under the name the emoji layer reads it by. */
    val value: Int
        get() = modelId

    /** The ARGB int under the name the two-button layer reads it by. */
    val color: Int
        get() = modelId

    /** The ARGB int under the name the product sheet's purchase button reads it by. */
    val colorValue: Int
        get() = modelId

    object Serializer : KindSerializer<Color2>(5)

    companion object : KSerializer<Color2> by Serializer {
        @JvmField
        val DESCRIPTOR: SerialDescriptor = PrimitiveSerialDescriptor("Color2", PrimitiveKind.STRING)

        @JvmField
        val SERIALIZER: KSerializer<Color2> = Serializer

        val serializer: KSerializer<Color2>
            get() = Serializer
    }
}
