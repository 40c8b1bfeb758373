/*
 * Converts CustomerAddressesModelDto to and from a structure of two optional, nullable lists of
 * AddressDto: shippingAddressList at index 0 and billingAddressList at index 1. The list
 * serializers are not built here. Every path fetches them from
 * CustomerAddressesModelDto.serializers by the same index, which forces the lazy value on first
 * use. Decoding collects a bit mask of the elements actually seen and hands it to the constructor
 * together with the values. Encoding skips null lists unless the format wants defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CustomerAddressesModelDtoSerializer : GeneratedSerializer<CustomerAddressesModelDto> {
    override val descriptor: SerialDescriptor

    /**
     * Both serializers slots must be non-null, or the !! throws. The cast to KSerializer<Any> is
     * unchecked and only serves to let nullable wrap the element serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((CustomerAddressesModelDto.serializers[0]!!.value as KSerializer<Any>).nullable, (CustomerAddressesModelDto.serializers[1]!!.value as KSerializer<Any>).nullable)

    override fun deserialize(decoder: Decoder): CustomerAddressesModelDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var bitMask1 = 0
        var loop = true
        var shippingAddressList: List<AddressDto?>? = null
        var billingAddressList: List<AddressDto?>? = null
        // Each element read sets its bit: 1 for shipping, 2 for billing. Input holding only
        // billingAddressList ends with bitMask1 = 2, input with both lists ends with 3, and an
        // empty object ends with 0.
        while (loop) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    loop = true
                    shippingAddressList = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, CustomerAddressesModelDto.serializers[0]!!.value as DeserializationStrategy<List<AddressDto?>>, shippingAddressList)
                    bitMask1 = bitMask1 or 1
                }
                1 -> {
                    loop = true
                    // The cast to a List<AddressDto?> strategy is unchecked. The element type
                    // actually decoded comes from whatever serializer sits in slot 1.
                    billingAddressList = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, CustomerAddressesModelDto.serializers[1]!!.value as DeserializationStrategy<List<AddressDto?>>, billingAddressList)
                    bitMask1 = bitMask1 or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }

        compositeDecoder.endStructure(descriptor)
        return CustomerAddressesModelDto(bitMask1, shippingAddressList, billingAddressList)
    }

    override fun serialize(encoder: Encoder, value: CustomerAddressesModelDto) {
        val billingAddressList = value.billingAddressList
        val shippingAddressList = value.shippingAddressList
        val descriptor_ = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is checked first, so under a format that encodes defaults a
        // null list is written out explicitly as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor_, 0) || shippingAddressList !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor_, 0, CustomerAddressesModelDto.serializers[0]!!.value as SerializationStrategy<List<AddressDto?>?>, shippingAddressList)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || billingAddressList !== null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, CustomerAddressesModelDto.serializers[1]!!.value as SerializationStrategy<List<AddressDto?>?>, billingAddressList)
        }
        compositeEncoder.endStructure(descriptor)
    }

    init {
        // Declares two elements, matching the two serializer slots used above. Both are optional,
        // so either list may be absent from the input.
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.address.CustomerAddressesModelDto", this, 2)
        pluginGeneratedSerialDescriptor.addElement("shippingAddressList", true)
        pluginGeneratedSerialDescriptor.addElement("billingAddressList", true)
        descriptor = pluginGeneratedSerialDescriptor
    }
}
