/*
 * Converts CustomerReturnStoreAddressResponse to and from a two-element structure: index 0 carries
 * the base response status and index 1 the address list, under the key given in the descriptor.
 * Decoding collects elements into locals in the order the input presents them. It builds the
 * response from the list and sets status afterwards, as status is not a constructor parameter.
 * Encoding writes status before the list and omits either one when it is null, unless defaults are
 * to be encoded. The list serializer comes lazily from the companion table at index 1, so the
 * descriptor, childSerializers and both methods depend on that slot and on the shared index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.checkout.orderreturn.CustomerReturnStoreAddressDto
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

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CustomerReturnStoreAddressResponseSerializer : GeneratedSerializer<CustomerReturnStoreAddressResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.CustomerReturnStoreAddressResponse") {
            element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
            // The wire key is customerReturnStoreAdress, spelled as here rather than as the
            // property name customerReturnStoreAddressList, so input and output use this key for
            // the list.
            element(
                "customerReturnStoreAdress",
                (CustomerReturnStoreAddressResponse.serializers[1]!!.value as KSerializer<List<CustomerReturnStoreAddressDto>>).nullable.descriptor,
                isOptional = true
            )
        }
    
    /**
     * Order must match the descriptor; the cast is unchecked because the table stores
     * KSerializer<*>.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        (CustomerReturnStoreAddressResponse.serializers[1]!!.value as KSerializer<List<CustomerReturnStoreAddressDto>>).nullable
    )
    
    override fun deserialize(decoder: Decoder): CustomerReturnStoreAddressResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val updateRef: (value: List<CustomerReturnStoreAddressDto>?) -> Unit
        val updateRef1: (value: ResponseStatus?) -> Unit
        var customerReturnStoreAddressList_value: List<CustomerReturnStoreAddressDto>? = null
        var status_value: ResponseStatus? = null
        updateRef = { customerReturnStoreAddressList_value = it }
        updateRef1 = { status_value = it }
        var loop = true
        while (loop) {
            // Index 1 is the customerReturnStoreAdress key; any other index besides 0 and
            // DECODE_DONE throws UnknownFieldException.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> updateRef1(input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status_value))
                1 -> updateRef(input.decodeNullableSerializableElement(descriptor, 1, CustomerReturnStoreAddressResponse.serializers[1]!!.value as KSerializer<List<CustomerReturnStoreAddressDto>>, customerReturnStoreAddressList_value))
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // status is held by the base response
        return CustomerReturnStoreAddressResponse(customerReturnStoreAddressList = customerReturnStoreAddressList_value)
            .apply { status = status_value }
    }
    
    override fun serialize(encoder: Encoder, value: CustomerReturnStoreAddressResponse) {
        val output = encoder.beginStructure(descriptor)
        // base response part first
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, value.status)
        }
        // With defaults off, an empty list is still written as an empty array, while a null list
        // omits the key.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.customerReturnStoreAddressList != null) {
            output.encodeNullableSerializableElement(descriptor, 1, CustomerReturnStoreAddressResponse.serializers[1]!!.value as KSerializer<List<CustomerReturnStoreAddressDto>>, value.customerReturnStoreAddressList)
        }
        output.endStructure(descriptor)
    }
}
