/*
 * Converts an OrderAgreementDto to and from a structured format such as JSON, using four nullable
 * String elements: contentBytes, content, name and contentType. The descriptor fixes each
 * element's name and index. childSerializers lists their serializers in that same index order, and
 * serialize and deserialize refer to the elements by the same index literals, so reordering or
 * adding an element means changing all four places together. Decoding accepts keys in any order
 * and any subset of them. Encoding writes elements in index order and skips null ones unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object OrderAgreementDtoSerializer : GeneratedSerializer<OrderAgreementDto> {
    /**
     * The names given here become the keys in the encoded form. Passing true marks each element
     * optional, so input that lacks any of these keys still decodes instead of failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderAgreementDto", this, 4).apply {
            addElement("contentBytes", true)
            addElement("content", true)
            addElement("name", true)
            addElement("contentType", true)
        }

    /**
     * Holds one serializer per descriptor element, at the matching index; each is nullable because
     * every element may carry null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    /**
     * Every field starts at null and is set only when its key is read, so an empty object decodes
     * to OrderAgreementDto(null, null, null, null).
     */
    override fun deserialize(decoder: Decoder): OrderAgreementDto = decoder.decodeStructure(descriptor) {
        var inputContentBytes: String? = null
        var inputContent: String? = null
        var inputName: String? = null
        var inputContentType: String? = null

        var bitMask = 0
        var loop = true
        while (loop) {
            // Yields the index of the next key in input order, or DECODE_DONE when the object
            // ends; any other value reaches the else branch and throws UnknownFieldException.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    // If contentBytes appears twice in the input, the value read last is the one
                    // kept.
                    inputContentBytes = decodeNullableSerializableElement(descriptor, 0, String.serializer(), inputContentBytes)
                    bitMask = bitMask or 0b1
                }
                1 -> {
                    inputContent = decodeNullableSerializableElement(descriptor, 1, String.serializer(), inputContent)
                    bitMask = bitMask or 0b10
                }
                2 -> {
                    inputName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), inputName)
                    bitMask = bitMask or 0b100
                }
                3 -> {
                    inputContentType = decodeNullableSerializableElement(descriptor, 3, String.serializer(), inputContentType)
                    bitMask = bitMask or 0b1000
                }
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(index)
            }
        }

        val ret = OrderAgreementDto(inputContentBytes, inputContent, inputName, inputContentType)
        ret
    }

    override fun serialize(encoder: Encoder, value: OrderAgreementDto) {
        val g = value
        encoder.encodeStructure(descriptor) {
            // A null field is left out entirely unless shouldEncodeElementDefault reports that the
            // format encodes defaults. With Json's default settings, a value where only name is
            // set encodes as an object holding just the name key, and decoding that object
            // restores the other three as null.
            if (shouldEncodeElementDefault(descriptor, 0) || g.contentBytes != null) encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                g.contentBytes
            )
            if (shouldEncodeElementDefault(descriptor, 1) || g.content != null) encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                g.content
            )
            if (shouldEncodeElementDefault(descriptor, 2) || g.name != null) encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                g.name
            )
            if (shouldEncodeElementDefault(descriptor, 3) || g.contentType != null) encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                g.contentType
            )
        }
    }
}
