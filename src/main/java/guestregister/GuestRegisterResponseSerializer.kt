/*
 * Reads and writes GuestRegisterResponse for kotlinx.serialization. The elements are status,
 * sessionToken and customer at indexes 0, 1 and 2, all optional and nullable. deserialize collects
 * them in any order, records each one seen as bit 1, 2 or 4 in bitMask and passes everything to
 * the GuestRegisterResponse constructor. serialize delegates status to BaseResponse.writeSelf and
 * writes the other two itself, all between one beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package guestregister

import app.customer.dto.CustomerDto
import app.customer.dto.CustomerDtoSerializer
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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
public object GuestRegisterResponseSerializer : GeneratedSerializer<GuestRegisterResponse> {


    /**
     * Element positions must stay in line with the when branches below and the bit tests in
     * GuestRegisterResponse. Moving an element would attach the wrong bit to a field.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.user.data.model.guestregister.GuestRegisterResponse") {
        element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
        element("sessionToken", String.serializer().nullable.descriptor, isOptional = true)
        element("customer", CustomerDtoSerializer.nullable.descriptor, isOptional = true)
    }

    /**
     * Nullable serializers for each element in descriptor order: status, string, customer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val responseStatusSerializer = ResponseStatusSerializer.nullable
        val stringSerializer = String.serializer().nullable
        return arrayOf(
            responseStatusSerializer,
            stringSerializer,
            CustomerDtoSerializer.nullable,
        )
    }

    override fun deserialize(decoder: Decoder): GuestRegisterResponse {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Loop flag only; DECODE_DONE sets it to 0 and ends the loop.
        var index = 1
        var bitMask: Int = 0
        var status: ResponseStatus? = null
        var sessionToken: String? = null
        var customer: CustomerDto? = null
        decode@ while (index != 0) {
            val elementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // An index that is not 0, 1, 2 or DECODE_DONE falls through to else and throws
            // UnknownFieldException.
            when (elementIndex) {
                CompositeDecoder.DECODE_DONE -> {
                    index = 0
                }
                // Sets bit 1 for status; the mask and status both go on to the BaseResponse
                // constructor.
                0 -> {
                    status =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            0,
                            ResponseStatusSerializer,
                            (
                                status
                            ),
                        ) as ResponseStatus?
                    bitMask = bitMask or (1)
                }
                // Bit 2 is set even when the token decodes as null, so the bit records presence of
                // the key rather than a value.
                1 -> {
                    sessionToken =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            1,
                            String.serializer(),
                            (
                                sessionToken
                            ),
                        ) as String?
                    bitMask = bitMask or (2)
                }
                2 -> {
                    customer =
                        compositeDecoder.decodeNullableSerializableElement(
                            descriptor,
                            2,
                            CustomerDtoSerializer,
                            (
                                customer
                            ),
                        ) as CustomerDto?
                    bitMask = bitMask or (4)
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        // Closes the structure only after DECODE_DONE has ended the loop.
        compositeDecoder.endStructure(descriptor)
        // Example: a body with only customer gives bitMask 4. status and sessionToken are never
        // decoded, so they stay null.
        return GuestRegisterResponse(bitMask = bitMask, status = status, sessionToken = sessionToken, customer = customer)
    }

    override fun serialize(encoder: Encoder, value: GuestRegisterResponse) {
        val compositeEncoder = encoder.beginStructure(descriptor)

        // writeSelf runs first with the same encoder and descriptor, so anything it writes comes
        // before elements 1 and 2. This serializer does not write element 0 itself.
        BaseResponse.writeSelf(value, compositeEncoder, descriptor)

        // A null field is skipped unless shouldEncodeElementDefault is true for its index.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.sessionToken != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.sessionToken)
        }

        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.customer != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, CustomerDtoSerializer, value.customer)
        }

        // Ends the structure after writeSelf and both fields, closing what beginStructure opened.
        compositeEncoder.endStructure(descriptor)
    }


}
