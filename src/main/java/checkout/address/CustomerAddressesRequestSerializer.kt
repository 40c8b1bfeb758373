/*
 * Reads and writes CustomerAddressesRequest by hand for kotlinx.serialization, using a
 * three-element descriptor of two nullable Long ids and a nullable Boolean. deserialize collects
 * elements in the order the decoder yields them. It sets one mask bit per element read and gives
 * the mask to the constructor as seen0. serialize writes the elements in index order. The
 * descriptor, childSerializers, the when branches and the mask bits must all keep the same
 * indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CustomerAddressesRequestSerializer : GeneratedSerializer<CustomerAddressesRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.address.CustomerAddressesRequest", this, 3
    ).apply {
        addElement("customerAddressId", true)
        addElement("deliveryMethod", true)
        // The wire name is isDefaultAddress, while the property read and written below is
        // defaultAddress; index 2 links the two.
        addElement("isDefaultAddress", true)
    }

    /**
     * The entries are listed in descriptor index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(LongSerializer.nullable, LongSerializer.nullable, BooleanSerializer.nullable)

    override fun deserialize(decoder: Decoder): CustomerAddressesRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var customerAddressId: Long? = null
        var deliveryMethod: Long? = null
        var defaultAddress: Boolean? = null
        // Bit i marks element i as read. For example, if only deliveryMethod and isDefaultAddress
        // appear, the mask is 2 or 4 = 6.
        var seenMask = 0
        var mainLoop = true
        while (mainLoop) {
            // The loop ends on DECODE_DONE. Any index other than 0, 1 or 2 throws
            // UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> mainLoop = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated element is
                    // decoded against the earlier result.
                    customerAddressId = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, customerAddressId)
                    seenMask = seenMask or 1
                }

                1 -> {
                    deliveryMethod = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, deliveryMethod)
                    seenMask = seenMask or 2
                }

                2 -> {
                    defaultAddress = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, defaultAddress)
                    seenMask = seenMask or 4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built from the locals.
        compositeDecoder.endStructure(descriptor)
        // Missing elements stay null, and seen0 carries the mask of the elements that were read.
        return CustomerAddressesRequest(
            customerAddressId = customerAddressId,
            deliveryMethod = deliveryMethod,
            defaultAddress = defaultAddress,
            seen0 = seenMask
        )
    }

    override fun serialize(encoder: Encoder, value: CustomerAddressesRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Both Long elements are skipped when null unless shouldEncodeElementDefault(descriptor, 0) is true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.customerAddressId != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 0, LongSerializer, value.customerAddressId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.deliveryMethod != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 1, LongSerializer, value.deliveryMethod
        )
        // false is the default value, so it is only written when defaults are encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.defaultAddress != false) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 2, BooleanSerializer, value.defaultAddress
        )
        compositeEncoder.endStructure(descriptor)
    }
}
