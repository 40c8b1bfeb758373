/*
 * Converts InsertCustomerAddressResponse to and from a two-element structure: index 0 is the base
 * response status and index 1 the address, encoded by AddressDtoSerializer. Decoding fills local
 * variables through small setter lambdas as the input names each element. It then constructs the
 * response from the address and assigns status on the result. Encoding writes status first and the
 * address second, each only when it is non-null or when the format encodes defaults. Unlike the
 * list responses, there is no lazy table or cast, since both child serializers are referenced
 * directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object InsertCustomerAddressResponseSerializer : GeneratedSerializer<InsertCustomerAddressResponse> {
    /**
     * Element order sets the indices used by childSerializers, deserialize and serialize.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.InsertCustomerAddressResponse") {
            element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
            element("address", AddressDtoSerializer.nullable.descriptor, isOptional = true)
        }
    
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        AddressDtoSerializer.nullable
    )
    
    override fun deserialize(decoder: Decoder): InsertCustomerAddressResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val updateRef: (value: AddressDto?) -> Unit
        val updateRef1: (value: ResponseStatus?) -> Unit
        var address_value: AddressDto? = null
        var status_value: ResponseStatus? = null
        updateRef = { address_value = it }
        updateRef1 = { status_value = it }
        var loop = true
        while (loop) {
            // Keys may arrive in any order; an address-only payload yields index 1 and then
            // DECODE_DONE, so the result's status stays null.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> updateRef1(input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status_value))
                1 -> updateRef(input.decodeNullableSerializableElement(descriptor, 1, AddressDtoSerializer, address_value))
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // As with the list responses, status lives in the base class, so it is assigned after
        // construction.
        return InsertCustomerAddressResponse(
            address = address_value
        ).apply { status = status_value }
    }
    
    override fun serialize(encoder: Encoder, value: InsertCustomerAddressResponse) {
        val output = encoder.beginStructure(descriptor)
        // True when defaults are to be encoded or a status is present; with defaults off and a
        // null status, the status key is not written.
        val shouldEncodeStatus = output.shouldEncodeElementDefault(descriptor, 0) || value.status != null
        if (shouldEncodeStatus) {
            output.encodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.address != null) {
            output.encodeNullableSerializableElement(descriptor, 1, AddressDtoSerializer, value.address)
        }
        output.endStructure(descriptor)
    }
}
