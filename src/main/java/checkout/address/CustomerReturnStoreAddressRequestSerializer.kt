/*
 * Encodes and decodes CustomerReturnStoreAddressRequest as five optional elements, indexed 0 to 4,
 * each nullable and defaulting to null. serialize writes an element only when the format encodes
 * defaults or the value is non-null. deserialize gathers elements in whatever order the decoder
 * yields them until the end marker, then builds the request with named arguments. The descriptor,
 * childSerializers, serialize and deserialize must keep the same mapping from index to field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object CustomerReturnStoreAddressRequestSerializer : GeneratedSerializer<CustomerReturnStoreAddressRequest> {
    /**
     * These names are the keys on the wire. Two are spelled differently from the Kotlin properties
     * they fill, customerReturnStoreAddressId and storeCode, and only the shared index links a key
     * to its property, so renaming a property does not change its key.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.CustomerReturnStoreAddressRequest") {
        element("customerReturnStoreAdressId", Long.serializer().nullable.descriptor, isOptional = true)
        element("stroreCode", String.serializer().nullable.descriptor, isOptional = true)
        element("isActive", Boolean.serializer().nullable.descriptor, isOptional = true)
        element("customerId", Long.serializer().nullable.descriptor, isOptional = true)
        element("sellerId", Long.serializer().nullable.descriptor, isOptional = true)
    }
    /**
     * Order matches the descriptor indices: Long, String, Boolean, then two Longs.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer().nullable, String.serializer().nullable, Boolean.serializer().nullable, Long.serializer().nullable, Long.serializer().nullable)
    override fun serialize(encoder: Encoder, value: CustomerReturnStoreAddressRequest)  {
        val structEncoder = encoder.beginStructure(descriptor)
        val options = value
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0) || options.customerReturnStoreAddressId != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), options.customerReturnStoreAddressId)
        // storeCode is written under the key declared at index 1, not under the property name.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1) || options.storeCode != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), options.storeCode)
        // isActive = false is non-null and so is always written; only null is dropped when
        // defaults are off.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2) || options.isActive != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), options.isActive)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3) || options.customerId != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), options.customerId)
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4) || options.sellerId != null)
            structEncoder.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), options.sellerId)
        structEncoder.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): CustomerReturnStoreAddressRequest {
        val structDecoder = decoder.beginStructure(descriptor)
        var localCustomerReturnStoreAddressId: Long? = null
        var localStoreCode: String? = null
        // Every local starts at null, matching each property default, so an absent key leaves that
        // field null.
        var localIsActive: Boolean? = null
        var localCustomerId: Long? = null
        var localSellerId: Long? = null
        var label: Int = 0
        // 6 ends the loop, 7 reads the next element
        do {
            // -1 marks the end of the structure; any index the decoder returns above 4 throws
            // UnknownFieldException.
            val idx = structDecoder.decodeElementIndex(descriptor)
            label = idx.let({
                val index = it
                when (index) {
                    -1 -> 6

                    0 -> {
                        localCustomerReturnStoreAddressId = structDecoder.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), localCustomerReturnStoreAddressId)
                        7
                    }

                    1 -> {
                        localStoreCode = structDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), localStoreCode)
                        7
                    }

                    2 -> {
                        localIsActive = structDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), localIsActive)
                        7
                    }

                    3 -> {
                        localCustomerId = structDecoder.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), localCustomerId)
                        7
                    }

                    4 -> {
                        localSellerId = structDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), localSellerId)
                        7
                    }

                    else -> throw UnknownFieldException(index)
                }
            })
        } while (label != 6)
        structDecoder.endStructure(descriptor)
        // Named arguments bind each local to its property regardless of the constructor's
        // parameter order.
        return CustomerReturnStoreAddressRequest(customerReturnStoreAddressId = localCustomerReturnStoreAddressId, storeCode = localStoreCode, isActive = localIsActive, customerId = localCustomerId, sellerId = localSellerId)
    }
}
