/*
 * Reads and writes InfoMessageDto as four optional, nullable string elements, indexed 0 to 3:
 * icon, message, clickableMessage and trackingUrlForClickableMessage. deserialize gathers
 * whichever keys the decoder reports into locals and a presence mask, then builds the object
 * through its mask-taking constructor. serialize writes each string in index order, leaving out
 * nulls unless the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.orderreturn.completereturn

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
internal object InfoMessageDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<app.orderreturn.completereturn.InfoMessageDto> {
    /**
     * true marks every element optional, so input missing any key still decodes and leaves that
     * field null.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.completereturn.InfoMessageDto", this, 4).apply {
            addElement("icon", true)
            addElement("message", true)
            addElement("clickableMessage", true)
            addElement("trackingUrlForClickableMessage", true)
        }

    override fun childSerializers(): kotlin.Array<kotlinx.serialization.KSerializer<*>> =
        arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, String.serializer().nullable)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): app.orderreturn.completereturn.InfoMessageDto {
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var input: kotlinx.serialization.encoding.CompositeDecoder
        val `$desc` = descriptor
        input = decoder.beginStructure(`$desc`)
        var flag = true
        var i = 0
        // Bit n records element n. For example, input with only message and clickableMessage gives
        // 2 or 4 = 6.
        var bitMask = 0
        while (flag) {
            // A -1 from the decoder ends the loop; an index beyond 3 throws UnknownFieldException.
            i = input.decodeElementIndex(`$desc`)
            when (i) {
                -1 -> flag = false
                0 -> {
                    // Each branch passes the local's current value as the previous value for a
                    // repeated key. It sets its bit whether the decoded string is null or not.
                    local0 = input.decodeNullableSerializableElement(`$desc`, 0, String.serializer(), local0)
                    bitMask = bitMask or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(`$desc`, 1, String.serializer(), local1)
                    bitMask = bitMask or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(`$desc`, 2, String.serializer(), local2)
                    bitMask = bitMask or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(`$desc`, 3, String.serializer(), local3)
                    bitMask = bitMask or 8
                }
                else -> throw kotlinx.serialization.UnknownFieldException(i)
            }
        }
        input.endStructure(`$desc`)
        // The mask is the second argument here, matching InfoMessageDto's secondary constructor,
        // which takes icon before seen.
        return app.orderreturn.completereturn.InfoMessageDto(local0, bitMask, local1, local2, local3)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: app.orderreturn.completereturn.InfoMessageDto) {
        val output = encoder.beginStructure(descriptor)
        val `$desc`: kotlinx.serialization.descriptors.SerialDescriptor = descriptor
        // With default encoder settings a null field is skipped, since null is each property's
        // default. When shouldEncodeElementDefault returns true, the null is handed to the
        // encoder.
        if (output.shouldEncodeElementDefault(`$desc`, 0) || value.icon != null) {
            output.encodeNullableSerializableElement(`$desc`, 0, String.serializer(), value.icon)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 1) || value.message != null) {
            output.encodeNullableSerializableElement(`$desc`, 1, String.serializer(), value.message)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 2) || value.clickableMessage != null) {
            output.encodeNullableSerializableElement(`$desc`, 2, String.serializer(), value.clickableMessage)
        }
        if (output.shouldEncodeElementDefault(`$desc`, 3) || value.trackingUrlForClickableMessage != null) {
            output.encodeNullableSerializableElement(`$desc`, 3, String.serializer(), value.trackingUrlForClickableMessage)
        }
        output.endStructure(`$desc`)
    }
}
