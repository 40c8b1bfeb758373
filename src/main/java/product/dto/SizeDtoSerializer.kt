/*
 * Converts SizeDto to and from any kotlinx.serialization format through sixteen optional, nullable
 * elements addressed by index. Plain fields use the built-in String, Int, Long and Boolean
 * serializers, and the amount info uses AmountInfoDtoSerializer. The two list fields, heights and
 * badges, take their serializers from SizeDto.childSerializers at indices 1 and 14. The
 * descriptor, serialize, deserialize and childSerializers share one index order, so adding or
 * moving an element means editing all four. Null fields are left out on output unless the format
 * asks for defaults, and absent keys decode to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the serializable type SizeDto.
 */
@OptIn(InternalSerializationApi::class)
public object SizeDtoSerializer : GeneratedSerializer<SizeDto> {
    /**
     * Sixteen elements are declared, one for each addElement call below. Each true flag makes its
     * element optional, so no missing-field check is made on decode.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.SizeDto", this, 16).also { serialDescriptor ->
        serialDescriptor.addElement("displayOrder", true)
        // heights is index 1 and badges, further down, is index 14. Those two indices must keep
        // lining up with the entries read from SizeDto.childSerializers.
        serialDescriptor.addElement("heights", true)
        serialDescriptor.addElement("isExist", true)
        serialDescriptor.addElement("productId", true)
        serialDescriptor.addElement("sizeId", true)
        serialDescriptor.addElement("stock", true)
        serialDescriptor.addElement("totalStock", true)
        // urunId and productId are separate elements, both decoded as Long, at indices 7 and 3.
        serialDescriptor.addElement("urunId", true)
        serialDescriptor.addElement("value", true)
        serialDescriptor.addElement("heightValue", true)
        serialDescriptor.addElement("pomValue", true)
        // The key amountInfo maps to the property amountInfoDto, so the name written to the output
        // differs from the Kotlin name.
        serialDescriptor.addElement("amountInfo", true)
        serialDescriptor.addElement("hasSizeBasedCampaign", true)
        serialDescriptor.addElement("sizeBasedCampaignOutOfStockMessage", true)
        serialDescriptor.addElement("badges", true)
        // The key subValueHeight maps to the property subHeightValue. Renaming the property does
        // not change the key written here.
        serialDescriptor.addElement("subValueHeight", true)
    }

    /**
     * Opens one structure, writes each element that passes its check, then closes it. The order of
     * these calls fixes the order of keys in the output, from displayOrder at 0 to subValueHeight
     * at 15.
     */
    override fun serialize(encoder: Encoder, `value`: SizeDto) {
        val elementOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // For example, with Json's encodeDefaults off, displayOrder = 3 is written as that key,
        // while a null displayOrder adds no key.
        if (elementOutput.shouldEncodeElementDefault(descriptor, 0) || value.displayOrder != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.displayOrder)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 1) || value.heights != null) {
            // The serializer for the heights list is read from entry 1 of
            // SizeDto.childSerializers. deserialize and childSerializers use the same entry, so
            // all three agree on the element type.
            elementOutput.encodeNullableSerializableElement(descriptor, 1,
                    SizeDto.childSerializers.get(1).value, value.heights)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 2) || value.isExist != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isExist)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 3) || value.productId != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.productId)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 4) || value.sizeId != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 4, Long.serializer(), value.sizeId)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 5) || value.stock != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 5, Int.serializer(), value.stock)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 6) || value.totalStock != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.totalStock)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 7) || value.urunId != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 7, Long.serializer(), value.urunId)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 8) || value.value != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.value)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 9) || value.heightValue != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.heightValue)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 10) || value.pomValue != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.pomValue)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 11) || value.amountInfoDto != null) {
            // AmountInfoDtoSerializer is named directly rather than looked up, so the nested
            // object is written with that serializer's own elements.
            elementOutput.encodeNullableSerializableElement(descriptor, 11, AmountInfoDtoSerializer, value.amountInfoDto)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 12) || value.hasSizeBasedCampaign != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.hasSizeBasedCampaign)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 13) || value.sizeBasedCampaignOutOfStockMessage != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.sizeBasedCampaignOutOfStockMessage)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 14) || value.badges != null) {
            // badges uses entry 14 of SizeDto.childSerializers. That entry must produce a
            // serializer for the List<BadgeTagDto> that deserialize stores in local14.
            elementOutput.encodeNullableSerializableElement(descriptor, 14,
                    SizeDto.childSerializers.get(14).value, value.badges)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 15) || value.subHeightValue != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.subHeightValue)
        }
        // endStructure closes the object after index 15, and no element may be written after it.
        elementOutput.endStructure(descriptor)
    }

    /**
     * Collects elements in any input order into sixteen nullable locals and throws
     * UnknownFieldException for an index outside 0 to 15. It builds the SizeDto only after the
     * structure ends.
     */
    override fun deserialize(decoder: Decoder): SizeDto {
        // seen0 holds one bit per index. Reading stock (5) and badges (14) sets 32 and 16384, so
        // seen0 becomes 16416. The highest bit, for index 15, is 32768.
        var seen0 = 0
        var local0: Int? = null
        // The list itself may be null.
        var local1: List<HeightDto>? = null
        var local2: Boolean? = null
        var local3: Long? = null
        var local4: Long? = null
        var local5: Int? = null
        var local6: Int? = null
        var local7: Long? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        // Holds the nested amount object decoded by AmountInfoDtoSerializer, or null if the key is
        // absent or null.
        var local11: AmountInfoDto? = null
        var local12: Boolean? = null
        var local13: String? = null
        // badges holds BadgeTagDto entries.
        var local14: List<BadgeTagDto>? = null
        var local15: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            // -1 means the decoder has no more elements in this structure.
            if (index == -1) break
            when (index) {
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), local0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    // Decodes the heights list with the same childSerializers entry that serialize
                    // uses, passing the current local as the previous value.
                    local1 = input.decodeNullableSerializableElement(descriptor, 1,
                            SizeDto.childSerializers.get(1).value, local1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, Long.serializer(), local3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, Long.serializer(), local4)
                    seen0 = seen0 or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, Int.serializer(), local5)
                    seen0 = seen0 or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, Int.serializer(), local6)
                    seen0 = seen0 or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, Long.serializer(), local7)
                    seen0 = seen0 or 128
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                    seen0 = seen0 or 256
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
                    seen0 = seen0 or 512
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
                    seen0 = seen0 or 1024
                }
                11 -> {
                    // The amountInfo key lands in local11 and then in the amountInfoDto property.
                    local11 = input.decodeNullableSerializableElement(descriptor, 11, AmountInfoDtoSerializer, local11)
                    seen0 = seen0 or 2048
                }
                12 -> {
                    local12 = input.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), local12)
                    seen0 = seen0 or 4096
                }
                13 -> {
                    local13 = input.decodeNullableSerializableElement(descriptor, 13, String.serializer(), local13)
                    seen0 = seen0 or 8192
                }
                14 -> {
                    local14 = input.decodeNullableSerializableElement(descriptor, 14,
                            SizeDto.childSerializers.get(14).value, local14)
                    seen0 = seen0 or 16384
                }
                15 -> {
                    local15 = input.decodeNullableSerializableElement(descriptor, 15, String.serializer(), local15)
                    seen0 = seen0 or 32768
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure is called before construction so the decoder finishes consuming the object
        // before the result is built.
        input.endStructure(descriptor)
        return SizeDto(
            displayOrder = local0,
            heights = local1,
            isExist = local2,
            productId = local3,
            sizeId = local4,
            stock = local5,
            totalStock = local6,
            urunId = local7,
            value = local8,
            heightValue = local9,
            pomValue = local10,
            amountInfoDto = local11,
            hasSizeBasedCampaign = local12,
            sizeBasedCampaignOutOfStockMessage = local13,
            badges = local14,
            subHeightValue = local15,
        )
    }

    /**
     * Returns the element serializers in index order, each one made nullable. Entries 1 and 14
     * wrap the list serializers from SizeDto.childSerializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The shared array is read once into tmp0 and indexed twice below.
        val tmp0 = SizeDto.childSerializers
        return arrayOf(Int.serializer().nullable, tmp0.get(1).value.nullable, Boolean.serializer().nullable,
                Long.serializer().nullable, Long.serializer().nullable, Int.serializer().nullable,
                Int.serializer().nullable, Long.serializer().nullable, String.serializer().nullable,
                String.serializer().nullable, String.serializer().nullable,
                AmountInfoDtoSerializer.nullable, Boolean.serializer().nullable,
                String.serializer().nullable, tmp0.get(14).value.nullable, String.serializer().nullable)}
}
