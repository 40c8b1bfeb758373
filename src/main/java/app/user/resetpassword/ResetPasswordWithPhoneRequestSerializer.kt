/*
 * Custom kotlinx.serialization serializer for ResetPasswordWithPhoneRequest that treats
 * phoneNumber as a required but nullable element. The init block builds a one-element descriptor.
 * deserialize walks the indexes the decoder reports, records presence in a bit mask and rejects
 * input that lacks the key. serialize always writes the element. The file-level suppression and
 * the opt-in are what allow access to the library's internal GeneratedSerializer, descriptor class
 * and missing-field helper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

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
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object ResetPasswordWithPhoneRequestSerializer :
    GeneratedSerializer<ResetPasswordWithPhoneRequest> {

    override val descriptor: SerialDescriptor

    init {
        // This string fixes the serial name, so it does not follow the class's own package. The
        // count 1 must match the single addElement call.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.user.data.model.resetpassword.ResetPasswordWithPhoneRequest",
            this,
            1
        )
        serialDescriptor.addElement("phoneNumber", isOptional = false)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ResetPasswordWithPhoneRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var phoneNumber: String? = null
        var seenMask = 0
        var decodeDone = false
        while (!decodeDone) {
            val elemIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                0 -> {
                    phoneNumber = compositeDecoder.decodeNullableSerializableElement(
                        descriptor = descriptor,
                        index = 0,
                        deserializer = String.serializer(),
                        previousValue = phoneNumber
                    )
                    // Bit 0 is set even when the decoded value is null, so an explicit null still
                    // counts as present.
                    seenMask = 1
                }

                CompositeDecoder.DECODE_DONE -> decodeDone = true
                else -> throw UnknownFieldException(elemIndex)
            }
        }

        compositeDecoder.endStructure(descriptor)

        // phoneNumber is a required element
        if ((seenMask and 1) != 1) {
            // Example: input {} leaves seenMask at 0, and 0 and 1 is 0, so MissingFieldException
            // is thrown. Input with phoneNumber null gives mask 1 and a request whose number is
            // null.
            throwMissingFieldException(seenMask, 1, descriptor)
        }

        return ResetPasswordWithPhoneRequest(phoneNumber)
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordWithPhoneRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // There is no shouldEncodeElementDefault check because the element is not optional, so a
        // null phoneNumber is written as well.
        compositeEncoder.encodeNullableSerializableElement(
            descriptor = descriptor,
            index = 0,
            serializer = String.serializer(),
            value = value.phoneNumber
        )
        compositeEncoder.endStructure(descriptor)
    }
}
