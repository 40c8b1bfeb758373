/*
 * Custom kotlinx.serialization serializer for DeliveryInformationRequest, an eight-element payload
 * of nullable ids, boolean flags and a coupon list. The init block fixes the element names and
 * indexes, and childSerializers, the decode branches and the encode blocks all follow those
 * indexes. Element 6 (coupons) takes its serializer from
 * DeliveryInformationRequest.lazySerializers, so that table must hold a non-null entry at index 6.
 * Decoding collects whatever elements arrive, in any order, into locals that start as null, then
 * passes them by name to the constructor. Encoding writes each element when it is non-null or when
 * the encoder asks for default elements.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.deliveryinfo

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object DeliveryInformationRequestSerializer : GeneratedSerializer<DeliveryInformationRequest> {

    override val descriptor: SerialDescriptor

    init {
        // The count 8 must equal the number of addElement calls below. Passing this lets the
        // descriptor obtain element descriptors from childSerializers on demand.
        val serialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.checkout.data.model.checkout.deliveryinfo.DeliveryInformationRequest",
                this,
                8
            )
        // All eight elements are optional, so any subset of keys, including none at all, decodes
        // without a missing-field error.
        serialDescriptor.addElement("billingAddressId", isOptional = true)
        serialDescriptor.addElement("shippingAddressId", isOptional = true)
        serialDescriptor.addElement("selectedShippingCompanyId", isOptional = true)
        serialDescriptor.addElement("deliveryMethodId", isOptional = true)
        serialDescriptor.addElement("useGiftCardBalance", isOptional = true)
        serialDescriptor.addElement("isPriteRixOrder", isOptional = true)
        serialDescriptor.addElement("coupons", isOptional = true)
        serialDescriptor.addElement("isPelsaBexActive", isOptional = true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = DeliveryInformationRequest.lazySerializers
        // Array order must match the descriptor indexes: 0 to 3 are Long?, 4 and 5 are Boolean?, 6
        // is the lazy coupons serializer made nullable, and 7 is Boolean?. Reading
        // lazySerializers[6] forces its initializer, and !! throws NullPointerException if the
        // slot is empty.
        return arrayOf<KSerializer<*>>(
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            (lazySerializers[6]!!.value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): DeliveryInformationRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        // The table is read once per call, and only slot 6 is used below.
        val lazySerializers = DeliveryInformationRequest.lazySerializers
        // Each local starts as null and is always passed explicitly, so a key missing from the
        // input yields null for that constructor argument rather than any constructor default.
        var billingAddressId: Long? = null
        var shippingAddressId: Long? = null
        var selectedShippingCompanyId: Long? = null
        var deliveryMethodId: Long? = null
        var useGiftCardBalance: Boolean? = null
        var isPriteRixOrder: Boolean? = null
        var coupons: List<String>? = null
        var isPelsaBexActive: Boolean? = null
        var decodeDone = false
        // The loop runs until the format reports DECODE_DONE, and each index assigns one local. A
        // repeated key is decoded again with the earlier value passed as previousValue.
        while (!decodeDone) {
            val elemIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                // Example: input with billingAddressId 10 and deliveryMethodId 3 visits only
                // indexes 0 and 3, leaving the other six locals null.
                0 -> billingAddressId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = Long.serializer(),
                    previousValue = billingAddressId
                )

                1 -> shippingAddressId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = Long.serializer(),
                    previousValue = shippingAddressId
                )

                2 -> selectedShippingCompanyId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 2,
                    deserializer = Long.serializer(),
                    previousValue = selectedShippingCompanyId
                )

                3 -> deliveryMethodId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 3,
                    deserializer = Long.serializer(),
                    previousValue = deliveryMethodId
                )

                // Boolean elements go through Boolean.serializer(), so the format must supply a
                // boolean. A null token leaves the flag null.
                4 -> useGiftCardBalance = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 4,
                    deserializer = Boolean.serializer(),
                    previousValue = useGiftCardBalance
                )

                5 -> isPriteRixOrder = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 5,
                    deserializer = Boolean.serializer(),
                    previousValue = isPriteRixOrder
                )

                // Unchecked cast: the lazy serializer must yield a List<String>, otherwise the
                // mismatch surfaces only when coupons is read.
                6 -> coupons = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 6,
                    deserializer = lazySerializers[6]!!.value as DeserializationStrategy<List<String>?>,
                    previousValue = coupons
                )

                7 -> isPelsaBexActive = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 7,
                    deserializer = Boolean.serializer(),
                    previousValue = isPelsaBexActive
                )

                // Any index outside 0 to 7, other than DECODE_DONE, throws UnknownFieldException
                // carrying that index.
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        // endStructure closes the structure opened by beginStructure before the result is built.
        compositeDecoder.endStructure(descriptor)
        // Named arguments bind by name, so reordering the constructor's parameters does not break
        // this call, but renaming them does.
        return DeliveryInformationRequest(
            billingAddressId = billingAddressId,
            shippingAddressId = shippingAddressId,
            selectedShippingCompanyId = selectedShippingCompanyId,
            deliveryMethodId = deliveryMethodId,
            useGiftCardBalance = useGiftCardBalance,
            isPriteRixOrder = isPriteRixOrder,
            coupons = coupons,
            isPelsaBexActive = isPelsaBexActive
        )
    }

    override fun serialize(encoder: Encoder, value: DeliveryInformationRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Encoding needs only slot 6 of the shared lazy table.
        val lazySerializers = DeliveryInformationRequest.lazySerializers
        // Every element follows the same rule: it is written when non-null, or when
        // shouldEncodeElementDefault is true (for example in a format set to encode defaults). In
        // the second case a null is written explicitly.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.billingAddressId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = Long.serializer(),
                value = value.billingAddressId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.shippingAddressId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = Long.serializer(),
                value = value.shippingAddressId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.selectedShippingCompanyId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 2,
                serializer = Long.serializer(),
                value = value.selectedShippingCompanyId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.deliveryMethodId != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 3,
                serializer = Long.serializer(),
                value = value.deliveryMethodId
            )
        }
        // Flags 4, 5 and 7 use the same rule, so false is written whenever it is set, because only
        // null is skipped.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                4
            ) || value.useGiftCardBalance != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 4,
                serializer = Boolean.serializer(),
                value = value.useGiftCardBalance
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                5
            ) || value.isPriteRixOrder != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 5,
                serializer = Boolean.serializer(),
                value = value.isPriteRixOrder
            )
        }
        // Example: coupons null with defaults off writes nothing for the coupons key, while
        // listOf("A") goes through the lazy list serializer.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                6
            ) || value.coupons != null
        ) {
            // This is an unchecked cast to SerializationStrategy<List<String>>, so a serializer of
            // a different type fails only when it tries to encode the list.
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 6,
                serializer = lazySerializers[6]!!.value as SerializationStrategy<List<String>>,
                value = value.coupons
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                7
            ) || value.isPelsaBexActive != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 7,
                serializer = Boolean.serializer(),
                value = value.isPelsaBexActive
            )
        }
        // endStructure closes the structure once all eight elements have been considered in index
        // order.
        compositeEncoder.endStructure(descriptor)
    }
}
