/*
 * Reads and writes CargoDto through a hand-written serializer built on the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor classes, which the file-level Suppress
 * of visibility diagnostics lets this file reference. The descriptor declares two optional
 * elements, title at index 0 and description at index 1, and childSerializers, deserialize and
 * serialize all rely on that same index order. Decoding gathers values into locals plus a mask of
 * seen elements, then builds CargoDto from both. Encoding writes an element only when it is
 * non-null or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@InternalSerializationApi
object CargoDtoSerializer : GeneratedSerializer<CargoDto> {
    /**
     * The count 2 must equal the number of addElement calls, and the index each name receives here
     * is the index every other method uses for it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.CargoDto", this, 2)
            .apply {
                addElement("title", true)
                addElement("description", true)
            }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer.nullable, StringSerializer.nullable)



    override fun deserialize(decoder: Decoder): CargoDto {
        // bit n is set once element n has been read
        var bitMask = 0
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // Despite its name, decodeDone is true while decoding continues; only the DECODE_DONE
        // branch sets it false and ends the loop.
        var decodeDone = true
        var description: String? = null
        var title: String? = null

        while (decodeDone) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> decodeDone = false
                0 -> {
                    title = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        title
                    )
                    // ORing is idempotent, so a repeated title leaves the mask unchanged; reading
                    // both elements gives 0x01 or 0x02 = 0x03.
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    description = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        description
                    )
                    bitMask = bitMask or 0x02
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The seen mask goes in as the first constructor argument beside the decoded values; an
        // element never read is passed as null.
        return CargoDto(bitMask, title, description)
    }

    override fun serialize(encoder: Encoder, value: CargoDto) {
        val obj = value
        val title = obj.title
        val description = obj.description

        val composite = encoder.beginStructure(descriptor)
        // A null value is skipped unless shouldEncodeElementDefault is true for the index, so null
        // acts as the omitted default.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || title != null)
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, title)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || description != null)
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, description)
        composite.endStructure(descriptor)
    }
}
