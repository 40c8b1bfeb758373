/*
 * Converts GuestRegisterEmailRequest to and from any kotlinx.serialization format by hand. The
 * descriptor fixes three optional, nullable elements at positions 0, 1 and 2. These positions are
 * both the indexes that deserialize and serialize switch on and the bits 1, 2 and 4 used in
 * bitMask. deserialize takes elements in whatever order the decoder yields them, records each one
 * seen and hands all of them to the bitMask constructor. serialize writes them back in index
 * order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package guestregister

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
public object GuestRegisterEmailRequestSerializer : GeneratedSerializer<GuestRegisterEmailRequest> {


    /**
     * Element order here must match the when branches in deserialize and the bit tests in the
     * bitMask constructor. Marking every element optional lets a body that lacks any of the keys
     * still decode.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.user.data.model.guestregister.GuestRegisterEmailRequest") {
        element("email", String.serializer().nullable.descriptor, isOptional = true)
        element("isIlluminatingTextShowed", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("alertMeWithEMail", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Returns one nullable serializer per element, in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer().nullable
        val booleanSerializer = Boolean.serializer()
        return arrayOf(
            stringSerializer,
            booleanSerializer.nullable,
            booleanSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): GuestRegisterEmailRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // index is only a loop flag: it starts non-zero and is set to 0 on DECODE_DONE, which ends
        // the loop.
        var index = 1
        var bitMask: Int = 0
        var email: String? = null
        var isIlluminatingTextShowed: Boolean? = null
        var alertMeWithEMail: Boolean? = null
        decode@ while (index != 0) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Any index other than 0, 1, 2 or DECODE_DONE reaches the else branch and throws
            // UnknownFieldException.
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    index = 0
                }
                // Bit 1 is set even when the decoded value is null, so a bit marks the key as
                // present, not the value as non-null. A repeated key is decoded again and
                // overwrites the earlier value.
                0 -> {
                    email =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            (
                                email
                            ),
                        ) as String?
                    bitMask = bitMask or (1)
                }
                1 -> {
                    isIlluminatingTextShowed =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            Boolean.serializer(),
                            (
                                isIlluminatingTextShowed
                            ),
                        ) as Boolean?
                    bitMask = bitMask or (2)
                }
                2 -> {
                    alertMeWithEMail =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Boolean.serializer(),
                            (
                                alertMeWithEMail
                            ),
                        ) as Boolean?
                    bitMask = bitMask or (4)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure opened by beginStructure; it must come after the loop has seen
        // DECODE_DONE.
        compositeDecoder.endStructure(descriptor)
        // Example: a body with only email and alertMeWithEMail gives bitMask 1 or 4 = 5. Bit 2 is
        // clear, so isIlluminatingTextShowed stays null.
        return GuestRegisterEmailRequest(bitMask = bitMask, email = email, isIlluminatingTextShowed = isIlluminatingTextShowed, alertMeWithEMail = alertMeWithEMail)
    }

    override fun serialize(encoder: Encoder, value: GuestRegisterEmailRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // A null field is skipped unless shouldEncodeElementDefault returns true. For example,
        // email "x" with both flags null writes only email under a format that does not encode
        // defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.email)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.isIlluminatingTextShowed != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isIlluminatingTextShowed)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.alertMeWithEMail != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.alertMeWithEMail)
        }

        compositeEncoder.endStructure(descriptor)
    }


}
