/*
 * Reads and writes ReturnRefundDto as two nullable strings, refundAmountDescription and
 * refundImageUrl. Unlike the other serializers in this package, both elements are declared
 * non-optional. serialize writes both every time, so a null is passed to the encoder rather than
 * skipped.
 */
package app.orderreturn.completereturn

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object ReturnRefundDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.orderreturn.completereturn.ReturnRefundDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.completereturn.ReturnRefundDto", this, 2).apply {
            // false marks the element as not optional in the descriptor. deserialize itself does
            // not check that both keys arrived; it only records which ones did in bitMask.
            addElement("refundAmountDescription", false)
            addElement("refundImageUrl", false)
        }

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.orderreturn.completereturn.ReturnRefundDto {
        var local0: String? = null
        var local1: String? = null
        var input: kotlinx.serialization.encoding.CompositeDecoder
        val `$desc` = descriptor
        input = decoder.beginStructure(`$desc`)
        var flag = true
        var i = 0
        var bitMask = 0
        while (flag) {
            // A -1 ends reading; any index other than 0 or 1 throws UnknownFieldException.
            i = input.decodeElementIndex(`$desc`)
            when (i) {
                -1 -> flag = false
                0 -> {
                    local0 = input.decodeNullableSerializableElement(`$desc`, 0, String.serializer(), local0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(`$desc`, 1, String.serializer(), local1)
                    bitMask = bitMask or 2
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(`$desc`)
        // The mask comes first: bit 1 marks refundAmountDescription and bit 2 marks
        // refundImageUrl, followed by the two strings in index order.
        return app.orderreturn.completereturn.ReturnRefundDto(bitMask, local0, local1)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.orderreturn.completereturn.ReturnRefundDto) {
        val output = encoder.beginStructure(descriptor)
        val `$desc`: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        // There is no shouldEncodeElementDefault check here. Both elements are always written in
        // index order, null or not.
        output.encodeNullableSerializableElement(`$desc`, 0, String.serializer(), value.refundAmountDescription)
        output.encodeNullableSerializableElement(`$desc`, 1, String.serializer(), value.refundImageUrl)
        output.endStructure(`$desc`)
    }
}
