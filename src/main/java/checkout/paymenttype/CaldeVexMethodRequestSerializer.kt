/*
 * Converts CaldeVexMethodRequest to and from a structured format element by element, with
 * positions 0 to 8 fixed by the descriptor in constructor order. childSerializers supplies one
 * nullable serializer per position and takes the coupon list serializer from the request's
 * companion typeSerializers. The descriptor is built from that same array, so the two must stay in
 * step. deserialize reads elements in whatever order the decoder yields them until it signals
 * completion. serialize writes each element only when it is non-null or the format asks for
 * defaults.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymenttype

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
object CaldeVexMethodRequestSerializer : GeneratedSerializer<CaldeVexMethodRequest> {
    // Every element is optional; element descriptors come from childSerializers()
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymenttype.CaldeVexMethodRequest") {
        // Building the descriptor calls childSerializers, which reads
        // CaldeVexMethodRequest.typeSerializers, so the element names below must follow the same
        // order as that array.
        val elementSerializers = childSerializers()
        element("billingAddressId", elementSerializers[0].descriptor, isOptional = true)
        element("shippingAddressId", elementSerializers[1].descriptor, isOptional = true)
        element("selectedShippingCompanyId", elementSerializers[2].descriptor, isOptional = true)
        element("deliveryMethodId", elementSerializers[3].descriptor, isOptional = true)
        element("useGiftCardBalance", elementSerializers[4].descriptor, isOptional = true)
        element("isPriteRixOrder", elementSerializers[5].descriptor, isOptional = true)
        element("coupons", elementSerializers[6].descriptor, isOptional = true)
        element("isPelsaBexActive", elementSerializers[7].descriptor, isOptional = true)
        element("deliveryType", elementSerializers[8].descriptor, isOptional = true)
    }

    /**
     * The Long and Boolean serializers are shared across several positions, and each is wrapped
     * with nullable because every property type allows null. Slot 6 forces the lazy coupon
     * serializer on first call.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = CaldeVexMethodRequest.typeSerializers
        val longSerializer = Long.serializer()
        val nullable = longSerializer.nullable
        val nullable2 = longSerializer.nullable
        val nullable3 = longSerializer.nullable
        val nullable4 = longSerializer.nullable
        val booleanSerializer = Boolean.serializer()
        return arrayOf(nullable, nullable2, nullable3, nullable4, booleanSerializer.nullable, booleanSerializer.nullable, (kSerializerArr[6]!!.value as KSerializer<List<Any>>).nullable, booleanSerializer.nullable, Int.serializer().nullable)
    }


    override fun deserialize(decoder: Decoder): CaldeVexMethodRequest {
        val descriptor2: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = CaldeVexMethodRequest.typeSerializers
        // i gathers one bit per decoded element, bit 2^n for position n: decoding billingAddressId
        // and coupons gives 1 or 64 = 65.
        var i = 0
        // Locals start as null, so any element absent from the input reaches the constructor as
        // null rather than as the constructor's default. An absent selectedShippingCompanyId
        // therefore becomes null, not 0.
        var l: Long? = null
        var l2: Long? = null
        var l3: Long? = null
        var l4: Long? = null
        var b: Boolean? = null
        var b2: Boolean? = null
        var list: List<Any>? = null

        var b3: Boolean? = null
        var i2: Int? = null

        var z = true
        while (z) {
            // -1 is the decoder's done marker and positions 0 to 8 match the descriptor; any other
            // index throws UnknownFieldException.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)) {
                -1 -> z = false
                0 -> {
                    // The current value is passed back in as the previous value, so if a key
                    // repeats the decoder sees the earlier result, and the value returned last is
                    // kept.
                    l = beginStructure.decodeNullableSerializableElement(descriptor2, 0, Long.serializer(), l)
                    i = i or 1
                }

                1 -> {
                    l2 = beginStructure.decodeNullableSerializableElement(descriptor2, 1, Long.serializer(), l2)
                    i = i or 2
                }

                2 -> {
                    l3 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, Long.serializer(), l3)
                    i = i or 4
                }

                3 -> {
                    l4 = beginStructure.decodeNullableSerializableElement(descriptor2, 3, Long.serializer(), l4)
                    i = i or 8
                }

                4 -> {
                    b = beginStructure.decodeNullableSerializableElement(descriptor2, 4, Boolean.serializer(), b)
                    i = i or 16
                }

                5 -> {
                    b2 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, Boolean.serializer(), b2)
                    i = i or 32
                }

                6 -> {
                    // Coupons use the lazy list serializer from typeSerializers slot 6, cast to
                    // List<Any>, so elements come out as whatever Coupon.serializer() produces.
                    list = beginStructure.decodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6]!!.value as KSerializer<List<Any>>, list)
                    i = i or 64
                }

                7 -> {
                    b3 = beginStructure.decodeNullableSerializableElement(descriptor2, 7, Boolean.serializer(), b3)
                    i = i or 128
                }

                8 -> {
                    i2 = beginStructure.decodeNullableSerializableElement(descriptor2, 8, Int.serializer(), i2)
                    i = i or 256
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor2)
        // Arguments go to the constructor by position. Swapping two locals of the same type would
        // still compile but would mix up fields.
        return CaldeVexMethodRequest(l, l2, l3, l4, b, b2, list, b3, i2)
    }

    override fun serialize(encoder: Encoder, value: CaldeVexMethodRequest) {
        val descriptor2: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = CaldeVexMethodRequest.typeSerializers
        // Each element is written only if it is non-null or the format wants defaults. With a null
        // billingAddressId and a format that skips defaults, the key is left out; with defaults
        // enabled, it is written as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.billingAddressId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, Long.serializer(), value.billingAddressId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.shippingAddressId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, Long.serializer(), value.shippingAddressId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.selectedShippingCompanyId != null) {
            // selectedShippingCompanyId defaults to 0 in the constructor, so it is written
            // whenever it holds any non-null value, 0 included.
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, Long.serializer(), value.selectedShippingCompanyId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.deliveryMethodId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, Long.serializer(), value.deliveryMethodId)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.useGiftCardBalance != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, Boolean.serializer(), value.useGiftCardBalance)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || value.isPriteRixOrder != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, Boolean.serializer(), value.isPriteRixOrder)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || value.coupons != null) {
            // Coupons are encoded through the same slot 6 serializer that deserialize uses, so
            // both directions share one list format.
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, kSerializerArr[6]!!.value as KSerializer<List<Any>>, value.coupons)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || value.isPelsaBexActive != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, Boolean.serializer(), value.isPelsaBexActive)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || value.deliveryType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 8, Int.serializer(), value.deliveryType)
        }
        beginStructure.endStructure(descriptor2)
    }
}
