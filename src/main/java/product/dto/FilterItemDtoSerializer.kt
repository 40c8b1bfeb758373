/*
 * Converts FilterItemDto to and from a structure of nineteen optional, nullable keys through
 * kotlinx.serialization. Eighteen of the keys hold strings, numbers or booleans, and the last one,
 * "filterItem", is a list whose serializer comes from FilterItemDto.typeSerializers. The
 * descriptor fixes each key's index, and childSerializers, deserialize and serialize all address
 * elements by those indices, so adding, removing or reordering a key means editing all four
 * together with the constructor call. Decoding fills one local per key in whatever order the keys
 * arrive and builds a bit mask of the keys seen, while encoding skips null properties unless the
 * format requests defaults.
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
object FilterItemDtoSerializer : GeneratedSerializer<FilterItemDto> {
    /**
     * The order of the element calls defines the indices 0 to 18, and the name strings are the
     * keys that are read and written, so renaming one changes which input key fills that slot even
     * if the property keeps its name. The serial name given to buildClassSerialDescriptor
     * identifies the structure to formats and does not have to match this object's package.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.FilterItemDto") {
            element("filterItemStatus", String.serializer().nullable.descriptor, isOptional = true)
            element("genderId", Long.serializer().nullable.descriptor, isOptional = true)
            element("productGroupId", Long.serializer().nullable.descriptor, isOptional = true)
            element("customTitle", String.serializer().nullable.descriptor, isOptional = true)
            element("value", Int.serializer().nullable.descriptor, isOptional = true)
            element("instanceType", String.serializer().nullable.descriptor, isOptional = true)
            element("iconPath", String.serializer().nullable.descriptor, isOptional = true)
            element("heightValueId", Long.serializer().nullable.descriptor, isOptional = true)
            element("sizeValueId", Long.serializer().nullable.descriptor, isOptional = true)
            element("title", String.serializer().nullable.descriptor, isOptional = true)
            element("icon", String.serializer().nullable.descriptor, isOptional = true)
            element("color", String.serializer().nullable.descriptor, isOptional = true)
            element("quickFilterType", Int.serializer().nullable.descriptor, isOptional = true)
            element("iconType", Int.serializer().nullable.descriptor, isOptional = true)
            element("displayOrder", Int.serializer().nullable.descriptor, isOptional = true)
            element("filterTypeValue", String.serializer().nullable.descriptor, isOptional = true)
            element("quantity", Int.serializer().nullable.descriptor, isOptional = true)
            element("selected", Boolean.serializer().nullable.descriptor, isOptional = true)
            // The list element takes its descriptor from entry 18 of
            // FilterItemDto.typeSerializers, read through .value; index 18 matches the element's
            // own index. The same entry is used in all three methods below, so the descriptor and
            // the serializer that actually handles the list stay in agreement. The cast checks
            // only that the entry is a KSerializer, not the type of the list's items.
            @Suppress("UNCHECKED_CAST")
            element(
                "filterItem",
                (FilterItemDto.typeSerializers[18].value as KSerializer<List<*>>).nullable.descriptor,
                isOptional = true
            )
        }

    /**
     * Returns one serializer per element in descriptor order, so position n here must describe the
     * same type as element n; only position 18 comes from typeSerializers, and the rest are
     * nullable built-in serializers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        val dVarArr = FilterItemDto.typeSerializers
        return arrayOf(
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            (dVarArr[18].value as KSerializer<List<*>>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): FilterItemDto {
        var bool: Boolean
        // The array is read once before the loop, and every time key 18 appears the loop reuses
        // it.
        val dVarArr = FilterItemDto.typeSerializers
        // bit mask of the elements present in the input
        var number = 0

        // Every local starts as null, so a key that is missing from the input leaves its
        // constructor argument null and its mask bit clear.
        var strData: String? = null
        var longData: Long? = null
        var longData2: Long? = null
        var strData2: String? = null
        var intData: Int? = null
        var strData3: String? = null
        var strData4: String? = null
        var longData3: Long? = null
        var longData4: Long? = null
        var strData5: String? = null
        var strData6: String? = null
        var strData7: String? = null
        var intData2: Int? = null
        var intData3: Int? = null
        var intData4: Int? = null
        var strData8: String? = null
        var intData5: Int? = null
        var boolData: Boolean? = null
        var list: List<*>? = null
        decoder.beginStructure(descriptor).run {
            bool = true
            while (bool) {
                // The loop asks the decoder for the next element index and branches on it, and it
                // stops only when the decoder returns -1.
                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        strData = decodeNullableSerializableElement(descriptor, 0, String.serializer(), strData)
                        // Each branch stores the decoded value and sets the bit 1 shl index. If a
                        // key repeats, it is decoded again and the later value replaces the
                        // earlier one, while its bit simply stays set.
                        number = number or 0x1
                    }
                    1 -> {
                        longData = decodeNullableSerializableElement(descriptor, 1, Long.serializer(), longData)
                        number = number or 0x2
                    }
                    2 -> {
                        longData2 = decodeNullableSerializableElement(descriptor, 2, Long.serializer(), longData2)
                        number = number or 0x4
                    }
                    3 -> {
                        strData2 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), strData2)
                        number = number or 0x8
                    }
                    4 -> {
                        intData = decodeNullableSerializableElement(descriptor, 4, Int.serializer(), intData)
                        number = number or 0x10
                    }
                    5 -> {
                        strData3 = decodeNullableSerializableElement(descriptor, 5, String.serializer(), strData3)
                        number = number or 0x20
                    }
                    6 -> {
                        strData4 = decodeNullableSerializableElement(descriptor, 6, String.serializer(), strData4)
                        number = number or 0x40
                    }
                    7 -> {
                        longData3 = decodeNullableSerializableElement(descriptor, 7, Long.serializer(), longData3)
                        number = number or 0x80
                    }
                    8 -> {
                        longData4 = decodeNullableSerializableElement(descriptor, 8, Long.serializer(), longData4)
                        number = number or 0x100
                    }
                    9 -> {
                        strData5 = decodeNullableSerializableElement(descriptor, 9, String.serializer(), strData5)
                        number = number or 0x200
                    }
                    10 -> {
                        strData6 = decodeNullableSerializableElement(descriptor, 10, String.serializer(), strData6)
                        number = number or 0x400
                    }
                    11 -> {
                        strData7 = decodeNullableSerializableElement(descriptor, 11, String.serializer(), strData7)
                        number = number or 0x800
                    }
                    12 -> {
                        intData2 = decodeNullableSerializableElement(descriptor, 12, Int.serializer(), intData2)
                        number = number or 0x1000
                    }
                    13 -> {
                        intData3 = decodeNullableSerializableElement(descriptor, 13, Int.serializer(), intData3)
                        number = number or 0x2000
                    }
                    14 -> {
                        intData4 = decodeNullableSerializableElement(descriptor, 14, Int.serializer(), intData4)
                        number = number or 0x4000
                    }
                    15 -> {
                        strData8 = decodeNullableSerializableElement(descriptor, 15, String.serializer(), strData8)
                        number = number or 0x8000
                    }
                    16 -> {
                        intData5 = decodeNullableSerializableElement(descriptor, 16, Int.serializer(), intData5)
                        number = number or 0x10000
                    }
                    17 -> {
                        boolData = decodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), boolData)
                        number = number or 0x20000
                    }
                    18 -> {
                        // The list is decoded with the same typeSerializers entry that the
                        // descriptor and childSerializers use, so all three agree on how element
                        // 18 is read.
                        list = decodeNullableSerializableElement(descriptor, 18, dVarArr[18].value as KSerializer<List<*>>, list)
                        // All nineteen bits fit in an Int. A filter carrying only title (index 9)
                        // and selected (index 17) gives 0x200 or 0x20000 = 0x20200, and with every
                        // key present the mask is 0x7FFFF.
                        number = number or 0x40000
                    }
                    -1 -> {
                        bool = false
                    }
                    else -> {
                        // The decoder reports an index beyond 18 only for an element this
                        // descriptor does not list, and that index is carried in the exception.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // endStructure runs only after the decoder has returned -1, and it closes the
            // structure opened by beginStructure.
            endStructure(descriptor)
        }
        // The arguments are positional: the mask comes first, then the nineteen values in
        // descriptor index order. Neighbouring locals often share a type, such as longData and
        // longData2 or the String runs, so swapping two of them would still compile but would put
        // the values into the wrong properties.
        return FilterItemDto(number, strData, longData, longData2, strData2, intData, strData3, strData4, longData3, longData4, strData5, strData6, strData7, intData2, intData3, intData4, strData8, intData5, boolData, list)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: FilterItemDto) {
        encoder.beginStructure(descriptor).run {
            // The list serializer is looked up from the same array here, so encoding element 18
            // matches how it was described and decoded.
            val dVarArr = FilterItemDto.typeSerializers
            // Each element is written only when its property is non-null or when
            // shouldEncodeElementDefault reports that the format wants default values written.
            // With a format that does not encode defaults, a FilterItemDto holding only title and
            // selected produces just those two keys.
            if (shouldEncodeElementDefault(descriptor, 0) || value.filterItemStatus != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.filterItemStatus)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.genderId != null) {
                encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.genderId)
            }
            if (shouldEncodeElementDefault(descriptor, 2) || value.productGroupId != null) {
                encodeNullableSerializableElement(descriptor, 2, Long.serializer(), value.productGroupId)
            }
            if (shouldEncodeElementDefault(descriptor, 3) || value.customTitle != null) {
                encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.customTitle)
            }
            if (shouldEncodeElementDefault(descriptor, 4) || value.value != null) {
                encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.value)
            }
            if (shouldEncodeElementDefault(descriptor, 5) || value.instanceType != null) {
                encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.instanceType)
            }
            if (shouldEncodeElementDefault(descriptor, 6) || value.iconPath != null) {
                encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.iconPath)
            }
            if (shouldEncodeElementDefault(descriptor, 7) || value.heightValueId != null) {
                encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.heightValueId)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.sizeValueId != null) {
                encodeNullableSerializableElement(descriptor, 8, Long.serializer(), value.sizeValueId)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.title != null) {
                encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.title)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.icon != null) {
                encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.icon)
            }
            if (shouldEncodeElementDefault(descriptor, 11) || value.color != null) {
                encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.color)
            }
            if (shouldEncodeElementDefault(descriptor, 12) || value.quickFilterType != null) {
                encodeNullableSerializableElement(descriptor, 12, Int.serializer(), value.quickFilterType)
            }
            if (shouldEncodeElementDefault(descriptor, 13) || value.iconType != null) {
                encodeNullableSerializableElement(descriptor, 13, Int.serializer(), value.iconType)
            }
            if (shouldEncodeElementDefault(descriptor, 14) || value.displayOrder != null) {
                encodeNullableSerializableElement(descriptor, 14, Int.serializer(), value.displayOrder)
            }
            if (shouldEncodeElementDefault(descriptor, 15) || value.filterTypeValue != null) {
                encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.filterTypeValue)
            }
            if (shouldEncodeElementDefault(descriptor, 16) || value.quantity != null) {
                encodeNullableSerializableElement(descriptor, 16, Int.serializer(), value.quantity)
            }
            if (shouldEncodeElementDefault(descriptor, 17) || value.selected != null) {
                encodeNullableSerializableElement(descriptor, 17, Boolean.serializer(), value.selected)
            }
            if (shouldEncodeElementDefault(descriptor, 18) || value.filterItem != null) {
                encodeNullableSerializableElement(descriptor, 18, dVarArr[18].value as KSerializer<List<*>>, value.filterItem)
            }
            // Keys are always emitted in index order, whatever order they were read in.
            endStructure(descriptor)
        }
    }
}
