/*
 * Reads and writes GuestRegisterRequest for kotlinx.serialization. phoneNumber, activationCode and
 * isIlluminatingTextShowed sit at indexes 0, 1 and 2, which map to bits 1, 2 and 4. deserialize
 * loops over whatever elements the decoder reports, ORs in the bit of each one and passes the mask
 * with the values to the bitMask constructor of GuestRegisterRequest. serialize writes the three
 * elements in index order between beginStructure and endStructure.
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
public object GuestRegisterRequestSerializer : GeneratedSerializer<GuestRegisterRequest> {


    /**
     * The position of each element here is the index that the when branches and the bitMask
     * constructor rely on. Reordering elements would change which bit belongs to which field. All
     * three are optional, so missing keys do not fail decoding.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.user.data.model.guestregister.GuestRegisterRequest") {
        element("phoneNumber", String.serializer().nullable.descriptor, isOptional = true)
        element("activationCode", String.serializer().nullable.descriptor, isOptional = true)
        element("isIlluminatingTextShowed", Boolean.serializer().nullable.descriptor, isOptional = true)
    }

    /**
     * Lists the nullable serializers for the elements in the same order as the descriptor: two
     * strings, then a boolean.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): GuestRegisterRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Used only to stop the loop: it becomes 0 when decodeElementIndex reports DECODE_DONE.
        var index = 1
        var bitMask: Int = 0
        var phoneNumber: String? = null
        var activationCode: String? = null
        var isIlluminatingTextShowed: Boolean? = null
        decode@ while (index != 0) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // Indexes outside 0 to 2, other than DECODE_DONE, throw UnknownFieldException through
            // the else branch.
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    index = 0
                }
                // Marks bit 1 whether the decoded phoneNumber is null or not. An explicit null and
                // an absent key both end as null, but only the first sets the bit.
                0 -> {
                    phoneNumber =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            String.serializer(),
                            (
                                phoneNumber
                            ),
                        ) as String?
                    bitMask = bitMask or (1)
                }
                1 -> {
                    activationCode =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            (
                                activationCode
                            ),
                        ) as String?
                    bitMask = bitMask or (2)
                }
                2 -> {
                    isIlluminatingTextShowed =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            Boolean.serializer(),
                            (
                                isIlluminatingTextShowed
                            ),
                        ) as Boolean?
                    bitMask = bitMask or (4)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Must run after the loop so the decoder closes the structure opened at the start of
        // deserialize.
        compositeDecoder.endStructure(descriptor)
        // Example: a body holding phoneNumber and activationCode yields bitMask 1 or 2 = 3. Bit 4
        // is clear, so isIlluminatingTextShowed is null.
        return GuestRegisterRequest(bitMask = bitMask, phoneNumber = phoneNumber, activationCode = activationCode, isIlluminatingTextShowed = isIlluminatingTextShowed)
    }

    override fun serialize(encoder: Encoder, value: GuestRegisterRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // Each field is written when it is non-null or when the encoder reports that defaults
        // should be encoded. Otherwise a null field is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.phoneNumber != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.phoneNumber)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.activationCode != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.activationCode)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.isIlluminatingTextShowed != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isIlluminatingTextShowed)
        }

        compositeEncoder.endStructure(descriptor)
    }


}
