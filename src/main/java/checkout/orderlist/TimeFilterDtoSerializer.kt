/*
 * Converts TimeFilterDto to and from two optional, nullable string elements: key at index 0 and
 * value at index 1. Decoding reads elements in any order, records a bit for each element in a mask
 * and passes it to the DTO's mask constructor. Encoding omits a null property unless the encoder
 * asks for defaults. The suppression lets the file reference library declarations the compiler
 * would otherwise report as not visible.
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

object TimeFilterDtoSerializer : GeneratedSerializer<TimeFilterDto> {
    override val descriptor: SerialDescriptor

    init {
        // 2 must equal the number of addElement calls, whose order fixes the indices.
        val serialClassDescImpl = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.TimeFilterDto", this, 2)
        serialClassDescImpl.addElement("key", true)
        serialClassDescImpl.addElement("value", true)
        descriptor = serialClassDescImpl
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = StringSerializer
        return arrayOf(stringSerializer.nullable, stringSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): TimeFilterDto {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)

        // i gets 1 for key and 2 for value, so reading both gives 3 and reading only value gives
        // 2.
        var d = true; var i = 0; var str: String? = null; var str2: String? = null

        while (d) {
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop, and any index other than 0 or 1 throws UnknownFieldException.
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
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return TimeFilterDto(i, str, str2)
    }

    override fun serialize(encoder: Encoder, value: TimeFilterDto) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Skipping a null still decodes back to null, since the absent key leaves its bit clear.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.key != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.key)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.value != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.value)
        }
        output.endStructure(descriptor)
    }

}
