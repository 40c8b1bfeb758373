/*
 * Converts ResendPriteRixBodyResponse to and from a structured format through the
 * kotlinx.serialization composite encoder and decoder. The descriptor declares two optional
 * elements, status at index 0 and message at index 1, and childSerializers lists their serializers
 * in the same order. Decoding loops over element indices until DECODE_DONE, so keys may arrive in
 * any order and absent keys stay null. Encoding writes each field only when it is non-null or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priterix.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ResendPriteRixBodyResponseSerializer : GeneratedSerializer<ResendPriteRixBodyResponse> {
    /**
     * The element order set here fixes the indices 0 and 1 that deserialize and serialize use, so
     * adding or reordering elements means changing all three together.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.priterix.ResendPriteRixBodyResponse", this, 2).apply {
        addElement("status", true)
        addElement("message", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ResendPriteRixBodyResponse {
        val descriptor = this.descriptor
        val structure = decoder.beginStructure(descriptor)
        var bitMask = 0
        var status: Boolean? = null
        var message: String? = null
        loop@ while (true) {
            val index = structure.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // The current value is passed as the previous value, so if the same key
                    // appears twice, the value decoded later replaces the earlier one.
                    status = structure.decodeNullableSerializableElement(
                        descriptor, 0, Boolean.serializer(), status,
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    message = structure.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), message,
                    )
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        return ResendPriteRixBodyResponse(status, message)
    }

    override fun serialize(encoder: Encoder, value: ResendPriteRixBodyResponse) {
        val obj = value
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is true when the format is set to encode defaults, as Json
        // with encodeDefaults is. Otherwise a null status is omitted, so a value with status null
        // and message "x" encodes only the message key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || obj.status != null) {
            output.encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), obj.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.message != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), obj.message)
        }
        output.endStructure(descriptor)
    }
}
