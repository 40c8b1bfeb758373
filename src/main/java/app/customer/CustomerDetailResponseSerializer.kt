/*
 * Reads and writes CustomerDetailResponse with kotlinx.serialization as five optional elements,
 * and the index of each element is the same in the descriptor, childSerializers, deserialize and
 * serialize. Decoding pulls element indexes until the decoder reports it is done. Each element
 * read goes into a local and sets one bit in a seen mask, from 0x1 for status up to 0x10 for
 * isPhoneNumberConfirmed. The locals and the mask go to the constructor, which drops any field
 * whose bit is missing. Encoding leaves status to BaseResponse.writeSelf and writes elements 1 to
 * 4 itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.customer

import app.customer.dto.CustomerDto
import app.customer.dto.CustomerDtoSerializer
import app.customer.dto.InsiderApprovalDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CustomerDetailResponseSerializer : GeneratedSerializer<CustomerDetailResponse> {
    /**
     * The key "insiderApproval" maps to the insiderApprovalModel property. Renaming either side
     * alone would break that link. All five elements are optional, so a missing key does not make
     * decoding fail.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.customer.CustomerDetailResponse", this, 5).apply {
            addElement("status", isOptional = true)
            addElement("customer", isOptional = true)
            addElement("insiderApproval", isOptional = true)
            addElement("updateCustomerResponse", isOptional = true)
            addElement("isPhoneNumberConfirmed", isOptional = true)
        }

    /**
     * The array positions follow the descriptor indexes: status, customer, insider approval, the
     * Int and the Boolean, each of which may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            CustomerDtoSerializer.nullable,
            InsiderApprovalDto.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CustomerDetailResponse {
        // Every element read between here and endStructure goes through this one composite
        // decoder.
        val dec = decoder.beginStructure(descriptor)
        var isDecodingDone = false

        var seen: Int = 0
        var status: ResponseStatus? = null
        var customer: CustomerDto? = null
        var insiderApprovalModel: InsiderApprovalDto? = null
        var updateCustomerResponse: Int? = null
        var isPhoneNumberConfirmed: Boolean? = null

        while (!isDecodingDone) {

            when (val index = dec.decodeElementIndex(descriptor)) {
                0 -> {
                    // The current local is passed as the previous value. If the key appears twice,
                    // it is decoded again and the new result replaces the old one.
                    status = dec.decodeNullableSerializableElement(descriptor, index, ResponseStatusSerializer, status)
                    // For example, input holding only status and customer leaves seen at 0x3, so
                    // the constructor nulls the other three fields.
                    seen = seen or 0x1
                }

                1 -> {
                    // The bit is set even when the JSON value is an explicit null, so "present but
                    // null" and "absent" both end up null, by different routes.
                    customer = dec.decodeNullableSerializableElement(descriptor, index, CustomerDtoSerializer, customer)
                    seen = seen or 0x2
                }

                2 -> {
                    insiderApprovalModel = dec.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        InsiderApprovalDto.serializer(),
                        insiderApprovalModel
                    )
                    seen = seen or 0x4
                }

                3 -> {
                    updateCustomerResponse =
                        dec.decodeNullableSerializableElement(descriptor, index, Int.serializer(), updateCustomerResponse)
                    seen = seen or 0x8
                }

                4 -> {
                    isPhoneNumberConfirmed = dec.decodeNullableSerializableElement(
                        descriptor,
                        index,
                        Boolean.serializer(),
                        isPhoneNumberConfirmed
                    )
                    seen = seen or 0x10

                }

                // DECODE_DONE is the only exit from the loop. Any index beyond 4 throws instead of
                // being skipped.
                CompositeDecoder.DECODE_DONE -> isDecodingDone = true
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        dec.endStructure(descriptor)

        // The mask goes first, before the values, to match the constructor's order.
        return CustomerDetailResponse(
            seen,
            status,
            customer,
            insiderApprovalModel,
            updateCustomerResponse,
            isPhoneNumberConfirmed,
        )
    }

    override fun serialize(encoder: Encoder, value: CustomerDetailResponse) {
        val output = encoder.beginStructure(descriptor)
        // The checks below write only indexes 1 to 4, so index 0 is left to writeSelf, which gets
        // the same output and descriptor.
        BaseResponse.writeSelf(value, output, descriptor)
        // A null customer is left out unless the format asks for defaults to be encoded. In that
        // case an explicit null is written.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.customer != null) {
            output.encodeNullableSerializableElement(descriptor, 1, CustomerDtoSerializer, value.customer)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.insiderApprovalModel != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                2,
                InsiderApprovalDto.serializer(),
                value.insiderApprovalModel
            )
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.updateCustomerResponse != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.updateCustomerResponse)
        }
        // The same rule applies to the last element. Its false value is non-null, so it is always
        // written.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.isPhoneNumberConfirmed != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isPhoneNumberConfirmed)
        }
        output.endStructure(descriptor)
    }
}
