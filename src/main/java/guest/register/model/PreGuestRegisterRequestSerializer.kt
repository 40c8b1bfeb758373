/*
 * Converts PreGuestRegisterRequest to and from kotlinx.serialization formats. Decoding reads
 * fields in whatever order the input gives them and leaves absent ones null; encoding skips null
 * fields unless the format asks for defaults. Element indexes 0 and 1 tie the descriptor,
 * childSerializers and both loops together, so their order must stay the same everywhere.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package guest.register.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
internal object PreGuestRegisterRequestSerializer : GeneratedSerializer<PreGuestRegisterRequest> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.user.data.model.preguestregister.PreGuestRegisterRequest") {
            element<String?>("phoneNumber", isOptional = true)
            element<Boolean?>("isIlluminatingTextShowed", isOptional = true)
        }

    /**
     * Listed in descriptor element order: index 0 is the phone number, index 1 the flag.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            Boolean.serializer().nullable
        )

    override fun deserialize(decoder: Decoder): PreGuestRegisterRequest {
        var phoneNumber: String? = null
        var isIlluminatingTextShowed: Boolean? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                // decodeElementIndex returns the next field's index in input order, or DECODE_DONE
                // at the end.
                when (val index = decodeElementIndex(descriptor)) {
                    DECODE_DONE -> done = true
                    0 -> phoneNumber =
                        decodeNullableSerializableElement(descriptor, index, String.serializer(), phoneNumber)
                    1 -> isIlluminatingTextShowed =
                        decodeNullableSerializableElement(descriptor, index, Boolean.serializer(), isIlluminatingTextShowed)
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return PreGuestRegisterRequest(phoneNumber, isIlluminatingTextShowed)
    }

    override fun serialize(encoder: Encoder, value: PreGuestRegisterRequest) {
        encoder.encodeStructure(descriptor) {
            // If the format does not encode defaults, a request with a null phone number and flag
            // true is written as {"isIlluminatingTextShowed":true}.
            if (shouldEncodeElementDefault(descriptor, 0) || value.phoneNumber != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.phoneNumber)
            }
            // The flag follows the same rule, so an all-null request encodes as an empty object.
            if (shouldEncodeElementDefault(descriptor, 1) || value.isIlluminatingTextShowed != null) {
                encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isIlluminatingTextShowed)
            }
        }
    }
}
