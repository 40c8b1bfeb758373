/*
 * Converts OrderHistoryPopupDto to and from three optional, nullable string elements: title, text
 * and iconUrl at indices 0 to 2. The descriptor built in init fixes those indices. Deserialize
 * records a bit for each element read and passes the mask to the DTO's mask constructor, and
 * serialize omits null properties unless the encoder asks for defaults. The suppression lets the
 * file reference library declarations the compiler would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderHistoryPopupDtoSerializer : GeneratedSerializer<OrderHistoryPopupDto> {
    override val descriptor: SerialDescriptor

    init {
        // 3 must equal the number of addElement calls below, which fix the indices in call order.
        val serialClassDescImpl = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.OrderHistoryPopupDto", this, 3)
        serialClassDescImpl.addElement("title", true)
        serialClassDescImpl.addElement("text", true)
        serialClassDescImpl.addElement("iconUrl", true)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OrderHistoryPopupDto {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)

        // i gathers bits 1, 2 and 4 for title, text and iconUrl, so reading title and iconUrl
        // gives 5.
        var d = true; var i = 0; var str: String? = null; var str2: String? = null; var str3: String? = null

        while (d) {
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop, and any other index above 2 throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> d = false
                0 -> {
                    str = beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer, str)
                    i = i or 1
                }
                1 -> {
                    str2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, str2)
                    i = i or 2
                }
                2 -> {
                    str3 = beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer, str3)
                    i = i or 4
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // With mask 5, the constructor keeps title and iconUrl and forces text to null.
        return OrderHistoryPopupDto(i, str, str2, str3)
    }

    override fun serialize(encoder: Encoder, value: OrderHistoryPopupDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // An omitted null round-trips: decoding leaves that bit unset and the property null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.iconUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.iconUrl)
        }
        // Closes the structure opened at the top.
        output.endStructure(descriptor)
    }

}
