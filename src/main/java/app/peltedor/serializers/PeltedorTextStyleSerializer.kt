// EnumDescriptor and EMPTY_SERIALIZER_ARRAY are kotlinx.serialization's plugin-internal declarations
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package app.peltedor.serializers

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.EnumDescriptor
import kotlinx.serialization.internal.GeneratedSerializer

/**
 * Enum serializer by ordinal. The i-th name added maps to the i-th PeltedorTextStyle constant, so
 * the three names must keep the enum's declaration order and count.
 */
object PeltedorTextStyleSerializer : GeneratedSerializer<PeltedorTextStyle> {

    override val descriptor: SerialDescriptor = EnumDescriptor("com.fentavio.peltedor.config.styling.PeltedorTextStyle", 3).apply {
        addElement("u", false)
        addElement("s", false)
        addElement("u+s", false)
    }

    /**
     * An enum has no child elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf()

    override fun deserialize(decoder: Decoder): PeltedorTextStyle {
        // A decoded index beyond the enum's constants throws ArrayIndexOutOfBoundsException.
        return PeltedorTextStyle.values()[decoder.decodeEnum(descriptor)]
    }

    override fun serialize(encoder: Encoder, value: PeltedorTextStyle) {
        encoder.encodeEnum(descriptor, value.ordinal)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY
}
