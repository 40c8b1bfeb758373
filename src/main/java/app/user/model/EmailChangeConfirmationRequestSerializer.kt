/*
 * Converts an EmailChangeConfirmationRequest to and from one optional, nullable string element
 * named activationCode. The descriptor, childSerializers, deserialize and serialize all refer to
 * that element as index 0, so all four must change together if the class gains fields. Each
 * direction opens a structure on the decoder or encoder and closes it after the element.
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
object EmailChangeConfirmationRequestSerializer :
    GeneratedSerializer<EmailChangeConfirmationRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.userinfo.EmailChangeConfirmationRequest",
            this, 1).apply {
            addElement("activationCode", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): EmailChangeConfirmationRequest {
        val decode = descriptor
        val compositeDecoder = decoder.beginStructure(decode)
        // The local isApproved holds the activation code. It starts as null, so an absent element
        // gives the class default.
        var isApproved: String? = null
        var running = true
        while (running) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(decode)) {
                0 -> isApproved = compositeDecoder.decodeNullableSerializableElement(decode, 0,
                    String.serializer(), isApproved) as String?
                -1 -> running = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closes the structure opened above, pairing it with the earlier beginStructure call.
        compositeDecoder.endStructure(decode)
        return EmailChangeConfirmationRequest(isApproved)
    }

    override fun serialize(encoder: Encoder, value: EmailChangeConfirmationRequest) {
        val encode = value.activationCode
        val serialDescriptor =
            descriptor
        val endStructure = encoder.beginStructure(serialDescriptor)
        // The element is skipped only when it is null and the format does not ask for defaults.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 0) || encode != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), encode)
        }
        endStructure.endStructure(serialDescriptor)
    }
}
