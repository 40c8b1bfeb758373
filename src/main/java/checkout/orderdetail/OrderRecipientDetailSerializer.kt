/*
 * Serializes and deserializes OrderRecipientDetailDto as a structure of five optional elements at
 * indices 0 to 4, in addElement order: orderAddressChangeableType, deliveryMethodId,
 * shippingAddress, billingAddress and priteRixModel. Scalars use the built-in String and Long
 * serializers. Both addresses go through AddressDtoSerializer, and the last element goes through
 * PriteRixModelDtoSerializer. The descriptor, childSerializers, the when branches in deserialize
 * and the index arguments in serialize all rely on this index order, so adding or reordering an
 * element means changing all four together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import checkout.address.AddressDto
import checkout.address.AddressDtoSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderRecipientDetailSerializer : GeneratedSerializer<OrderRecipientDetailDto> {

    /**
     * The count 5 must equal the number of addElement calls; the object passes itself so element
     * descriptors come from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderRecipientDetailDto",
        OrderRecipientDetailSerializer, 5).also {
        // Every element is added with true, so any subset of keys, including none, decodes into a
        // DTO.
        it.addElement("orderAddressChangeableType", true)
        it.addElement("deliveryMethodId", true)
        it.addElement("shippingAddress", true)
        it.addElement("billingAddress", true)
        it.addElement("priteRixModel", true)
    }

    /**
     * Entries 2 and 3 are the same serializer because shipping and billing addresses share the
     * AddressDto type; each is wrapped as nullable to match its field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable,
            Long.serializer().nullable,
            AddressDtoSerializer.nullable,
            AddressDtoSerializer.nullable,
            PriteRixModelDtoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OrderRecipientDetailDto {
        val desc = descriptor
        var tmpOrderAddressChangeableType: String?
        var tmpDeliveryMethodId: Long?
        var tmpShippingAddress: AddressDto?
        var tmpBillingAddress: AddressDto?
        var tmpPriteRixModel: PriteRixModelDto?
        // one bit per element read from the input
        var bitMask0 = 0

        // Resetting all five locals to null here means a missing key yields null for that
        // property; an empty structure gives a DTO whose fields are all null.
        decoder.beginStructure(desc).run {
            tmpOrderAddressChangeableType = null
            tmpDeliveryMethodId = null
            tmpShippingAddress = null
            tmpBillingAddress = null
            tmpPriteRixModel = null
            loop@ while(true) {
                // -1 ends the loop; an index outside 0 to 4 throws UnknownFieldException instead
                // of being skipped.
                val i: Int = decodeElementIndex(desc)
                when (i) {
                    -1 -> break@loop
                    0 -> {
                        tmpOrderAddressChangeableType = decodeNullableSerializableElement(desc, 0, String.serializer(), tmpOrderAddressChangeableType)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        tmpDeliveryMethodId = decodeNullableSerializableElement(desc, 1, Long.serializer(), tmpDeliveryMethodId)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        // The shipping and billing branches differ only in index, so swapping
                        // indices 2 and 3 would silently swap the two addresses.
                        tmpShippingAddress = decodeNullableSerializableElement(desc, 2, AddressDtoSerializer, tmpShippingAddress)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        tmpBillingAddress = decodeNullableSerializableElement(desc, 3, AddressDtoSerializer, tmpBillingAddress)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        tmpPriteRixModel = decodeNullableSerializableElement(desc, 4, PriteRixModelDtoSerializer, tmpPriteRixModel)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(desc)
        }

        return OrderRecipientDetailDto(
            orderAddressChangeableType = tmpOrderAddressChangeableType,
            deliveryMethodId = tmpDeliveryMethodId,
            shippingAddress = tmpShippingAddress,
            billingAddress = tmpBillingAddress,
            priteRixModel = tmpPriteRixModel
        )
    }

    /**
     * Reads every property before opening the structure, then writes elements in index order 0 to
     * 4.
     */
    override fun serialize(encoder: Encoder, value: OrderRecipientDetailDto) {
        val desc = descriptor
        val orderAddressChangeableType = value.orderAddressChangeableType
        val deliveryMethodId = value.deliveryMethodId
        val shippingAddress = value.shippingAddress
        val billingAddress = value.billingAddress
        val priteRixModel = value.priteRixModel
        encoder.beginStructure(desc).run {
            if (shouldEncodeElementDefault(desc, 0) || orderAddressChangeableType != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), orderAddressChangeableType)
            }
            // Example: with deliveryMethodId null and a Json encoder whose encodeDefaults is off,
            // index 1 is skipped and the output has no deliveryMethodId key; with encodeDefaults
            // on, it is written as null.
            if (shouldEncodeElementDefault(desc, 1) || deliveryMethodId != null) {
                encodeNullableSerializableElement(desc, 1, Long.serializer(), deliveryMethodId)
            }
            if (shouldEncodeElementDefault(desc, 2) || shippingAddress != null) {
                encodeNullableSerializableElement(desc, 2, AddressDtoSerializer, shippingAddress)
            }
            if (shouldEncodeElementDefault(desc, 3) || billingAddress != null) {
                encodeNullableSerializableElement(desc, 3, AddressDtoSerializer, billingAddress)
            }
            if (shouldEncodeElementDefault(desc, 4) || priteRixModel != null) {
                encodeNullableSerializableElement(desc, 4, PriteRixModelDtoSerializer, priteRixModel)
            }
            endStructure(desc)
        }
    }
}
