/*
 * Reads and writes PaymentMethodDto2 as a ten-element structure whose positions 0 to 9 run from
 * status to subPaymentType. Eight elements are nullable strings. Position 3 is a list whose
 * serializer comes lazily from PaymentMethodDto2.childSerializers slot 3, and position 6 is a
 * nullable Long. The descriptor is built from childSerializers, so names, positions and
 * serializers must change together. Decoding accepts elements in any order and leaves absent ones
 * null, while encoding skips null elements unless the format asks for defaults.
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
object PaymentMethodDtoSerializer : GeneratedSerializer<PaymentMethodDto2> {
    // Every element is optional; element descriptors come from childSerializers()
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymenttype.PaymentMethodDto") {
        // The descriptor is computed from childSerializers when the object is created, so the
        // element names below must line up index for index with that array. wireDescList at 3 and
        // paymentMethodCollectorId at 6 are the only non-string positions.
        val elementSerializers = childSerializers()
        element("status", elementSerializers[0].descriptor, isOptional = true)
        element("title", elementSerializers[1].descriptor, isOptional = true)
        element("type", elementSerializers[2].descriptor, isOptional = true)
        element("wireDescList", elementSerializers[3].descriptor, isOptional = true)
        element("wireTotalText", elementSerializers[4].descriptor, isOptional = true)
        element("wireDescTitle", elementSerializers[5].descriptor, isOptional = true)
        element("paymentMethodCollectorId", elementSerializers[6].descriptor, isOptional = true)
        element("paymentInfoMessage", elementSerializers[7].descriptor, isOptional = true)
        element("paymentInfoHelpLink", elementSerializers[8].descriptor, isOptional = true)
        element("subPaymentType", elementSerializers[9].descriptor, isOptional = true)
    }

    /**
     * One String serializer is reused across positions. Slot 3 is read with !!, so
     * PaymentMethodDto2.childSerializers must hold a non-null lazy serializer at that index; the
     * unchecked cast to List<Any?> is covered by the file's Suppress.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = PaymentMethodDto2.childSerializers
        val stringSerializer = String.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            (kSerializerArr[3]!!.value as KSerializer<List<Any?>>).nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Long.serializer().nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PaymentMethodDto2 {
        val descriptor2: SerialDescriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor2)
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = PaymentMethodDto2.childSerializers
        // i collects bit 2^n for each position n decoded: status, wireDescList and subPaymentType
        // together give 1 + 8 + 512 = 521.
        var i = 0
        var str: String? = null
        var str2: String? = null
        var str3: String? = null
        // wireDescList's element type is Any? here, matching the cast applied to the slot 3
        // serializer.
        var list: List<Any?>? = null
        var str4: String? = null
        var str5: String? = null
        var l: Long? = null
        var str6: String? = null
        var str7: String? = null
        var str8: String? = null
        var z = true
        while (z) {
            // -1 ends the loop, and positions 0 to 9 decode into their own local with the earlier
            // value passed back in case the key repeats. Any other index throws
            // UnknownFieldException.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(descriptor2)) {
                -1 -> z = false
                0 -> {
                    str = beginStructure.decodeNullableSerializableElement(descriptor2, 0, String.serializer(), str)
                    i = i or 1
                }

                1 -> {
                    str2 = beginStructure.decodeNullableSerializableElement(descriptor2, 1, String.serializer(), str2)
                    i = i or 2
                }

                2 -> {
                    str3 = beginStructure.decodeNullableSerializableElement(descriptor2, 2, String.serializer(), str3)
                    i = i or 4
                }

                3 -> {
                    list = beginStructure.decodeNullableSerializableElement(
                        descriptor2,
                        3,
                        kSerializerArr[3]!!.value as KSerializer<List<Any?>>,
                        list
                    )
                    i = i or 8
                }

                4 -> {
                    str4 = beginStructure.decodeNullableSerializableElement(descriptor2, 4, String.serializer(), str4)
                    i = i or 16
                }

                5 -> {
                    str5 = beginStructure.decodeNullableSerializableElement(descriptor2, 5, String.serializer(), str5)
                    i = i or 32
                }

                6 -> {
                    // paymentMethodCollectorId is the one numeric element and decodes through
                    // Long.serializer().
                    l = beginStructure.decodeNullableSerializableElement(descriptor2, 6, Long.serializer(), l)
                    i = i or 64
                }

                7 -> {
                    str6 = beginStructure.decodeNullableSerializableElement(descriptor2, 7, String.serializer(), str6)
                    i = i or 128
                }

                8 -> {
                    str7 = beginStructure.decodeNullableSerializableElement(descriptor2, 8, String.serializer(), str7)
                    i = i or 256
                }

                9 -> {
                    str8 = beginStructure.decodeNullableSerializableElement(descriptor2, 9, String.serializer(), str8)
                    i = i or 512
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor2)
        // Locals go to the constructor by position: str through str3 are status, title and type;
        // list is wireDescList; str4 and str5 are wireTotalText and wireDescTitle; l is
        // paymentMethodCollectorId; and str6 to str8 are paymentInfoMessage, paymentInfoHelpLink
        // and subPaymentType. This order matters because eight of them share the String? type and
        // a swap would still compile.
        return PaymentMethodDto2(
            str,
            str2,
            str3,
            list,
            str4,
            str5,
            l,
            str6,
            str7,
            str8
        )
    }

    override fun serialize(encoder: Encoder, value: PaymentMethodDto2) {
        // The collector id is read into a local once and used for both the null check and the
        // encode below.
        val paymentMethodCollectorId = value.paymentMethodCollectorId
        val descriptor2: SerialDescriptor = this.descriptor
        val beginStructure = encoder.beginStructure(descriptor2)
        val kSerializerArr: Array<Lazy<KSerializer<*>>?> = PaymentMethodDto2.childSerializers
        // Each element follows the same rule: it is written when non-null or when the format asks
        // for defaults. With defaults off, a PaymentMethodDto2 whose only non-null field is title
        // produces output carrying only title.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || value.status != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, String.serializer(), value.status)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || value.title != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, String.serializer(), value.title)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || value.type != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, String.serializer(), value.type)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || value.wireDescList != null) {
            // The list is encoded with the same slot 3 serializer that deserialize uses, so both
            // directions share one list format.
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, kSerializerArr[3]!!.value as KSerializer<List<Any?>>, value.wireDescList)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || value.wireTotalText != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, String.serializer(), value.wireTotalText)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || value.wireDescTitle != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, String.serializer(), value.wireDescTitle)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || paymentMethodCollectorId != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor2,
                6,
                Long.serializer(),
                paymentMethodCollectorId
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || value.paymentInfoMessage != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, String.serializer(), value.paymentInfoMessage)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || value.paymentInfoHelpLink != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 8, String.serializer(), value.paymentInfoHelpLink)
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || value.subPaymentType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 9, String.serializer(), value.subPaymentType)
        }
        beginStructure.endStructure(descriptor2)
    }
}
