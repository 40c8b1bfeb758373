/*
 * Converts PickDeliveryMethodResponse to and from kotlinx.serialization formats through a
 * six-element descriptor. Status, the field passed to BaseResponse, is element 0. It is decoded
 * here but written by BaseResponse.writeSelf. The five subclass fields follow as elements 1 to 5.
 * Decoding gathers each element into a local until DECODE_DONE and then builds the response once.
 * Encoding writes status first, then each remaining field that is non-null or that the format asks
 * to be written as a default. The customerAddresses list serializer comes from the companion's
 * lazy array, not from a call made here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.address2

import checkout.address.AddressDto
import checkout.address.CustomerAddressesModelDto
import checkout.basket.ShoppingCart
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import app.network.model.BaseResponse
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The six indices (status 0 to isPelsaBexActive 5) must stay in the same order in the descriptor,
 * childSerializers, both loops, the constructor call and the companion serializers array.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PickDeliveryMethodResponseSerializer : GeneratedSerializer<PickDeliveryMethodResponse> {
    /**
     * All six elements are optional, so input missing any key, status included, still decodes with
     * that field null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.address.PickDeliveryMethodResponse", this, 6)
            .apply {
                addElement("status", true)
                addElement("shoppingCart", true)
                addElement("customerAddresses", true)
                addElement("customerAddressesModel", true)
                addElement("activeCargoCompanyId", true)
                addElement("isPelsaBexActive", true)
            }

    /**
     * The cast holds because slot 2 of the companion array is the ListSerializer of AddressDto.
     * Reading value here builds that serializer on first use.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        ShoppingCart.serializer().nullable,
        (PickDeliveryMethodResponse.Companion.serializers[2]!!.value as KSerializer<List<AddressDto>>).nullable,
        CustomerAddressesModelDto.serializer().nullable,
        Long.serializer().nullable,
        Boolean.serializer().nullable
    )

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): PickDeliveryMethodResponse {
        // Taken once, so decoding reaches the list serializer through the same array that
        // childSerializers and serialize use.
        val childSers = PickDeliveryMethodResponse.Companion.serializers
        val descriptor = this.descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Held as Any? and cast to ResponseStatus? when the response is built. An absent or null
        // status stays null through that cast.
        var status: Any? = null
        var shoppingCart: ShoppingCart? = null
        var customerAddresses: List<AddressDto>? = null
        var customerAddressesModel: CustomerAddressesModelDto? = null
        var activeCargoCompanyId: Long? = null
        var isPelsaBexActive: Boolean? = null
        var decodeElementIndex: Int
        while (true) {
            // Keys may arrive in any order. {"activeCargoCompanyId":3,"status":{...}} yields 4,
            // then 0, then DECODE_DONE, leaving elements 1, 2, 3 and 5 null.
            decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor)
            // An index outside 0 to 5 throws UnknownFieldException instead of being skipped.
            when (decodeElementIndex) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> status = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                1 -> shoppingCart = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, ShoppingCart.serializer(), shoppingCart)
                // Requires slot 2 of the companion array to be non-null, because !! throws on a
                // null entry.
                2 -> customerAddresses = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    childSers[2]!!.value as KSerializer<List<AddressDto>>,
                    customerAddresses
                )

                3 -> customerAddressesModel =
                    compositeDecoder.decodeNullableSerializableElement(descriptor, 3, CustomerAddressesModelDto.serializer(), customerAddressesModel)

                4 -> activeCargoCompanyId = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), activeCargoCompanyId)
                5 -> isPelsaBexActive = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), isPelsaBexActive)
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Called after the loop so the format can finish the object before the response is
        // constructed.
        compositeDecoder.endStructure(descriptor)
        // Arguments follow the constructor order, which matches element order 0 to 5.
        return PickDeliveryMethodResponse(
            status as ResponseStatus?,
            shoppingCart,
            customerAddresses,
            customerAddressesModel,
            activeCargoCompanyId,
            isPelsaBexActive
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PickDeliveryMethodResponse) {
        val descriptor = this.descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Writes the inherited status element.
        BaseResponse.writeSelf(value, compositeEncoder, descriptor)
        val childSers = PickDeliveryMethodResponse.Companion.serializers
        // Index 0 is not handled here because writeSelf covers status. From index 1 to 5, a null
        // field is left out unless the format asks for defaults. So a response with only
        // isPelsaBexActive = true writes whatever writeSelf emits for status, and then only that
        // key.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.shoppingCart != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, ShoppingCart.serializer(), value.shoppingCart)
        }
        // Uses the same lazy list serializer as deserialize, fetched from slot 2.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.customerAddresses != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                childSers[2]!!.value as KSerializer<List<AddressDto>>,
                value.customerAddresses
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.customerAddressesModel != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, CustomerAddressesModelDto.serializer(), value.customerAddressesModel)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.activeCargoCompanyId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.activeCargoCompanyId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.isPelsaBexActive != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.isPelsaBexActive)
        }
        // Closes the object once status and elements 1 to 5 have been considered.
        compositeEncoder.endStructure(descriptor)
    }
}
