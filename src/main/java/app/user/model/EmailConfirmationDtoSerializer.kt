/*
 * Reads and writes an EmailConfirmationDto as two optional, nullable elements: isSucceed at index
 * 0 and responseMessage at index 1. The descriptor gets their element descriptors from
 * childSerializers in that same order. deserialize collects both values in locals while the
 * decoder hands out indexes, then builds the object once the decoder signals -1. serialize writes
 * index 0 before index 1, each only when needed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EmailConfirmationDtoSerializer : GeneratedSerializer<EmailConfirmationDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.userinfo.EmailConfirmationDto",
            this, 2).apply {
            addElement("isSucceed", true)
            addElement("responseMessage", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order must match the addElement order: boolean first, string second.
        return arrayOf(Boolean.serializer().nullable, String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): EmailConfirmationDto {
        val decode = descriptor
        val compositeDecoder = decoder.beginStructure(decode)
        var isSucceed: Boolean? = null
        var running = true
        var responseMessage: String? = null
        // Elements may arrive in any order or not at all. For input holding only responseMessage,
        // isSucceed stays null.
        while (running) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(decode)) {
                0 -> isSucceed = compositeDecoder.decodeNullableSerializableElement(decode, 0,
                    Boolean.serializer(), isSucceed) as Boolean?
                -1 -> running = false
                1 -> responseMessage = compositeDecoder.decodeNullableSerializableElement(decode, 1,
                    String.serializer(), responseMessage) as String?
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Runs only after the loop ends, so the decoder finishes the structure after both elements
        // have been read.
        compositeDecoder.endStructure(decode)
        return EmailConfirmationDto(isSucceed, responseMessage)
    }

    override fun serialize(encoder: Encoder, value: EmailConfirmationDto) {
        val message = value.responseMessage
        val success = value.isSucceed
        val serialDescriptor =
            descriptor
        val endStructure = encoder.beginStructure(serialDescriptor)
        // With isSucceed null, responseMessage set and defaults off, only element 1 is written.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 0) || success != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 0, Boolean.serializer(), success)
        }
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 1) || message != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 1, String.serializer(), message)
        }
        endStructure.endStructure(serialDescriptor)
    }
}
