/*
 * Converts CheckAlreadyRegisteredCustomerResponse to and from a two-element structure. Index 0
 * holds status, read with ResponseStatusSerializer, and index 1 holds customerValidationResult,
 * read with CustomerValidationResultSerializer. Decoding gathers both values and a seen-field
 * mask, then hands them to the response constructor, which forwards status and the mask to
 * BaseResponse. Encoding leaves the inherited part to BaseResponse.writeSelf and writes only the
 * result itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package customer.validation

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object CheckAlreadyRegisteredCustomerResponseSerializer :
    GeneratedSerializer<CheckAlreadyRegisteredCustomerResponse> {
    /**
     * Bit 1 marks status and bit 2 marks the result. For input holding only
     * customerValidationResult the mask is 2, so status reaches BaseResponse as null with bit 1
     * clear.
     */
    override fun deserialize(decoder: Decoder): CheckAlreadyRegisteredCustomerResponse {
        var seenFields = 0
        var status: ResponseStatus? = null
        var customerValidationResult: CustomerValidationResultDto? = null
        val composite: CompositeDecoder = decoder.beginStructure(descriptor)
        var reading = true

        while (reading) {
            val index: Int = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> reading = false
                0 -> {
                    seenFields = seenFields or 1
                    status = composite.decodeNullableSerializableElement(
                        descriptor, 0, ResponseStatusSerializer, status
                    )
                }
                1 -> {
                    seenFields = seenFields or 2
                    customerValidationResult = composite.decodeNullableSerializableElement(
                        descriptor, 1, CustomerValidationResultSerializer,
                        customerValidationResult
                    )
                }
                else -> throw UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return CheckAlreadyRegisteredCustomerResponse(seenFields, status, customerValidationResult)
    }

    /**
     * Both elements are optional, and their index order must match childSerializers and the when
     * branches in deserialize.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.checkallreadycustomer.CheckAlreadyRegisteredCustomerResponse",
        this,
        2
    ).apply {
        addElement("status", true)
        addElement("customerValidationResult", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            CustomerValidationResultSerializer.nullable
        )
    }

    override fun serialize(encoder: Encoder, value: CheckAlreadyRegisteredCustomerResponse) {
        val customerValidationResult = value.customerValidationResult
        val composite = encoder.beginStructure(descriptor)
        // This serializer never writes element 0 itself. writeSelf runs first, so inherited fields
        // come ahead of index 1, in descriptor order.
        BaseResponse.writeSelf(value, composite, descriptor)
        // A null result is skipped unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || customerValidationResult != null) {
            composite.encodeNullableSerializableElement(
                descriptor, 1,
                CustomerValidationResultSerializer, customerValidationResult
            )
        }
        composite.endStructure(descriptor)
    }
}
