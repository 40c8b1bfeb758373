/*
 * Converts DiscountInfoDto to and from kotlinx.serialization formats as three nullable, optional
 * string elements: description, discountedPrice and discountDescription, at indices 0, 1 and 2.
 * The descriptor built in init fixes those indices, and childSerializers, deserialize and
 * serialize all rely on them, so the four must change together. Decoding collects values by index
 * until the decoder signals the end. Encoding writes each non-null value, and also null ones when
 * the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DiscountInfoDtoSerializer :
    GeneratedSerializer<DiscountInfoDto> {
    override val descriptor: SerialDescriptor

    init {
        // The count of 3 must match the addElement calls. The true flag on each element makes it
        // optional, so a missing key decodes to null.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.DiscountInfoDto",
            this, 3
        )
        serialDescriptor.addElement("description", true)
        serialDescriptor.addElement("discountedPrice", true)
        serialDescriptor.addElement("discountDescription", true)
        descriptor = serialDescriptor
    }

    /**
     * Entry k serializes element k and must stay in step with the addElement order in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): DiscountInfoDto {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        // one bit per element that was read
        var i = 0
        var description: Any? = null
        var discountedPrice: Any? = null
        var discountDescription: Any? = null
        var decoding = 1
        while (decoding != 0) {
            // -1 ends the loop, and any index other than 0, 1 or 2 throws UnknownFieldException. A
            // key read twice keeps its last value, because the previous value is passed in and
            // then overwritten.
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                -1 -> decoding = 0
                0 -> {
                    description = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        StringSerializer,
                        description
                    )
                    i = i or 1
                }
                1 -> {
                    discountedPrice = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        StringSerializer,
                        discountedPrice
                    )
                    i = i or 2
                }
                2 -> {
                    discountDescription = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        2,
                        StringSerializer,
                        discountDescription
                    )
                    i = i or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDescriptor)
        // The positional arguments must follow the DiscountInfoDto constructor order. For example,
        // input containing only discountedPrice gives an object whose description and
        // discountDescription are null.
        return DiscountInfoDto(description as String?, discountedPrice as String?, discountDescription as String?)
    }

    override fun serialize(encoder: Encoder, value: DiscountInfoDto) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // Null fields are left out of the output unless the format asks for defaults to be
        // encoded.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.description != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                StringSerializer,
                value.description
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.discountedPrice != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                StringSerializer,
                value.discountedPrice
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.discountDescription != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                StringSerializer,
                value.discountDescription
            )
        }
        // Closes the structure only after all three elements have been considered, in index order.
        output.endStructure(serialDescriptor)
    }
}
