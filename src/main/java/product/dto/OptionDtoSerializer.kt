/*
 * Converts OptionDto to and from any kotlinx.serialization format through a hand-written
 * serializer on the library's internal generated-serializer classes. The descriptor fixes 25
 * elements in one order, and childSerializers, the decode branches, the bit mask, the constructor
 * call and the encode sequence all use those same indexes, so adding, removing or reordering an
 * element means editing all of them together. List-typed elements take their serializers from
 * OptionDto.lazySerializers at the matching position. Decoding fills locals plus a seen-element
 * mask before building the DTO; encoding writes elements in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@InternalSerializationApi
object OptionDtoSerializer : GeneratedSerializer<OptionDto> {

    /**
     * Each addElement call takes the next index from 0, so these names are elements 0 through 24
     * and the count 25 must equal the number of calls. The second argument marks the element
     * optional; every element except isExhausted is optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.OptionDto", this, 25).apply {
                addElement("iconImage", true)
                addElement("otherIconImage", true)
                // isExhausted is the one required element: it is a non-null Boolean, decoded with
                // decodeBooleanElement and written unconditionally in serialize.
                addElement("isExhausted", false)
                addElement("stockAlertText", true)
                // Elements 4 and 5 are list-valued; their serializers are not named here but taken
                // from OptionDto.lazySerializers at positions 4 and 5.
                addElement("badges", true)
                addElement("tulparBadges", true)
                addElement("isSelected", true)
                addElement("name", true)
                addElement("optionId", true)
                addElement("optionRef", true)
                addElement("optionMannequinInfo", true)
                addElement("discountInfo", true)
                addElement("optionChildMannequinInfo", true)
                addElement("optionPlusMannequinInfo", true)
                addElement("percentDiscountInfo", true)
                addElement("optionDescriptions", true)
                addElement("isActiveSeason", true)
                addElement("isCommentFieldActive", true)
                addElement("mainColorName", true)
                addElement("lowestPriceInLastMonth", true)
                addElement("amountInfo", true)
                addElement("productEventInfo", true)
                addElement("optionCareInstructions", true)
                addElement("optionCareInstructionsTitle", true)
                addElement("optionCareInstructionsUrl", true)
            }

    /**
     * Returns one serializer per element in descriptor order, so position n here must serialize
     * element n. Entries 4, 5, 15 and 22 come from OptionDto.lazySerializers at the same positions
     * and are cast to KSerializer<Any> before being made nullable; only element 2 stays
     * non-nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val lazySerializers = OptionDto.lazySerializers
        return arrayOf(
            StringSerializer.nullable,  StringSerializer.nullable,  Boolean.Companion.serializer(), StringSerializer.nullable,
            (lazySerializers[4].value as KSerializer<Any>).nullable ,
            (lazySerializers[5].value as KSerializer<Any>).nullable ,
            BooleanSerializer.nullable ,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            OptionMannequinInfoDtoSerializer.nullable,
            DiscountInfoDtoSerializer.nullable,
            OptionChildMannequinInfoDtoSerializer.nullable,
            OptionPlusMannequinInfoDtoSerializer.nullable,
            PercentDiscountInfoDtoSerializer.nullable,
            (lazySerializers[15].value as KSerializer<Any>).nullable ,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable ,
            DoubleSerializer.nullable,
            AmountInfoDtoSerializer.nullable,
            ProductEventInfoSerializer.nullable,
            (lazySerializers[22].value as KSerializer<Any>).nullable ,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Loops over decodeElementIndex until DECODE_DONE, decoding each index into its own local and
     * setting bit n of bitMask for element n, then closes the structure and passes the mask and
     * all 25 values to the OptionDto constructor. Elements that never appear keep their initial
     * local value: null for every element except isExhausted, which stays false. An index outside
     * 0..24 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): OptionDto {
        // bit n is set once element n has been read
        var bitMask = 0
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        // The same array feeds elements 4, 5, 15 and 22 below; each entry is read through .value
        // and cast to KSerializer<List<String?>>, so those positions must hold list serializers.
        val lazySerializers = OptionDto.lazySerializers
        var decodeDone = true
        var iconImage: String? = null
        var otherIconImage: String? = null
        // Starts false rather than null because the element is a non-null Boolean; if the input
        // lacks it, bit 0x04 stays clear and false reaches the constructor.
        var isExhausted = false
        var stockAlertText: String? = null
        var badges: List<String?>? = null
        var tulparBadges: List<String?>? = null
        var isSelected: Boolean? = null
        var name: String? = null
        var optionId: Long? = null
        var optionRef: Long? = null
        var optionMannequinInfo: OptionMannequinInfoDto? = null
        var discountInfo: DiscountInfoDto? = null
        var optionChildMannequinInfo: OptionChildMannequinInfoDto? = null
        var optionPlusMannequinInfo: OptionPlusMannequinInfoDto? = null
        var percentDiscountInfo: PercentDiscountInfoDto? = null
        var optionDescriptions: List<String?>? = null
        var isActiveSeason: Boolean? = null
        var isCommentFieldActive: Boolean? = null
        var mainColorName: String? = null
        var lowestPriceInLastMonth: Double? = null
        var amountInfoDto: AmountInfoDto? = null
        var productEventInfo: ProductEventInfoDto? = null
        var optionCareInstructionList: List<String?>? = null
        var optionCareInstructionsTitle: String? = null
        var optionCareInstructionsUrl: String? = null


        // The loop runs while decodeDone is true; only the DECODE_DONE branch sets it false.
        while (decodeDone) {
            when (val index = composite.decodeElementIndex(descriptor)) {
                DECODE_DONE -> decodeDone = false
                0 -> {
                    // Passing the current local as the previous value lets a repeated key be
                    // decoded with the earlier value available, and the bit OR is idempotent, so a
                    // duplicate leaves the mask unchanged.
                    iconImage = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, iconImage)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    otherIconImage = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, otherIconImage)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    // Decoded as a plain boolean rather than through the nullable path, because
                    // this element is non-nullable.
                    isExhausted = composite.decodeBooleanElement(descriptor, 2)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    stockAlertText = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, stockAlertText)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    // Index 4 in lazySerializers mirrors element index 4; the unchecked cast
                    // assumes that entry serializes a List<String?>.
                    badges = composite.decodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as KSerializer<List<String?>>, badges)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    tulparBadges = composite.decodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<List<String?>>, tulparBadges)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    // Boolean? elements go through BooleanSerializer on the nullable path, so an
                    // explicit null in the input stays null, unlike isExhausted.
                    isSelected = composite.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, isSelected)
                    bitMask = bitMask or 0x40
                }
                7 -> {
                    name = composite.decodeNullableSerializableElement(descriptor, 7, StringSerializer, name)
                    // Each bit is 1 shl index: element 7 sets 0x80, and if name and optionId
                    // (element 8, 0x100) are both read the mask holds 0x180.
                    bitMask = bitMask or 0x80
                }
                8 -> {
                    optionId = composite.decodeNullableSerializableElement(descriptor, 8, LongSerializer, optionId)
                    bitMask = bitMask or 0x100
                }
                9 -> {
                    optionRef = composite.decodeNullableSerializableElement(descriptor, 9, LongSerializer, optionRef)
                    bitMask = bitMask or 0x200
                }
                10 -> {
                    optionMannequinInfo = composite.decodeNullableSerializableElement(descriptor, 10, OptionMannequinInfoDtoSerializer, optionMannequinInfo)
                    bitMask = bitMask or 0x400
                }
                11 -> {
                    discountInfo = composite.decodeNullableSerializableElement(descriptor, 11, DiscountInfoDtoSerializer, discountInfo)
                    bitMask = bitMask or 0x800
                }
                12 -> {
                    optionChildMannequinInfo = composite.decodeNullableSerializableElement(descriptor, 12, OptionChildMannequinInfoDtoSerializer, optionChildMannequinInfo)
                    bitMask = bitMask or 0x1000
                }
                13 -> {
                    optionPlusMannequinInfo = composite.decodeNullableSerializableElement(descriptor, 13, OptionPlusMannequinInfoDtoSerializer, optionPlusMannequinInfo)
                    bitMask = bitMask or 0x2000
                }
                14 -> {
                    percentDiscountInfo = composite.decodeNullableSerializableElement(descriptor, 14, PercentDiscountInfoDtoSerializer, percentDiscountInfo)
                    bitMask = bitMask or 0x4000
                }
                15 -> {
                    optionDescriptions = composite.decodeNullableSerializableElement(descriptor, 15, lazySerializers[15].value as KSerializer<List<String?>>, optionDescriptions)
                    bitMask = bitMask or 0x8000
                }
                16 -> {
                    isActiveSeason = composite.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, isActiveSeason)
                    bitMask = bitMask or 0x10000
                }
                17 -> {
                    isCommentFieldActive = composite.decodeNullableSerializableElement(descriptor, 17, BooleanSerializer, isCommentFieldActive)
                    bitMask = bitMask or 0x20000
                }
                18 -> {
                    mainColorName = composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer, mainColorName)
                    bitMask = bitMask or 0x40000
                }
                19 -> {
                    lowestPriceInLastMonth = composite.decodeNullableSerializableElement(descriptor, 19, DoubleSerializer, lowestPriceInLastMonth)
                    bitMask = bitMask or 0x80000
                }
                20 -> {
                    // The element is named amountInfo; the local amountInfoDto carries it to the
                    // constructor and, in serialize, is read from obj.amountInfoDto.
                    amountInfoDto = composite.decodeNullableSerializableElement(descriptor, 20, AmountInfoDtoSerializer, amountInfoDto)
                    bitMask = bitMask or 0x100000
                }
                21 -> {
                    productEventInfo = composite.decodeNullableSerializableElement(descriptor, 21, ProductEventInfoSerializer, productEventInfo)
                    bitMask = bitMask or 0x200000
                }
                22 -> {
                    // Element 22 uses lazySerializers[22]; the local is named
                    // optionCareInstructionList while the element name is optionCareInstructions,
                    // and serialize reads the value back from obj.optionCareInstructionList.
                    optionCareInstructionList = composite.decodeNullableSerializableElement(descriptor, 22, lazySerializers[22].value as KSerializer<List<String?>>, optionCareInstructionList)
                    bitMask = bitMask or 0x400000
                }
                23 -> {
                    optionCareInstructionsTitle = composite.decodeNullableSerializableElement(descriptor, 23, StringSerializer, optionCareInstructionsTitle)
                    bitMask = bitMask or 0x800000
                }
                24 -> {
                    optionCareInstructionsUrl = composite.decodeNullableSerializableElement(descriptor, 24, StringSerializer, optionCareInstructionsUrl)
                    // Element 24 sets 0x1000000, bit 24, the highest used; with all 25 elements
                    // present the mask is 0x1FFFFFF, which still fits in an Int.
                    bitMask = bitMask or 0x1000000
                }
                else -> throw UnknownFieldException(index)

            }
        }
        // endStructure runs only after the loop has consumed DECODE_DONE, so the DTO is built only
        // from a fully read structure.
        composite.endStructure(descriptor)
        // Arguments follow descriptor order after the leading mask; swapping two same-typed values
        // here, such as optionId and optionRef, would still compile but put each value in the
        // other's property.
        return OptionDto(
            bitMask,
            iconImage, otherIconImage, isExhausted, stockAlertText, badges, tulparBadges, isSelected, name, optionId, optionRef,
            optionMannequinInfo, discountInfo, optionChildMannequinInfo, optionPlusMannequinInfo, percentDiscountInfo, optionDescriptions,
            isActiveSeason, isCommentFieldActive, mainColorName, lowestPriceInLastMonth, amountInfoDto, productEventInfo,
            optionCareInstructionList, optionCareInstructionsTitle, optionCareInstructionsUrl
        )
    }


    /**
     * Copies every property into a local, then writes elements 0 through 24 in descriptor order
     * inside one beginStructure and endStructure pair. Each nullable element is written only if it
     * is non-null or shouldEncodeElementDefault returns true for its index, so with a format that
     * omits defaults a null property produces no key at all.
     */
    override fun serialize(encoder: Encoder, value: OptionDto) {
        val obj = value
        val iconImage = obj.iconImage
        val otherIconImage = obj.otherIconImage
        // The property read here is color, yet it is written as element 18 under the name
        // mainColorName.
        val mainColorName = obj.color
        val amountInfoDto = obj.amountInfoDto
        val lowestPriceInLastMonth = obj.lowestPriceInLastMonth
        val productEventInfo = obj.productEventInfo
        val optionCareInstructionList = obj.optionCareInstructionList
        val optionCareInstructionsTitle = obj.optionCareInstructionsTitle
        val optionCareInstructionsUrl = obj.optionCareInstructionsUrl
        val name = obj.name
        val isExhausted = obj.isExhausted
        val stockAlertText = obj.stockAlertText
        val badges = obj.badges
        val tulparBadges = obj.tulparBadges
        val isSelected = obj.isSelected
        val optionId = obj.optionId
        val optionRef = obj.optionRef
        val optionMannequinInfo = obj.optionMannequinInfo
        val discountInfo = obj.discountInfo
        val optionChildMannequinInfo = obj.optionChildMannequinInfo
        val optionPlusMannequinInfo = obj.optionPlusMannequinInfo
        val percentDiscountInfo = obj.percentDiscountInfo
        // Used for elements 4, 5, 15 and 22 with the same index-for-index rule as in deserialize.
        val lazySerializers = OptionDto.lazySerializers
        val optionDescriptions = obj.optionDescriptions

        val isActiveSeason = obj.isActiveSeason
        val isCommentFieldActive = obj.isCommentFieldActive


        val composite = encoder.beginStructure(descriptor)
        // Example: with iconImage null and shouldEncodeElementDefault returning false, no
        // iconImage key is written; decoding that output leaves the local null and bit 0x01 clear.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || iconImage != null)
            composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, iconImage)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || otherIconImage != null)
            composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, otherIconImage)
        // Written with no null or default check, so every encoded OptionDto carries isExhausted,
        // matching its required status in the descriptor.
        composite.encodeBooleanElement(descriptor, 2, isExhausted)
        if (composite.shouldEncodeElementDefault(descriptor, 3) || stockAlertText != null)
            composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, stockAlertText)
        if (composite.shouldEncodeElementDefault(descriptor, 4) || badges != null)
            // Same unchecked cast of lazySerializers[4] as in deserialize.
            composite.encodeNullableSerializableElement(descriptor, 4, lazySerializers[4].value as KSerializer<List<String?>>, badges)
        if (composite.shouldEncodeElementDefault(descriptor, 5) || tulparBadges != null)
            composite.encodeNullableSerializableElement(descriptor, 5, lazySerializers[5].value as KSerializer<List<String?>>, tulparBadges)
        if (composite.shouldEncodeElementDefault(descriptor, 6) || isSelected != null)
            composite.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, isSelected)
        if (composite.shouldEncodeElementDefault(descriptor, 7) || name != null)
            composite.encodeNullableSerializableElement(descriptor, 7, StringSerializer, name)
        if (composite.shouldEncodeElementDefault(descriptor, 8) || optionId != null)
            composite.encodeNullableSerializableElement(descriptor, 8, LongSerializer, optionId)
        if (composite.shouldEncodeElementDefault(descriptor, 9) || optionRef != null)
            composite.encodeNullableSerializableElement(descriptor, 9, LongSerializer, optionRef)
        if (composite.shouldEncodeElementDefault(descriptor, 10) || optionMannequinInfo != null)
            composite.encodeNullableSerializableElement(descriptor, 10, OptionMannequinInfoDtoSerializer, optionMannequinInfo)
        if (composite.shouldEncodeElementDefault(descriptor, 11) || discountInfo != null)
            composite.encodeNullableSerializableElement(descriptor, 11, DiscountInfoDtoSerializer, discountInfo)
        if (composite.shouldEncodeElementDefault(descriptor, 12) || optionChildMannequinInfo != null)
            composite.encodeNullableSerializableElement(descriptor, 12, OptionChildMannequinInfoDtoSerializer, optionChildMannequinInfo)
        if (composite.shouldEncodeElementDefault(descriptor, 13) || optionPlusMannequinInfo != null)
            composite.encodeNullableSerializableElement(descriptor, 13, OptionPlusMannequinInfoDtoSerializer, optionPlusMannequinInfo)
        if (composite.shouldEncodeElementDefault(descriptor, 14) || percentDiscountInfo != null)
            composite.encodeNullableSerializableElement(descriptor, 14, PercentDiscountInfoDtoSerializer, percentDiscountInfo)

        // optionDescriptions uses lazySerializers[15], matching its position in childSerializers
        // and deserialize.
        if (composite.shouldEncodeElementDefault(descriptor, 15) || optionDescriptions != null)
            composite.encodeNullableSerializableElement(descriptor, 15, lazySerializers[15].value as KSerializer<List<String?>>, optionDescriptions)

        if (composite.shouldEncodeElementDefault(descriptor, 16) || isActiveSeason != null)
            composite.encodeNullableSerializableElement(descriptor, 16, BooleanSerializer, isActiveSeason)
        if (composite.shouldEncodeElementDefault(descriptor, 17) || isCommentFieldActive != null)
            composite.encodeNullableSerializableElement(descriptor, 17, BooleanSerializer, isCommentFieldActive)

        if (composite.shouldEncodeElementDefault(descriptor, 18) || mainColorName != null)
            composite.encodeNullableSerializableElement(descriptor, 18, StringSerializer, mainColorName)
        if (composite.shouldEncodeElementDefault(descriptor, 19) || lowestPriceInLastMonth != null)
            composite.encodeNullableSerializableElement(descriptor, 19, DoubleSerializer, lowestPriceInLastMonth)
        if (composite.shouldEncodeElementDefault(descriptor, 20) || amountInfoDto != null)
            composite.encodeNullableSerializableElement(descriptor, 20, AmountInfoDtoSerializer, amountInfoDto)
        if (composite.shouldEncodeElementDefault(descriptor, 21) || productEventInfo != null)
            composite.encodeNullableSerializableElement(descriptor, 21, ProductEventInfoSerializer, productEventInfo)
        if (composite.shouldEncodeElementDefault(descriptor, 22) || optionCareInstructionList != null)
            composite.encodeNullableSerializableElement(descriptor, 22, lazySerializers[22].value as KSerializer<List<String?>>, optionCareInstructionList)
        if (composite.shouldEncodeElementDefault(descriptor, 23) || optionCareInstructionsTitle != null)
            composite.encodeNullableSerializableElement(descriptor, 23, StringSerializer, optionCareInstructionsTitle)
        if (composite.shouldEncodeElementDefault(descriptor, 24) || optionCareInstructionsUrl != null)
            composite.encodeNullableSerializableElement(descriptor, 24, StringSerializer, optionCareInstructionsUrl)
        // Closing the structure after element 24 completes the object; any element added to the
        // descriptor must be written before this call.
        composite.endStructure(descriptor)
    }
}
