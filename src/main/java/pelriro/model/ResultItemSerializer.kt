/*
 * Reads and writes ResultItem as three elements, successCode, errorDesc and errorCode, each of
 * which may hold null but must be present. Decoding records each seen index as a bit and fails
 * after the structure ends if any element is missing. Encoding always writes all three, so its
 * output passes that check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ResultItemSerializer : GeneratedSerializer<ResultItem> {
    /**
     * All three elements are added as not optional. The index order here fixes the order that
     * childSerializers, deserialize and serialize all use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.ResultItem", this, 3).apply {
        addElement("successCode", false)
        addElement("errorDesc", false)
        addElement("errorCode", false)
    }

    // Note: This will have 3 elements in total.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): ResultItem {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)
        // Bits 0x01, 0x02 and 0x04 record that elements 0, 1 and 2 have been read.
        var bitMask = 0
        var loop = true
        var successCode: Int? = null
        var errorCode: String? = null
        var errorDesc: String? = null
        while (loop) {
            // Loops until the decoder returns -1. Any index other than 0 to 2 throws
            // UnknownFieldException.
            when (val retVal = composite.decodeElementIndex(desc)) {
                0 -> {
                    successCode = composite.decodeNullableSerializableElement(desc, 0, Int.serializer(), successCode)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    errorDesc = composite.decodeNullableSerializableElement(desc, 1, String.serializer(), errorDesc)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    errorCode = composite.decodeNullableSerializableElement(desc, 2, String.serializer(), errorCode)
                    bitMask = bitMask or 0x04
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(retVal)
            }
        }
        // Example: input with only successCode and errorCode leaves 0x05, and 0x07 and 0x05 is
        // 0x05, so the check below throws. A present null still sets its bit.
        composite.endStructure(desc)
        // all three elements are required
        if (0x07 != (0x07 and bitMask)) throwMissingFieldException(bitMask, 0x07, desc)
        // Values are passed to the constructor in element order: successCode, errorDesc, then
        // errorCode.
        return ResultItem(successCode, errorDesc, errorCode)

    }

    override fun serialize(encoder: Encoder, value: ResultItem) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // Nulls are written too, with no shouldEncodeElementDefault test, because every element is
        // required when decoding.
        output.encodeNullableSerializableElement(desc, 0, Int.serializer(), value.successCode)
        output.encodeNullableSerializableElement(desc, 1, String.serializer(), value.errorDesc)
        output.encodeNullableSerializableElement(desc, 2, String.serializer(), value.errorCode)
        output.endStructure(desc)
    }
}
