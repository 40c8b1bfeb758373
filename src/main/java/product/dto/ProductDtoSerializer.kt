/*
 * Converts ProductDto to and from any kotlinx.serialization format through a fixed table of 71
 * element indices, numbered 0 to 70, that every member shares. childSerializers gives each index
 * its serializer, descriptor gives each index its serial name and marks it optional, and
 * deserialize and serialize both switch on the same numbers. Decoding takes keys in whatever order
 * the decoder yields them, records each index it sees as one bit across three Int masks, and
 * passes the masks and 71 locals to a ProductDto constructor. Encoding reads every property first,
 * then writes elements in index order, skipping null values, or false for the three non-nullable
 * Booleans, unless the encoder asks for defaults. The Suppress annotation lets the file reference
 * kotlinx.serialization.internal declarations whose visibility would otherwise block them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * As an object it has one instance, and its only field is the descriptor, assigned once.
 * deserialize and serialize keep all their working values in locals, so the same instance can be
 * used for any number of calls, including nested ones. Adding, removing or reordering a ProductDto
 * element means changing childSerializers, descriptor, deserialize, serialize and the constructor
 * call in step, because each of them addresses elements only by position.
 */
object ProductDtoSerializer : GeneratedSerializer<ProductDto> {
    /**
     * Returns one serializer per element, and the array position is the element index: position 0
     * is currentPrice and position 70 is colorImageUrl, for 71 entries in all. Every entry is
     * wrapped in .nullable so that a null in the input is accepted, except positions 61, 62 and 65
     * (isChecked, isBodySizeExist, isFavorite). Those three use plain Boolean.serializer(), which
     * matches their non-nullable locals in deserialize and the decodeBooleanElement and
     * encodeBooleanElement calls used for them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // ProductDto.childSerializers is indexed by the same element numbers, and .value unwraps
        // each entry that is read. Only positions 11, 14, 29, 33, 34 and 69 are taken from it, and
        // these are the six list-typed elements. The unchecked cast to KSerializer<Any> exists so
        // that .nullable can be applied. It holds only while those positions in ProductDto keep
        // pointing at the list serializers for the same elements.
        val lazySerializers = ProductDto.`childSerializers`
        // The order of entries here must match the addElement order in descriptor. For example,
        // entry 12 is BadgeDto.serializer() and the descriptor's element 12 is "badge". Swapping
        // two entries would give an element the wrong child serializer without any compile error
        // whenever their value types differ.
        return arrayOf(
            Double.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            (lazySerializers[11].value as KSerializer<Any>).nullable,
            BadgeDto.serializer().nullable,
            Int.serializer().nullable,
            (lazySerializers[14].value as KSerializer<Any>).nullable,
            SizesDto.serializer().nullable,
            ButtonDataDto.serializer().nullable,
            HeightsDto.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Float.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Double.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            Float.serializer().nullable,
            String.serializer().nullable,
            (lazySerializers[29].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (lazySerializers[33].value as KSerializer<Any>).nullable,
            (lazySerializers[34].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            ProductCategoryDto.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer(),
            Boolean.serializer(),
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer(),
            AmountInfoDto.serializer().nullable,
            ProductEventInfoDto.serializer().nullable,
            SupplierInfoDto.serializer().nullable,
            (lazySerializers[69].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
        )
    }

    /**
     * The count 71 passed here has to equal both the number of addElement calls below and the size
     * of the childSerializers array. Passing this lets the descriptor look up each element's own
     * descriptor from childSerializers when asked. The first argument is the serial name that
     * formats report for this structure, and it is independent of the Kotlin package this file
     * sits in.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.ProductDto", this, 71).apply {
            // Each addElement call takes the next index, so the call order is the index order:
            // "currentPrice" becomes element 0 and "colorImageUrl" at the end becomes element 70.
            // The second argument, true, marks the element optional, so a decoder accepts input
            // that leaves this key out. The matching local in deserialize then keeps its starting
            // value.
            this.addElement("currentPrice", true)
            this.addElement("categoryId", true)
            this.addElement("gender", true)
            this.addElement("optionProductTitle", true)
            this.addElement("mainColorName", true)
            this.addElement("colorTitle", true)
            this.addElement("iconImageUrl", true)
            // The key "discountRatio" is element 7, and childSerializers position 7 reads it as a
            // nullable Int, so a fractional number in the input would not match that serializer.
            this.addElement("discountRatio", true)
            this.addElement("currency", true)
            this.addElement("totalStock", true)
            this.addElement("hasSimilarProducts", true)
            // Element 11, "similarProductOptionIds", is the first of the six list elements whose
            // serializer comes from ProductDto.childSerializers instead of being named directly in
            // this file.
            this.addElement("similarProductOptionIds", true)
            this.addElement("badge", true)
            this.addElement("priceStatus", true)
            this.addElement("bottomBadges", true)
            this.addElement("size", true)
            this.addElement("buttonData", true)
            // The serial key is "height", singular, while the local in deserialize and the
            // property read in serialize are named heights. Renaming the property does not change
            // the key the format sees, because the key comes only from this string.
            this.addElement("height", true)
            this.addElement("sizeText", true)
            this.addElement("isSizeDropdownActive", true)
            // Element 20 is declared in childSerializers and decoded as a nullable Float, so
            // whatever value arrives under "avgScoreAsDouble" is held at Float precision.
            this.addElement("avgScoreAsDouble", true)
            this.addElement("productIndex", true)
            this.addElement("pageIndex", true)
            this.addElement("rank", true)
            this.addElement("optionRef", true)
            this.addElement("supplierId", true)
            this.addElement("reviewCount", true)
            // "avgScore" is element 27 and, like element 20, travels as a nullable Float.
            this.addElement("avgScore", true)
            this.addElement("imageUrl", true)
            this.addElement("imageUrlList", true)
            this.addElement("title", true)
            this.addElement("brandName", true)
            this.addElement("stockAlertText", true)
            this.addElement("badges", true)
            // Element 34, "tulparBadges", and element 33, "badges", each take a list serializer
            // from ProductDto.childSerializers (positions 33 and 34), and both are decoded as
            // List<BadgeDto>.
            this.addElement("tulparBadges", true)
            // "favourite" (element 35, nullable Boolean) and "isFavorite" (element 65,
            // non-nullable Boolean) are two separate keys. They are decoded into separate locals,
            // and the input may carry either key, both, or neither.
            this.addElement("favourite", true)
            this.addElement("modelId", true)
            this.addElement("modelCode", true)
            this.addElement("optionId", true)
            this.addElement("productCode", true)
            this.addElement("productGroup", true)
            this.addElement("isLiked", true)
            // The serial key "outlet" is element 42, and its value lands in the local and property
            // named isOutlet.
            this.addElement("outlet", true)
            this.addElement("category", true)
            this.addElement("categoryName", true)
            this.addElement("stockAvailable", true)
            this.addElement("availableStock", true)
            this.addElement("addedToBasket", true)
            this.addElement("channelId", true)
            this.addElement("productId", true)
            this.addElement("quantity", true)
            this.addElement("mixAndMatchActiveFlag", true)
            // The serial key "optionSpecialProperty" is element 52, and its value is stored in the
            // local and property named mixAndMatchType. Searching the code for that key will not
            // find the property name.
            this.addElement("optionSpecialProperty", true)
            this.addElement("optionColorCount", true)
            this.addElement("isBrandStockActive", true)
            this.addElement("brandPropertyDescription", true)
            this.addElement("isActiveSeason", true)
            this.addElement("supplierStoreName", true)
            this.addElement("isCommentFieldActive", true)
            this.addElement("mannequinCode", true)
            this.addElement("addedOptionId", true)
            // Elements 61 ("isChecked") and 62 ("isBodySizeExist") are the first two of the three
            // non-nullable Booleans. They stay optional in the input, and when a key is missing
            // the local keeps its starting value of false.
            this.addElement("isChecked", true)
            this.addElement("isBodySizeExist", true)
            this.addElement("is3dDisplay", true)
            this.addElement("color", true)
            this.addElement("isFavorite", true)
            this.addElement("amountInfo", true)
            // "isFavorite" is element 65, the third non-nullable Boolean, and it is handled the
            // same way as elements 61 and 62.
            this.addElement("productEventInfo", true)
            // The serial key "supplierInfoModel" is element 68, and it maps to the local and
            // property supplierInfo.
            this.addElement("supplierInfoModel", true)
            this.addElement("images", true)
            // "colorImageUrl" is the last index, 70. Adding an element after it means raising the
            // 71 passed to the descriptor constructor and adding an entry at the same position in
            // childSerializers.
            this.addElement("colorImageUrl", true)
        }

    /**
     * Builds a ProductDto from a decoder in three steps. It opens the structure and loops over
     * element indices until the decoder reports the end. Each index is decoded into its own local
     * with the serializer for that position, and its bit is set in one of three masks. After
     * closing the structure, it calls the constructor with the masks followed by all 71 values in
     * index order. Keys may arrive in any order, and the result does not depend on that order
     * except when a key repeats.
     */
    override fun deserialize(decoder: Decoder): ProductDto {
        // Reading the property into a local gives beginStructure and endStructure the same
        // descriptor object. The loop body uses this.descriptor, which refers to the same
        // instance.
        val descriptor = this.descriptor
        // Every element read goes through compositeDecoder. The structure opened here must be
        // closed by the endStructure call after the loop, before the method returns.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // Only indices 11, 14, 29, 33, 34 and 69 read from this array, and each casts the entry to
        // a DeserializationStrategy of the list type its local is declared with.
        val lazySerializers = ProductDto.`childSerializers`
        // Each bit marks an element index that was present in the input.
        var bitMask0 = 0
        // bitMask0 covers indices 0 to 31, bitMask1 covers 32 to 63, and bitMask2 covers 64 to 70.
        // Index i goes into mask i / 32 at bit i % 32. For example, index 45 lands in bitMask1 at
        // bit 13, and index 66 lands in bitMask2 at bit 2.
        var bitMask1 = 0
        // Only bits 0 to 6 of bitMask2 are ever set, so the highest value it can reach is 127,
        // reached only when all of elements 64 to 70 were present.
        var bitMask2 = 0
        // Despite its name, isEnd is true while decoding continues. It becomes false only in the
        // -1 branch, which also breaks out of the loop.
        var isEnd = true
        // Each nullable local starts at null and stays null if its key never appears. The matching
        // mask bit then stays 0, which is how the constructor can tell a missing key apart from an
        // explicit null in the input.
        var currentPrice : Double? = null
        var categoryId : Long? = null
        var gender : String? = null
        var optionProductTitle : String? = null
        var mainColorName : String? = null
        var colorTitle : String? = null
        var iconImageUrl : String? = null
        var discountRatio : Int? = null
        var currency : String? = null
        var totalStock : Int? = null
        var hasSimilarProducts : Boolean? = null
        // The declared type List<String>? has to agree with the cast applied to
        // lazySerializers[11] in the index-11 branch, because the decoded value is assigned
        // straight into this local.
        var similarProductOptionIds : List<String>? = null
        var badge : BadgeDto? = null
        var priceStatus : Int? = null
        var bottomBadges : List<BadgeDto>? = null
        var size : SizesDto? = null
        var buttonData : ButtonDataDto? = null
        // heights receives element 17, whose serial key is "height".
        var heights : HeightsDto? = null
        var sizeText : String? = null
        var isSizeDropdownActive : Boolean? = null
        var avgScoreAsDouble : Float? = null
        var productIndex : Int? = null
        var pageIndex : Int? = null
        var rank : Double? = null
        var optionRef : Long? = null
        var supplierId : Long? = null
        var reviewCount : Int? = null
        var avgScore : Float? = null
        var imageUrl : String? = null
        var imageUrlList : List<String>? = null
        var title : String? = null
        var brandName : String? = null
        var stockAlertText : String? = null
        var badges : List<BadgeDto>? = null
        var tulparBadges : List<BadgeDto>? = null
        var favourite : Boolean? = null
        var modelId : Long? = null
        var modelCode : String? = null
        var optionId : Long? = null
        var productCode : String? = null
        var productGroup : String? = null
        var isLiked : Boolean? = null
        // isOutlet receives element 42, whose serial key is "outlet".
        var isOutlet : Boolean? = null
        var category : ProductCategoryDto? = null
        var categoryName : String? = null
        var stockAvailable : Boolean? = null
        var availableStock : Int? = null
        var addedToBasket : Boolean? = null
        var channelId : Long? = null
        var productId : Long? = null
        var quantity : Int? = null
        var mixAndMatchActiveFlag : Boolean? = null
        // mixAndMatchType receives element 52, whose serial key is "optionSpecialProperty".
        var mixAndMatchType : Int? = null
        var optionColorCount : Int? = null
        var isBrandStockActive : Boolean? = null
        var brandPropertyDescription : String? = null
        var isActiveSeason : Boolean? = null
        var supplierStoreName : String? = null
        var isCommentFieldActive : Boolean? = null
        var mannequinCode : Int? = null
        var addedOptionId : Long? = null
        // isChecked, isBodySizeExist and isFavorite are the only non-nullable locals, and each
        // starts at false. A missing key leaves the value at false with its bit clear.
        var isChecked : Boolean = false
        var isBodySizeExist : Boolean = false
        var is3dDisplay : Boolean? = null
        var color : String? = null
        var isFavorite : Boolean = false
        var amountInfo : AmountInfoDto? = null
        var productEventInfo : ProductEventInfoDto? = null
        // supplierInfo receives element 68, whose serial key is "supplierInfoModel".
        var supplierInfo : SupplierInfoDto? = null
        var images : List<String>? = null
        var colorImageUrl : String? = null
        // The loop runs once per element the decoder reports. Input with no keys at all gets -1 on
        // the first pass, so every local keeps its starting value and all three masks stay 0.
        while (isEnd) {
            // The returned index comes from the decoder, so its order follows the input, not the
            // descriptor. The same index can come back twice if the input repeats a key.
            val i = compositeDecoder.decodeElementIndex(this.descriptor)
            // Besides -1 and 0 to 70, any other index falls through to the else branch and throws
            // UnknownFieldException carrying that index. Decoding then stops without calling
            // endStructure or building a ProductDto.
            when (i) {
                -1 -> {
                    // -1 is the value of CompositeDecoder.DECODE_DONE, which the decoder returns
                    // once no elements remain.
                    isEnd = false
                    // The break leaves the while loop right away. Setting isEnd to false alongside
                    // it means the loop condition would also end the loop.
                    break
                }

                0 -> {
                    // The current local is passed as the previous value. If the input repeats
                    // "currentPrice", the second read replaces the first, and the bit is already
                    // set, so the mask does not change. A null in the input produces null here
                    // while still setting the bit.
                    currentPrice = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        0,
                        Double.serializer(),
                        currentPrice,
                    )
                    // For index 0 the expression is 1 shl 0, which is 1. If only "currentPrice" is
                    // present, bitMask0 ends up as 1.
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    categoryId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        1,
                        Long.serializer(),
                        categoryId,
                    )
                    // Index 1 sets 1 shl 1, which is 2. With elements 0 and 1 both present,
                    // bitMask0 is 3.
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    gender = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        2,
                        String.serializer(),
                        gender,
                    )
                    // Index 2 sets 1 shl 2, which is 4. Because the bits are combined with or, the
                    // order in which keys arrive does not affect the final mask.
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                3 -> {
                    optionProductTitle = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        3,
                        String.serializer(),
                        optionProductTitle,
                    )
                    bitMask0 = bitMask0 or (1 shl 3)
                }

                4 -> {
                    mainColorName = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        4,
                        String.serializer(),
                        mainColorName,
                    )
                    bitMask0 = bitMask0 or (1 shl 4)
                }

                5 -> {
                    colorTitle = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        5,
                        String.serializer(),
                        colorTitle,
                    )
                    bitMask0 = bitMask0 or (1 shl 5)
                }

                6 -> {
                    iconImageUrl = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        6,
                        String.serializer(),
                        iconImageUrl,
                    )
                    bitMask0 = bitMask0 or (1 shl 6)
                }

                7 -> {
                    discountRatio = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        7,
                        Int.serializer(),
                        discountRatio,
                    )
                    bitMask0 = bitMask0 or (1 shl 7)
                }

                8 -> {
                    currency = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        8,
                        String.serializer(),
                        currency,
                    )
                    bitMask0 = bitMask0 or (1 shl 8)
                }

                9 -> {
                    totalStock = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        9,
                        Int.serializer(),
                        totalStock,
                    )
                    // Index 9 sets 1 shl 9, which is 512.
                    bitMask0 = bitMask0 or (1 shl 9)
                }

                10 -> {
                    hasSimilarProducts = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        10,
                        Boolean.serializer(),
                        hasSimilarProducts,
                    )
                    bitMask0 = bitMask0 or (1 shl 10)
                }

                11 -> {
                    // The entry at position 11 is cast to a DeserializationStrategy for
                    // List<String>?. The cast is unchecked, so a serializer of another shape at
                    // that position would surface only when the value is used.
                    similarProductOptionIds = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        11,
                        lazySerializers[11].value as DeserializationStrategy<List<String>?>,
                        similarProductOptionIds,
                    )
                    bitMask0 = bitMask0 or (1 shl 11)
                }

                12 -> {
                    // BadgeDto.serializer() decodes a nested structure in place. That serializer
                    // opens and closes its own structure inside this element, and the outer loop
                    // resumes after it returns.
                    badge = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        12,
                        BadgeDto.serializer(),
                        badge,
                    )
                    bitMask0 = bitMask0 or (1 shl 12)
                }

                13 -> {
                    priceStatus = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        13,
                        Int.serializer(),
                        priceStatus,
                    )
                    bitMask0 = bitMask0 or (1 shl 13)
                }

                14 -> {
                    // Element 14 decodes a List<BadgeDto> through the serializer at
                    // lazySerializers[14]. Elements 33 and 34 below use the same list shape from
                    // their own positions.
                    bottomBadges = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        14,
                        lazySerializers[14].value as DeserializationStrategy<List<BadgeDto>?>,
                        bottomBadges,
                    )
                    bitMask0 = bitMask0 or (1 shl 14)
                }

                15 -> {
                    size = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        15,
                        SizesDto.serializer(),
                        size,
                    )
                    bitMask0 = bitMask0 or (1 shl 15)
                }

                16 -> {
                    buttonData = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        16,
                        ButtonDataDto.serializer(),
                        buttonData,
                    )
                    bitMask0 = bitMask0 or (1 shl 16)
                }

                17 -> {
                    heights = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        17,
                        HeightsDto.serializer(),
                        heights,
                    )
                    // The value comes from the key "height" but is assigned to heights. Bit 17 of
                    // bitMask0 records that it was present.
                    bitMask0 = bitMask0 or (1 shl 17)
                }

                18 -> {
                    sizeText = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        18,
                        String.serializer(),
                        sizeText,
                    )
                    bitMask0 = bitMask0 or (1 shl 18)
                }

                19 -> {
                    isSizeDropdownActive = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        19,
                        Boolean.serializer(),
                        isSizeDropdownActive,
                    )
                    bitMask0 = bitMask0 or (1 shl 19)
                }

                20 -> {
                    // The decoded type is Float, which matches childSerializers position 20 and
                    // the local's declared type.
                    avgScoreAsDouble = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        20,
                        Float.serializer(),
                        avgScoreAsDouble,
                    )
                    bitMask0 = bitMask0 or (1 shl 20)
                }

                21 -> {
                    productIndex = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        21,
                        Int.serializer(),
                        productIndex,
                    )
                    bitMask0 = bitMask0 or (1 shl 21)
                }

                22 -> {
                    pageIndex = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        22,
                        Int.serializer(),
                        pageIndex,
                    )
                    bitMask0 = bitMask0 or (1 shl 22)
                }

                23 -> {
                    rank = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        23,
                        Double.serializer(),
                        rank,
                    )
                    bitMask0 = bitMask0 or (1 shl 23)
                }

                24 -> {
                    optionRef = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        24,
                        Long.serializer(),
                        optionRef,
                    )
                    bitMask0 = bitMask0 or (1 shl 24)
                }

                25 -> {
                    supplierId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        25,
                        Long.serializer(),
                        supplierId,
                    )
                    bitMask0 = bitMask0 or (1 shl 25)
                }

                26 -> {
                    reviewCount = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        26,
                        Int.serializer(),
                        reviewCount,
                    )
                    bitMask0 = bitMask0 or (1 shl 26)
                }

                27 -> {
                    avgScore = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        27,
                        Float.serializer(),
                        avgScore,
                    )
                    bitMask0 = bitMask0 or (1 shl 27)
                }

                28 -> {
                    imageUrl = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        28,
                        String.serializer(),
                        imageUrl,
                    )
                    bitMask0 = bitMask0 or (1 shl 28)
                }

                29 -> {
                    // Element 29 takes its list serializer from lazySerializers[29], cast to
                    // List<String>?.
                    imageUrlList = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        29,
                        lazySerializers[29].value as DeserializationStrategy<List<String>?>,
                        imageUrlList,
                    )
                    bitMask0 = bitMask0 or (1 shl 29)
                }

                30 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        30,
                        String.serializer(),
                        title,
                    )
                    // Index 30 sets 1 shl 30, which is 1073741824, the highest bit of bitMask0
                    // that keeps the Int positive.
                    bitMask0 = bitMask0 or (1 shl 30)
                }

                31 -> {
                    brandName = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        31,
                        String.serializer(),
                        brandName,
                    )
                    // Index 31 sets 1 shl 31, which is the sign bit. If "brandName" is the only
                    // key present, bitMask0 equals Int.MIN_VALUE (-2147483648). A negative mask is
                    // normal and still marks exactly one element.
                    bitMask0 = bitMask0 or (1 shl 31)
                }

                32 -> {
                    stockAlertText = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        32,
                        String.serializer(),
                        stockAlertText,
                    )
                    // Index 32 is the first to use bitMask1, at bit 32 - 32 = 0. From here through
                    // index 63, the bit is the index minus 32.
                    bitMask1 = bitMask1 or (1 shl 0)
                }

                33 -> {
                    badges = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        33,
                        lazySerializers[33].value as DeserializationStrategy<List<BadgeDto>?>,
                        badges,
                    )
                    bitMask1 = bitMask1 or (1 shl 1)
                }

                34 -> {
                    tulparBadges = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        34,
                        lazySerializers[34].value as DeserializationStrategy<List<BadgeDto>?>,
                        tulparBadges,
                    )
                    // Index 34 goes to bit 2 of bitMask1, because 34 - 32 = 2.
                    bitMask1 = bitMask1 or (1 shl 2)
                }

                35 -> {
                    favourite = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        35,
                        Boolean.serializer(),
                        favourite,
                    )
                    bitMask1 = bitMask1 or (1 shl 3)
                }

                36 -> {
                    modelId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        36,
                        Long.serializer(),
                        modelId,
                    )
                    bitMask1 = bitMask1 or (1 shl 4)
                }

                37 -> {
                    modelCode = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        37,
                        String.serializer(),
                        modelCode,
                    )
                    bitMask1 = bitMask1 or (1 shl 5)
                }

                38 -> {
                    optionId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        38,
                        Long.serializer(),
                        optionId,
                    )
                    bitMask1 = bitMask1 or (1 shl 6)
                }

                39 -> {
                    productCode = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        39,
                        String.serializer(),
                        productCode,
                    )
                    bitMask1 = bitMask1 or (1 shl 7)
                }

                40 -> {
                    productGroup = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        40,
                        String.serializer(),
                        productGroup,
                    )
                    bitMask1 = bitMask1 or (1 shl 8)
                }

                41 -> {
                    isLiked = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        41,
                        Boolean.serializer(),
                        isLiked,
                    )
                    bitMask1 = bitMask1 or (1 shl 9)
                }

                42 -> {
                    isOutlet = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        42,
                        Boolean.serializer(),
                        isOutlet,
                    )
                    // Index 42, read from the key "outlet", sets bitMask1 bit 10, because 42 - 32
                    // = 10. That is the value 1024.
                    bitMask1 = bitMask1 or (1 shl 10)
                }

                43 -> {
                    category = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        43,
                        ProductCategoryDto.serializer(),
                        category,
                    )
                    // Element 43 decodes a nested ProductCategoryDto with that type's own
                    // serializer.
                    bitMask1 = bitMask1 or (1 shl 11)
                }

                44 -> {
                    categoryName = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        44,
                        String.serializer(),
                        categoryName,
                    )
                    bitMask1 = bitMask1 or (1 shl 12)
                }

                45 -> {
                    stockAvailable = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        45,
                        Boolean.serializer(),
                        stockAvailable,
                    )
                    bitMask1 = bitMask1 or (1 shl 13)
                }

                46 -> {
                    availableStock = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        46,
                        Int.serializer(),
                        availableStock,
                    )
                    bitMask1 = bitMask1 or (1 shl 14)
                }

                47 -> {
                    addedToBasket = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        47,
                        Boolean.serializer(),
                        addedToBasket,
                    )
                    bitMask1 = bitMask1 or (1 shl 15)
                }

                48 -> {
                    channelId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        48,
                        Long.serializer(),
                        channelId,
                    )
                    bitMask1 = bitMask1 or (1 shl 16)
                }

                49 -> {
                    productId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        49,
                        Long.serializer(),
                        productId,
                    )
                    bitMask1 = bitMask1 or (1 shl 17)
                }

                50 -> {
                    quantity = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        50,
                        Int.serializer(),
                        quantity,
                    )
                    bitMask1 = bitMask1 or (1 shl 18)
                }

                51 -> {
                    mixAndMatchActiveFlag = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        51,
                        Boolean.serializer(),
                        mixAndMatchActiveFlag,
                    )
                    bitMask1 = bitMask1 or (1 shl 19)
                }

                52 -> {
                    mixAndMatchType = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        52,
                        Int.serializer(),
                        mixAndMatchType,
                    )
                    // Index 52, read from the key "optionSpecialProperty", sets bitMask1 bit 20,
                    // which is 1048576.
                    bitMask1 = bitMask1 or (1 shl 20)
                }

                53 -> {
                    optionColorCount = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        53,
                        Int.serializer(),
                        optionColorCount,
                    )
                    bitMask1 = bitMask1 or (1 shl 21)
                }

                54 -> {
                    isBrandStockActive = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        54,
                        Boolean.serializer(),
                        isBrandStockActive,
                    )
                    bitMask1 = bitMask1 or (1 shl 22)
                }

                55 -> {
                    brandPropertyDescription = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        55,
                        String.serializer(),
                        brandPropertyDescription,
                    )
                    bitMask1 = bitMask1 or (1 shl 23)
                }

                56 -> {
                    isActiveSeason = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        56,
                        Boolean.serializer(),
                        isActiveSeason,
                    )
                    bitMask1 = bitMask1 or (1 shl 24)
                }

                57 -> {
                    supplierStoreName = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        57,
                        String.serializer(),
                        supplierStoreName,
                    )
                    bitMask1 = bitMask1 or (1 shl 25)
                }

                58 -> {
                    isCommentFieldActive = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        58,
                        Boolean.serializer(),
                        isCommentFieldActive,
                    )
                    bitMask1 = bitMask1 or (1 shl 26)
                }

                59 -> {
                    mannequinCode = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        59,
                        Int.serializer(),
                        mannequinCode,
                    )
                    bitMask1 = bitMask1 or (1 shl 27)
                }

                60 -> {
                    addedOptionId = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        60,
                        Long.serializer(),
                        addedOptionId,
                    )
                    bitMask1 = bitMask1 or (1 shl 28)
                }

                61 -> {
                    // decodeBooleanElement returns a plain Boolean, with no previous value and no
                    // null handling, which matches the non-nullable Boolean.serializer() at
                    // childSerializers position 61.
                    isChecked = compositeDecoder.decodeBooleanElement(
                        this.descriptor,
                        61,
                    )
                    // Index 61 sets bitMask1 bit 29, because 61 - 32 = 29.
                    bitMask1 = bitMask1 or (1 shl 29)
                }

                62 -> {
                    isBodySizeExist = compositeDecoder.decodeBooleanElement(
                        this.descriptor,
                        62,
                    )
                    // Index 62 sets bitMask1 bit 30, which is 1073741824.
                    bitMask1 = bitMask1 or (1 shl 30)
                }

                63 -> {
                    is3dDisplay = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        63,
                        Boolean.serializer(),
                        is3dDisplay,
                    )
                    // Index 63 sets bitMask1 bit 31, the sign bit, so bitMask1 is negative
                    // whenever "is3dDisplay" was present.
                    bitMask1 = bitMask1 or (1 shl 31)
                }

                64 -> {
                    color = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        64,
                        String.serializer(),
                        color,
                    )
                    // Index 64 is the first in bitMask2, at bit 64 - 64 = 0, which is the value 1.
                    bitMask2 = bitMask2 or (1 shl 0)
                }

                65 -> {
                    // isFavorite is read with decodeBooleanElement like elements 61 and 62,
                    // because it has no nullable wrapper in childSerializers.
                    isFavorite = compositeDecoder.decodeBooleanElement(
                        this.descriptor,
                        65,
                    )
                    // Index 65 sets bitMask2 bit 1, which is 2.
                    bitMask2 = bitMask2 or (1 shl 1)
                }

                66 -> {
                    amountInfo = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        66,
                        AmountInfoDto.serializer(),
                        amountInfo,
                    )
                    bitMask2 = bitMask2 or (1 shl 2)
                }

                67 -> {
                    productEventInfo = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        67,
                        ProductEventInfoDto.serializer(),
                        productEventInfo,
                    )
                    bitMask2 = bitMask2 or (1 shl 3)
                }

                68 -> {
                    supplierInfo = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        68,
                        SupplierInfoDto.serializer(),
                        supplierInfo,
                    )
                    // The value comes from the key "supplierInfoModel" and goes into supplierInfo.
                    // It sets bitMask2 bit 4, which is 16.
                    bitMask2 = bitMask2 or (1 shl 4)
                }

                69 -> {
                    // Element 69 is the last of the six list elements, and its serializer comes
                    // from lazySerializers[69].
                    images = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        69,
                        lazySerializers[69].value as DeserializationStrategy<List<String>?>,
                        images,
                    )
                    bitMask2 = bitMask2 or (1 shl 5)
                }

                70 -> {
                    colorImageUrl = compositeDecoder.decodeNullableSerializableElement(
                        this.descriptor,
                        70,
                        String.serializer(),
                        colorImageUrl,
                    )
                    // Index 70 sets bitMask2 bit 6, which is 64. With every element from 64 to 70
                    // present, bitMask2 is 1+2+4+8+16+32+64 = 127.
                    bitMask2 = bitMask2 or (1 shl 6)
                }

                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure opened by beginStructure. It runs only after the loop ends normally
        // with -1, so an exception thrown inside the loop skips it.
        compositeDecoder.endStructure(descriptor)
        // The arguments are positional: the three masks come first, then the 71 values in
        // element-index order. A value passed out of order, where two neighbours share a type,
        // would compile and put data into the wrong property. The values include heights,
        // isOutlet, mixAndMatchType and supplierInfo, whose serial keys differ from their names.
        return ProductDto(
            bitMask0,
            bitMask1,
            bitMask2,
            currentPrice,
            categoryId,
            gender,
            optionProductTitle,
            mainColorName,
            colorTitle,
            iconImageUrl,
            discountRatio,
            currency,
            totalStock,
            hasSimilarProducts,
            similarProductOptionIds,
            badge,
            priceStatus,
            bottomBadges,
            size,
            buttonData,
            heights,
            sizeText,
            isSizeDropdownActive,
            avgScoreAsDouble,
            productIndex,
            pageIndex,
            rank,
            optionRef,
            supplierId,
            reviewCount,
            avgScore,
            imageUrl,
            imageUrlList,
            title,
            brandName,
            stockAlertText,
            badges,
            tulparBadges,
            favourite,
            modelId,
            modelCode,
            optionId,
            productCode,
            productGroup,
            isLiked,
            isOutlet,
            category,
            categoryName,
            stockAvailable,
            availableStock,
            addedToBasket,
            channelId,
            productId,
            quantity,
            mixAndMatchActiveFlag,
            mixAndMatchType,
            optionColorCount,
            isBrandStockActive,
            brandPropertyDescription,
            isActiveSeason,
            supplierStoreName,
            isCommentFieldActive,
            mannequinCode,
            addedOptionId,
            isChecked,
            isBodySizeExist,
            is3dDisplay,
            color,
            isFavorite,
            amountInfo,
            productEventInfo,
            supplierInfo,
            images,
            colorImageUrl,
        )
    }

    /**
     * Writes a ProductDto by reading all 71 properties into locals, opening a structure, and then,
     * for each index from 0 to 70 in turn, writing the element only when the encoder asks for
     * defaults or the value is not the skippable one. The skippable value is null for nullable
     * elements and false for elements 61, 62 and 65. It finishes by closing the structure, so the
     * element order in the output always follows the index order, whatever order the input had
     * when it was read.
     */
    override fun serialize(encoder: Encoder, `value`: ProductDto) {
        // Every property is read once up front, and each check below then uses these locals, so
        // each element is tested and written from the same value.
        val currentPrice = value.currentPrice
        val categoryId = value.categoryId
        val gender = value.gender
        val optionProductTitle = value.optionProductTitle
        val mainColorName = value.mainColorName
        val colorTitle = value.colorTitle
        val iconImageUrl = value.iconImageUrl
        val discountRatio = value.discountRatio
        val currency = value.currency
        val totalStock = value.totalStock
        val hasSimilarProducts = value.hasSimilarProducts
        val similarProductOptionIds = value.similarProductOptionIds
        val badge = value.badge
        val priceStatus = value.priceStatus
        val bottomBadges = value.bottomBadges
        val size = value.size
        val buttonData = value.buttonData
        // heights is written under element 17, so the output key is "height".
        val heights = value.heights
        val sizeText = value.sizeText
        val isSizeDropdownActive = value.isSizeDropdownActive
        val avgScoreAsDouble = value.avgScoreAsDouble
        val productIndex = value.productIndex
        val pageIndex = value.pageIndex
        val rank = value.rank
        val optionRef = value.optionRef
        val supplierId = value.supplierId
        val reviewCount = value.reviewCount
        val avgScore = value.avgScore
        val imageUrl = value.imageUrl
        val imageUrlList = value.imageUrlList
        val title = value.title
        val brandName = value.brandName
        val stockAlertText = value.stockAlertText
        val badges = value.badges
        val tulparBadges = value.tulparBadges
        val favourite = value.favourite
        val modelId = value.modelId
        val modelCode = value.modelCode
        val optionId = value.optionId
        val productCode = value.productCode
        val productGroup = value.productGroup
        val isLiked = value.isLiked
        // isOutlet is written as element 42 under the key "outlet", and mixAndMatchType below is
        // written as element 52 under "optionSpecialProperty".
        val isOutlet = value.isOutlet
        val category = value.category
        val categoryName = value.categoryName
        val stockAvailable = value.stockAvailable
        val availableStock = value.availableStock
        val addedToBasket = value.addedToBasket
        val channelId = value.channelId
        val productId = value.productId
        val quantity = value.quantity
        val mixAndMatchActiveFlag = value.mixAndMatchActiveFlag
        val mixAndMatchType = value.mixAndMatchType
        val optionColorCount = value.optionColorCount
        val isBrandStockActive = value.isBrandStockActive
        val brandPropertyDescription = value.brandPropertyDescription
        val isActiveSeason = value.isActiveSeason
        val supplierStoreName = value.supplierStoreName
        val isCommentFieldActive = value.isCommentFieldActive
        val mannequinCode = value.mannequinCode
        val addedOptionId = value.addedOptionId
        // isChecked, isBodySizeExist and isFavorite are plain Booleans, so their skip checks below
        // compare against false instead of null.
        val isChecked = value.isChecked
        val isBodySizeExist = value.isBodySizeExist
        val is3dDisplay = value.is3dDisplay
        val color = value.color
        val isFavorite = value.isFavorite
        val amountInfo = value.amountInfo
        val productEventInfo = value.productEventInfo
        val supplierInfo = value.supplierInfo
        val images = value.images
        val colorImageUrl = value.colorImageUrl
        // beginStructure and endStructure receive the same descriptor object, and every element
        // call passes it along with the element's index.
        val descriptor = this.descriptor
        // Every element write must go through this compositeEncoder, between beginStructure here
        // and the endStructure at the end of the method.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Only indices 11, 14, 29, 33, 34 and 69 read from this array, and each casts the entry to
        // a SerializationStrategy of its list type.
        val lazySerializers = ProductDto.`childSerializers`
        // An element is written when the encoder wants defaults or the value is not null. For
        // example, when shouldEncodeElementDefault returns false (such as Json with encodeDefaults
        // off) and currentPrice is null, the key is left out. When it returns true, an explicit
        // null is written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || currentPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                Double.serializer(),
                currentPrice,
            )
        }
        // The null check here treats null as the value that may be left out, matching the null
        // that deserialize starts categoryId at.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || categoryId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                Long.serializer(),
                categoryId,
            )
        }
        // A non-null gender is always written, even when shouldEncodeElementDefault returns false,
        // because the two tests are joined with or.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || gender != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                gender,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || optionProductTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                optionProductTitle,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || mainColorName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                mainColorName,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || colorTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                colorTitle,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || iconImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                iconImageUrl,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || discountRatio != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                Int.serializer(),
                discountRatio,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || currency != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                String.serializer(),
                currency,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || totalStock != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                Int.serializer(),
                totalStock,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || hasSimilarProducts != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                10,
                Boolean.serializer(),
                hasSimilarProducts,
            )
        }
        // The cast is to the non-null List<String> type. encodeNullableSerializableElement takes a
        // serializer for the non-null type and deals with a null value itself.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || similarProductOptionIds != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                11,
                lazySerializers[11].value as SerializationStrategy<List<String>>,
                similarProductOptionIds,
            )
        }
        // When badge is non-null, BadgeDto.serializer() writes it as a nested structure inside
        // element 12.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || badge != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                12,
                BadgeDto.serializer(),
                badge,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || priceStatus != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                13,
                Int.serializer(),
                priceStatus,
            )
        }
        // Element 14 uses the list serializer at lazySerializers[14], with the same cast rule as
        // element 11.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || bottomBadges != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                14,
                lazySerializers[14].value as SerializationStrategy<List<BadgeDto>>,
                bottomBadges,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || size != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                15,
                SizesDto.serializer(),
                size,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || buttonData != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                16,
                ButtonDataDto.serializer(),
                buttonData,
            )
        }
        // Element 17 is written from heights, and the format sees the key "height".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || heights != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                17,
                HeightsDto.serializer(),
                heights,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 18) || sizeText != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                18,
                String.serializer(),
                sizeText,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 19) || isSizeDropdownActive != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                19,
                Boolean.serializer(),
                isSizeDropdownActive,
            )
        }
        // The element is written with Float.serializer(), which matches the Float it was decoded
        // with in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 20) || avgScoreAsDouble != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                20,
                Float.serializer(),
                avgScoreAsDouble,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 21) || productIndex != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                21,
                Int.serializer(),
                productIndex,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 22) || pageIndex != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                22,
                Int.serializer(),
                pageIndex,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 23) || rank != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                23,
                Double.serializer(),
                rank,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 24) || optionRef != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                24,
                Long.serializer(),
                optionRef,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 25) || supplierId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                25,
                Long.serializer(),
                supplierId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 26) || reviewCount != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                26,
                Int.serializer(),
                reviewCount,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 27) || avgScore != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                27,
                Float.serializer(),
                avgScore,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 28) || imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                28,
                String.serializer(),
                imageUrl,
            )
        }
        // imageUrlList is element 29, whose serializer comes from lazySerializers[29].
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 29) || imageUrlList != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                29,
                lazySerializers[29].value as SerializationStrategy<List<String>>,
                imageUrlList,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 30) || title != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                30,
                String.serializer(),
                title,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 31) || brandName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                31,
                String.serializer(),
                brandName,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 32) || stockAlertText != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                32,
                String.serializer(),
                stockAlertText,
            )
        }
        // Elements 33 and 34 both write List<BadgeDto> values through their own lazySerializers
        // entries.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 33) || badges != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                33,
                lazySerializers[33].value as SerializationStrategy<List<BadgeDto>>,
                badges,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 34) || tulparBadges != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                34,
                lazySerializers[34].value as SerializationStrategy<List<BadgeDto>>,
                tulparBadges,
            )
        }
        // favourite (element 35) is tested and written on its own, separately from isFavorite
        // (element 65), so one ProductDto can emit both keys.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 35) || favourite != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                35,
                Boolean.serializer(),
                favourite,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 36) || modelId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                36,
                Long.serializer(),
                modelId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 37) || modelCode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                37,
                String.serializer(),
                modelCode,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 38) || optionId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                38,
                Long.serializer(),
                optionId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 39) || productCode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                39,
                String.serializer(),
                productCode,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 40) || productGroup != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                40,
                String.serializer(),
                productGroup,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 41) || isLiked != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                41,
                Boolean.serializer(),
                isLiked,
            )
        }
        // isOutlet goes out under the key "outlet" as element 42.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 42) || isOutlet != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                42,
                Boolean.serializer(),
                isOutlet,
            )
        }
        // category is written as a nested structure through ProductCategoryDto.serializer().
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 43) || category != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                43,
                ProductCategoryDto.serializer(),
                category,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 44) || categoryName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                44,
                String.serializer(),
                categoryName,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 45) || stockAvailable != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                45,
                Boolean.serializer(),
                stockAvailable,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 46) || availableStock != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                46,
                Int.serializer(),
                availableStock,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 47) || addedToBasket != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                47,
                Boolean.serializer(),
                addedToBasket,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 48) || channelId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                48,
                Long.serializer(),
                channelId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 49) || productId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                49,
                Long.serializer(),
                productId,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 50) || quantity != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                50,
                Int.serializer(),
                quantity,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 51) || mixAndMatchActiveFlag != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                51,
                Boolean.serializer(),
                mixAndMatchActiveFlag,
            )
        }
        // mixAndMatchType goes out as element 52 under the key "optionSpecialProperty".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 52) || mixAndMatchType != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                52,
                Int.serializer(),
                mixAndMatchType,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 53) || optionColorCount != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                53,
                Int.serializer(),
                optionColorCount,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 54) || isBrandStockActive != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                54,
                Boolean.serializer(),
                isBrandStockActive,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 55) || brandPropertyDescription != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                55,
                String.serializer(),
                brandPropertyDescription,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 56) || isActiveSeason != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                56,
                Boolean.serializer(),
                isActiveSeason,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 57) || supplierStoreName != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                57,
                String.serializer(),
                supplierStoreName,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 58) || isCommentFieldActive != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                58,
                Boolean.serializer(),
                isCommentFieldActive,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 59) || mannequinCode != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                59,
                Int.serializer(),
                mannequinCode,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 60) || addedOptionId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                60,
                Long.serializer(),
                addedOptionId,
            )
        }
        // For the non-nullable isChecked, the skippable value is false. When the encoder does not
        // want defaults, false is left out and true is written, through encodeBooleanElement with
        // no null handling.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 61) || isChecked != false) {
            compositeEncoder.encodeBooleanElement(descriptor,61,isChecked)
        }
        // isBodySizeExist follows the same rule as isChecked: false is written only when
        // shouldEncodeElementDefault for index 62 returns true.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 62) || isBodySizeExist != false) {
            compositeEncoder.encodeBooleanElement(descriptor,62,isBodySizeExist)
        }
        // is3dDisplay is a nullable Boolean, unlike elements 61, 62 and 65, so its skip check
        // compares against null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 63) || is3dDisplay != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                63,
                Boolean.serializer(),
                is3dDisplay,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 64) || color != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                64,
                String.serializer(),
                color,
            )
        }
        // isFavorite is the third non-nullable Boolean and is written with encodeBooleanElement. A
        // false value is left out unless the encoder asks for defaults at index 65.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 65) || isFavorite != false) {
            compositeEncoder.encodeBooleanElement(descriptor,65,isFavorite)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 66) || amountInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                66,
                AmountInfoDto.serializer(),
                amountInfo,
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 67) || productEventInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                67,
                ProductEventInfoDto.serializer(),
                productEventInfo,
            )
        }
        // supplierInfo is written as element 68, so the output key is "supplierInfoModel".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 68) || supplierInfo != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                68,
                SupplierInfoDto.serializer(),
                supplierInfo,
            )
        }
        // images uses the serializer at lazySerializers[69], cast to the non-null List<String>
        // type.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 69) || images != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                69,
                lazySerializers[69].value as SerializationStrategy<List<String>>,
                images,
            )
        }
        // colorImageUrl is the last index, 70. Any element added after it would need its own block
        // here, after this one, to keep the output in index order.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 70) || colorImageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                70,
                String.serializer(),
                colorImageUrl,
            )
        }
        // Closes the structure opened at the start. It must come after the last element write, so
        // that the encoder sees exactly one structure for the whole ProductDto.
        compositeEncoder.endStructure(descriptor)
    }
}
