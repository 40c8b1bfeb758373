/*
 * Converts ResponseStatus to and from a structure with two elements: code at index 0 and message
 * at index 1. Both are nullable but, unlike status in the response serializers, not optional.
 * Deserialize records each key it meets in a bit mask and fails after the loop if either key is
 * absent. Serialize always writes both values, nulls included, reading them through the getters
 * because the fields are private.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object ResponseStatusSerializer : KSerializer<ResponseStatus> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.network.model.ResponseStatus") {
        element("code", Int.serializer().nullable.descriptor)
        element("message", String.serializer().nullable.descriptor)
    }

    override fun deserialize(decoder: Decoder): ResponseStatus {
        var code: Int? = null
        var message: String? = null
        // Bit 0 marks code and bit 1 marks message. A key that is present with a null value still
        // sets its bit.
        var seen = 0

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> {
                        code = decodeNullableSerializableElement(descriptor, i, Int.serializer(), code)
                        seen = seen or 1
                    }
                    1 -> {
                        message = decodeNullableSerializableElement(descriptor, i, String.serializer(), message)
                        seen = seen or 2
                    }
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Both elements are required
        if ((seen and 3) != 3) {
            // Suppose the input holds only code: seen is then 1 and bit 1 is clear. The list holds
            // just "message", and the exception reports it together with this descriptor's serial
            // name.
            val missing = (0 until 2).filter { (seen and (1 shl it)) == 0 }.map { descriptor.getElementName(it) }
            throw MissingFieldException(missing, descriptor.serialName)
        }
        return ResponseStatus(code, message)
    }

    override fun serialize(encoder: Encoder, value: ResponseStatus) {
        encoder.encodeStructure(descriptor) {
            // Null values are written rather than skipped, so the output always carries both keys
            // that deserialize requires.
            encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.getCode())
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.getMessage())
        }
    }
}
