/*
 * Reads and writes OrderInfoMessageDto as a structure with one optional key, orderMessage.
 * Decoding asks the format for element indices until the end marker, keeps the string in a local,
 * and builds the object only after endStructure. Encoding opens a structure and writes the key
 * only when the format wants defaults or the value is non-null.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderInfoMessageDtoSerializer : GeneratedSerializer<OrderInfoMessageDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.OrderInfoMessageDto", this, 1).apply {
            // The true flag makes the key optional, so input without it still decodes and leaves
            // orderMessage null.
            addElement("orderMessage", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): OrderInfoMessageDto {
        val structDecoder = decoder.beginStructure(descriptor)
        var tmpSetOrderMessage: String? = null

        loop@ while (true) {
            when (val fieldIndex = structDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current local is passed as the previous value, so a repeated key is
                    // decoded with the earlier result available.
                    tmpSetOrderMessage = structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, tmpSetOrderMessage)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(fieldIndex)
            }
        }
        structDecoder.endStructure(descriptor)
        return OrderInfoMessageDto(tmpSetOrderMessage)
    }

    override fun serialize(encoder: Encoder, value: OrderInfoMessageDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Under default format settings a null message is left out, so OrderInfoMessageDto(null)
        // encodes as an empty structure.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0)
                || value.orderMessage != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.orderMessage)
        }
        structEncoder.endStructure(descriptor)
    }
}
