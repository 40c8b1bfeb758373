/*
 * Converts PriceDto to and from a structure of fourteen optional, nullable price and tax keys
 * through kotlinx.serialization. The descriptor assigns the indices 0 to 13, and childSerializers,
 * deserialize and serialize address each element by those indices, so a key change must be made in
 * all of them. Decoding collects values in any key order, together with a bit mask of the keys
 * seen, and then builds PriceDto with named arguments. Encoding skips null properties unless the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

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
object PriceDtoSerializer : GeneratedSerializer<PriceDto> {
    /**
     * The name strings are the exact keys read and written, including originalfirstPrice and
     * firstPreviusPrice as spelled here, so editing a string changes which input key fills that
     * index even when the property name stays the same.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.PriceDto") {
            // discountRatio, firstPrice, installmentPrice, taxRatio and price are handled as
            // String, while the three original* amounts are Double and the region and tax ids are
            // Long, so the kinds of value differ between keys that hold similar amounts.
            element("discountRatio", String.serializer().nullable.descriptor, isOptional = true)
            element("firstPrice", String.serializer().nullable.descriptor, isOptional = true)
            element("installmentPrice", String.serializer().nullable.descriptor, isOptional = true)
            element("originalInstallmentPrice", Double.serializer().nullable.descriptor, isOptional = true)
            element("originalfirstPrice", Double.serializer().nullable.descriptor, isOptional = true)
            element("originalPrice", Double.serializer().nullable.descriptor, isOptional = true)
            element("regionId", Long.serializer().nullable.descriptor, isOptional = true)
            element("regionTaxId", Long.serializer().nullable.descriptor, isOptional = true)
            element("taxIncluded", Boolean.serializer().nullable.descriptor, isOptional = true)
            element("taxRatio", String.serializer().nullable.descriptor, isOptional = true)
            element("taxTypeId", Long.serializer().nullable.descriptor, isOptional = true)
            element("price", String.serializer().nullable.descriptor, isOptional = true)
            element("firstPreviusPrice", String.serializer().nullable.descriptor, isOptional = true)
            element("isFppVisible", Boolean.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Position n in this array must be the serializer for descriptor element n; a reorder in one
     * place without the other would pair keys with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): PriceDto {
        var bool: Boolean
        // bit mask of the elements present in the input
        var number = 0
        // All locals start as null, so an absent key yields a null property and leaves its mask
        // bit unset.
        var strData: String? = null
        var strData2: String? = null
        var strData3: String? = null
        var dbData: Double? = null
        var dbData2: Double? = null
        var dbData3: Double? = null
        var longData: Long? = null
        var longData2: Long? = null
        var boolData: Boolean? = null
        var strData4: String? = null
        var longData3: Long? = null
        var strData5: String? = null
        var strData6: String? = null
        var boolData2: Boolean? = null
        decoder.beginStructure(descriptor).run {
            bool = true
            while (bool) {
                // The loop reads element indices in whatever order the input supplies them and
                // ends only when decodeElementIndex returns -1.
                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        // If a key appears twice, the local is reassigned, so the value decoded
                        // last is the one kept, and the mask bit stays set.
                        strData = decodeNullableSerializableElement(descriptor, 0, String.serializer(), strData)
                        number = number or 0x1
                    }
                    1 -> {
                        strData2 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), strData2)
                        number = number or 0x2
                    }
                    2 -> {
                        strData3 = decodeNullableSerializableElement(descriptor, 2, String.serializer(), strData3)
                        number = number or 0x4
                    }
                    3 -> {
                        dbData = decodeNullableSerializableElement(descriptor, 3, Double.serializer(), dbData)
                        number = number or 0x8
                    }
                    4 -> {
                        dbData2 = decodeNullableSerializableElement(descriptor, 4, Double.serializer(), dbData2)
                        number = number or 0x10
                    }
                    5 -> {
                        dbData3 = decodeNullableSerializableElement(descriptor, 5, Double.serializer(), dbData3)
                        number = number or 0x20
                    }
                    6 -> {
                        longData = decodeNullableSerializableElement(descriptor, 6, Long.serializer(), longData)
                        number = number or 0x40
                    }
                    7 -> {
                        longData2 = decodeNullableSerializableElement(descriptor, 7, Long.serializer(), longData2)
                        number = number or 0x80
                    }
                    8 -> {
                        boolData = decodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), boolData)
                        number = number or 0x100
                    }
                    9 -> {
                        strData4 = decodeNullableSerializableElement(descriptor, 9, String.serializer(), strData4)
                        number = number or 0x200
                    }
                    10 -> {
                        longData3 = decodeNullableSerializableElement(descriptor, 10, Long.serializer(), longData3)
                        number = number or 0x400
                    }
                    11 -> {
                        strData5 = decodeNullableSerializableElement(descriptor, 11, String.serializer(), strData5)
                        number = number or 0x800
                    }
                    12 -> {
                        strData6 = decodeNullableSerializableElement(descriptor, 12, String.serializer(), strData6)
                        number = number or 0x1000
                    }
                    13 -> {
                        boolData2 = decodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), boolData2)
                        // With only price (index 11) and isFppVisible (index 13) present the mask
                        // is 0x800 or 0x2000 = 0x2800, and with all fourteen keys present it is
                        // 0x3FFF.
                        number = number or 0x2000
                    }
                    -1 -> {
                        bool = false
                    }
                    else -> {
                        // Any index outside 0..13 is rejected here, before endStructure is called.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            endStructure(descriptor)
        }
        // Named arguments tie each local to its property, so the locals can be reordered safely;
        // the mask is passed as index, and the indices 3, 4 and 5 land in
        // originalInstallmentPrice, originalfirstPrice and originalPrice.
        return PriceDto(
            index = number,
            discountRatio = strData,
            firstPrice = strData2,
            installmentPrice = strData3,
            originalInstallmentPrice = dbData,
            originalfirstPrice = dbData2,
            originalPrice = dbData3,
            regionId = longData,
            regionTaxId = longData2,
            taxIncluded = boolData,
            taxRatio = strData4,
            taxTypeId = longData3,
            price = strData5,
            firstPreviusPrice = strData6,
            isFppVisible = boolData2,
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: PriceDto,
    ) {
        encoder.beginStructure(descriptor).run {
            // With a format that does not encode defaults, a PriceDto in which only taxIncluded
            // and price are set writes exactly those two keys, taxIncluded first because its index
            // 8 comes before price at 11.
            if (shouldEncodeElementDefault(descriptor, 0) || value.discountRatio != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.discountRatio)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.firstPrice != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.firstPrice)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.installmentPrice != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.installmentPrice)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.originalInstallmentPrice != null) {
                encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.originalInstallmentPrice)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.originalfirstPrice != null) {
                encodeNullableSerializableElement(descriptor, 4, Double.serializer(), value.originalfirstPrice)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.originalPrice != null) {
                encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.originalPrice)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.regionId != null) {
                encodeNullableSerializableElement(descriptor, 6, Long.serializer(), value.regionId)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.regionTaxId != null) {
                encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.regionTaxId)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.taxIncluded != null) {
                encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.taxIncluded)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.taxRatio != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.taxRatio)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.taxTypeId != null) {
                encodeNullableSerializableElement(descriptor, 10, Long.serializer(), value.taxTypeId)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.price != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.price)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.firstPreviusPrice != null) {
                encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.firstPreviusPrice)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.isFppVisible != null) {
                encodeNullableSerializableElement(descriptor, 13, Boolean.serializer(), value.isFppVisible)
            }
            // endStructure closes the structure only after all fourteen checks have run, in index
            // order.
            endStructure(descriptor)
        }
    }
}
