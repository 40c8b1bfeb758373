/*
 * Converts RecommendationItems to and from any kotlinx.serialization format, one field at a time,
 * against a fixed table of 48 named elements that are all optional. The descriptor fixes each
 * element's index and key, and childSerializers, deserialize and serialize all address elements by
 * those same indexes, so all four must change together when an element is added, removed or
 * reordered. Decoding accepts keys in whatever order the format yields them, records each index
 * seen in two bit masks, and hands masks and values to the RecommendationItems constructor.
 * Encoding walks the indexes in ascending order and writes a value when it is non-null or when the
 * format asks for defaults. The suppression lets the file refer to the library's internal
 * serializer classes it imports.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import product.dto.ProductEventInfoDto
import product.dto.ProductEventInfoSerializer

/**
 * A stateless singleton, so one instance can serve every call. GeneratedSerializer adds
 * childSerializers to the usual descriptor, serialize and deserialize, letting the descriptor and
 * formats reach each element's serializer by index.
 */
object RecommendationItemsSerializer : GeneratedSerializer<RecommendationItems> {

    /**
     * The first argument is the serial name of the class, and 48 is the element count, which must
     * equal the number of addElement calls below, giving indexes 0 to 47. Passing this object lets
     * the descriptor fetch element descriptors from childSerializers when asked, so that array
     * must line up with this list.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.RecommendationItems", RecommendationItemsSerializer, 48).apply {
        // The second argument marks the element optional, so input that lacks the key still
        // decodes. An element's index is its position in this list: title is 0, productDescription
        // is 1, and so on.
        addElement("title", true)
        addElement("productDescription", true)
        addElement("titleIsNotAutoGenerate", true)
        addElement("prependOptionColor", true)
        addElement("imageUrl", true)
        addElement("brand", true)
        addElement("subBrand", true)
        addElement("currentPrice", true)
        addElement("oldPrice", true)
        addElement("amountInfo", true)
        addElement("mainCategoryTree", true)
        addElement("breadCrump", true)
        addElement("lowestPriceInLastMonth", true)
        addElement("isDiscounted", true)
        addElement("isNew", true)
        addElement("optionId", true)
        addElement("currencyCode", true)
        addElement("stock", true)
        // Index 18 is a list whose serializer is not fixed in this file but comes from slot 18 of
        // RecommendationItems.childSerializers.
        addElement("products", true)
        addElement("availableStock", true)
        addElement("displayOrder", true)
        addElement("color", true)
        addElement("colorId", true)
        // The key here is "renkKod", while deserialize reads this element into a variable named
        // colorCode and serialize writes it from input.colorCode; the key, not the property name,
        // is what appears in the encoded data.
        addElement("renkKod", true)
        // Likewise the key "ozelKod1" at index 24 is stored in specialCode and written from
        // input.specialCode.
        addElement("ozelKod1", true)
        addElement("modelName", true)
        addElement("mainColorName", true)
        addElement("discountRatio", true)
        addElement("productGroupId", true)
        addElement("genderId", true)
        addElement("gender", true)
        // categoryId is index 31, the last element tracked in the first presence mask during
        // decoding.
        addElement("categoryId", true)
        // brandId at index 32 is the first element tracked by the second mask, which covers
        // indexes 32 to 47.
        addElement("brandId", true)
        addElement("modelId", true)
        addElement("isOutlet", true)
        addElement("categoryName", true)
        addElement("productGroup", true)
        // Index 37 is the second list element; its serializer also comes from
        // RecommendationItems.childSerializers.
        addElement("imageUrlList", true)
        addElement("mixAndMatchActiveFlag", true)
        addElement("optionSpecialProperty", true)
        addElement("optionRef", true)
        addElement("subTitleDescription", true)
        addElement("brandPropertyDescription", true)
        addElement("supplierId", true)
        addElement("storeName", true)
        // Index 45 is the third and last element whose serializer is taken from the class's lazy
        // array.
        addElement("urunOptionSizeRefList", true)
        addElement("supplier", true)
        // productEventInfo is index 47, the highest one, so the count of 48 passed above is
        // exactly enough.
        addElement("productEventInfo", true)
    }

    /**
     * Returns one serializer per element, position k serving element k, each wrapped in nullable
     * because every property may hold null. Putting a serializer in the wrong slot would make
     * element descriptors and decoded types disagree with the names above.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slots 18, 37 and 45 of this lazy array are read here. Reading value resolves the
        // lazy entry, and the unchecked cast to KSerializer<Any> is what lets nullable wrap it.
        val classSerializers: Array<Lazy<KSerializer<*>>> = RecommendationItems.childSerializers
        // As an example of the alignment, AmountInfoSerializer sits at position 9 for amountInfo,
        // and SupplierSerializer and ProductEventInfoSerializer sit at 46 and 47 for supplier and
        // productEventInfo.
        return arrayOf(
                StringSerializer.nullable,
                StringSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                DoubleSerializer.nullable,
                DoubleSerializer.nullable,
                AmountInfoSerializer.nullable,
                MainCategoryTreeSerializer.nullable,
                BreadCrumpSerializer.nullable,
                DoubleSerializer.nullable,
                BooleanSerializer.nullable,
                BooleanSerializer.nullable,
                LongSerializer.nullable,
                StringSerializer.nullable,
                IntSerializer.nullable,
                (classSerializers[18].value as KSerializer<Any>).nullable,
                IntSerializer.nullable,
                IntSerializer.nullable,
                StringSerializer.nullable,
                LongSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                IntSerializer.nullable,
                LongSerializer.nullable,
                LongSerializer.nullable,
                StringSerializer.nullable,
                LongSerializer.nullable,
                LongSerializer.nullable,
                LongSerializer.nullable,
                BooleanSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                (classSerializers[37].value as KSerializer<Any>).nullable,
                BooleanSerializer.nullable,
                IntSerializer.nullable,
                LongSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable,
                LongSerializer.nullable,
                StringSerializer.nullable,
                (classSerializers[45].value as KSerializer<Any>).nullable,
                SupplierSerializer.nullable,
                ProductEventInfoSerializer.nullable
        )
    }

    /**
     * Reads one object: opens the structure, loops over the element indexes the decoder reports,
     * decodes each into its own local variable, then closes the structure and builds the result.
     * Elements can arrive in any order; an index never reported leaves its variable null and its
     * mask bit clear.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): RecommendationItems {
        val desc = descriptor
        // Opens the object in the input; every element read below goes through this composite
        // decoder, not through the outer decoder.
        val compositeDecoder = decoder.beginStructure(desc)
        // The same lazy array childSerializers uses, read again so the three list elements decode
        // with the serializers the class itself declares.
        val classSerializers: Array<Lazy<KSerializer<*>>> = RecommendationItems.childSerializers
        // Every variable starts at null, which is the value handed to the constructor when the
        // input lacks that key.
        var title: String? = null
        var productDescription: String? = null
        var titleIsNotAutoGenerate: Boolean? = null
        var prependOptionColor: Boolean? = null
        var imageUrl: String? = null
        var brand: String? = null
        var subBrand: String? = null
        var currentPrice: Double? = null
        var oldPrice: Double? = null
        var amountInfo: AmountInfo? = null
        var mainCategoryTree: MainCategoryTree? = null
        var breadCrump: BreadCrump? = null
        var lowestPriceInLastMonth: Double? = null
        var isDiscounted: Boolean? = null
        var isNew: Boolean? = null
        var optionId: Long? = null
        var currencyCode: String? = null
        var stock: Int? = null
        // The element type of this list is not fixed here; it is whatever the serializer in slot
        // 18 produces, so the variable is typed loosely.
        var products: List<Any?>? = null
        var availableStock: Int? = null
        var displayOrder: Int? = null
        var color: String? = null
        var colorId: Long? = null
        // Holds the element keyed "renkKod", index 23.
        var colorCode: String? = null
        // Holds the element keyed "ozelKod1", index 24.
        var specialCode: String? = null
        var modelName: String? = null
        var mainColorName: String? = null
        var discountRatio: Int? = null
        var productGroupId: Long? = null
        var genderId: Long? = null
        var gender: String? = null
        var categoryId: Long? = null
        var brandId: Long? = null
        var modelId: Long? = null
        var isOutlet: Boolean? = null
        var categoryName: String? = null
        var productGroup: String? = null
        var imageUrlList: List<Any?>? = null
        var mixAndMatchActiveFlag: Boolean? = null
        var optionSpecialProperty: Int? = null
        var optionRef: Long? = null
        var subTitleDescription: String? = null
        var brandPropertyDescription: String? = null
        var supplierId: Long? = null
        var storeName: String? = null
        var urunOptionSizeRefList: List<Any?>? = null
        // The Supplier2 type is filled by SupplierSerializer at index 46.
        var supplier: Supplier2? = null
        var productEventInfo: ProductEventInfoDto? = null
        // Bit masks of the elements read: elements 0-31 in the first, 32-47 in the second
        var presentMask0: Int = 0
        // Worked bits: title at index 0 sets 0x1 in the first mask, brandId at index 32 sets 0x1
        // in the second, and an input holding every element ends with the first mask at -1 (all 32
        // bits) and the second at 0xFFFF.
        var presentMask1: Int = 0
        // Cleared only when the decoder signals the end of the object, which ends the loop.
        var readingElements: Boolean = true
        while (readingElements) {
            // Returns the index of the next key in input order, which need not be ascending, or -1
            // (DECODE_DONE) once the object has no more elements.
            val index = compositeDecoder.decodeElementIndex(desc)
            when (index) {
                -1 -> readingElements = false
                // The variable's current value is passed back in as the previous value. If a key
                // repeats, it is decoded again and the variable takes the result of that later
                // read, while OR-ing the same bit a second time leaves the mask unchanged.
                0 -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                            desc, 0, StringSerializer, title)
                    // Each bit equals 1 shl index: index 0 gives 0x1, index 4 gives 0x10, index 12
                    // gives 0x1000.
                    presentMask0 = presentMask0 or 0x1
                }
                1 -> {
                    productDescription = compositeDecoder.decodeNullableSerializableElement(
                            desc, 1, StringSerializer, productDescription)
                    presentMask0 = presentMask0 or 0x2
                }
                2 -> {
                    titleIsNotAutoGenerate = compositeDecoder.decodeNullableSerializableElement(
                            desc, 2, BooleanSerializer, titleIsNotAutoGenerate)
                    presentMask0 = presentMask0 or 0x4
                }
                3 -> {
                    prependOptionColor = compositeDecoder.decodeNullableSerializableElement(
                            desc, 3, BooleanSerializer, prependOptionColor)
                    presentMask0 = presentMask0 or 0x8
                }
                4 -> {
                    imageUrl = compositeDecoder.decodeNullableSerializableElement(
                            desc, 4, StringSerializer, imageUrl)
                    presentMask0 = presentMask0 or 0x10
                }
                5 -> {
                    brand = compositeDecoder.decodeNullableSerializableElement(
                            desc, 5, StringSerializer, brand)
                    presentMask0 = presentMask0 or 0x20
                }
                6 -> {
                    subBrand = compositeDecoder.decodeNullableSerializableElement(
                            desc, 6, StringSerializer, subBrand)
                    presentMask0 = presentMask0 or 0x40
                }
                7 -> {
                    currentPrice = compositeDecoder.decodeNullableSerializableElement(
                            desc, 7, DoubleSerializer, currentPrice)
                    presentMask0 = presentMask0 or 0x80
                }
                8 -> {
                    oldPrice = compositeDecoder.decodeNullableSerializableElement(
                            desc, 8, DoubleSerializer, oldPrice)
                    presentMask0 = presentMask0 or 0x100
                }
                9 -> {
                    // Nested objects decode through their own serializers, which open and close
                    // their own structures inside this one.
                    amountInfo = compositeDecoder.decodeNullableSerializableElement(
                            desc, 9, AmountInfoSerializer, amountInfo)
                    presentMask0 = presentMask0 or 0x200
                }
                10 -> {
                    mainCategoryTree = compositeDecoder.decodeNullableSerializableElement(
                            desc, 10, MainCategoryTreeSerializer, mainCategoryTree)
                    presentMask0 = presentMask0 or 0x400
                }
                11 -> {
                    breadCrump = compositeDecoder.decodeNullableSerializableElement(
                            desc, 11, BreadCrumpSerializer, breadCrump)
                    // Index 11 gives 1 shl 11 = 0x800.
                    presentMask0 = presentMask0 or 0x800
                }
                12 -> {
                    lowestPriceInLastMonth = compositeDecoder.decodeNullableSerializableElement(
                            desc, 12, DoubleSerializer, lowestPriceInLastMonth)
                    presentMask0 = presentMask0 or 0x1000
                }
                13 -> {
                    isDiscounted = compositeDecoder.decodeNullableSerializableElement(
                            desc, 13, BooleanSerializer, isDiscounted)
                    presentMask0 = presentMask0 or 0x2000
                }
                14 -> {
                    isNew = compositeDecoder.decodeNullableSerializableElement(
                            desc, 14, BooleanSerializer, isNew)
                    presentMask0 = presentMask0 or 0x4000
                }
                15 -> {
                    optionId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 15, LongSerializer, optionId)
                    presentMask0 = presentMask0 or 0x8000
                }
                16 -> {
                    currencyCode = compositeDecoder.decodeNullableSerializableElement(
                            desc, 16, StringSerializer, currencyCode)
                    presentMask0 = presentMask0 or 0x10000
                }
                17 -> {
                    stock = compositeDecoder.decodeNullableSerializableElement(
                            desc, 17, IntSerializer, stock)
                    presentMask0 = presentMask0 or 0x20000
                }
                18 -> {
                    // The serializer in slot 18 is cast to a strategy for a nullable list; the
                    // cast is unchecked, so a mismatched type would only show up later, when
                    // elements of the list are used.
                    products = compositeDecoder.decodeNullableSerializableElement(
                            desc, 18, classSerializers[18].value as DeserializationStrategy<List<Any?>?>, products)
                    presentMask0 = presentMask0 or 0x40000
                }
                19 -> {
                    availableStock = compositeDecoder.decodeNullableSerializableElement(
                            desc, 19, IntSerializer, availableStock)
                    presentMask0 = presentMask0 or 0x80000
                }
                20 -> {
                    displayOrder = compositeDecoder.decodeNullableSerializableElement(
                            desc, 20, IntSerializer, displayOrder)
                    presentMask0 = presentMask0 or 0x100000
                }
                21 -> {
                    color = compositeDecoder.decodeNullableSerializableElement(
                            desc, 21, StringSerializer, color)
                    presentMask0 = presentMask0 or 0x200000
                }
                22 -> {
                    colorId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 22, LongSerializer, colorId)
                    presentMask0 = presentMask0 or 0x400000
                }
                23 -> {
                    // Read under the key "renkKod", so a maintainer searching the input for
                    // "colorCode" will not find it.
                    colorCode = compositeDecoder.decodeNullableSerializableElement(
                            desc, 23, StringSerializer, colorCode)
                    presentMask0 = presentMask0 or 0x800000
                }
                24 -> {
                    // Read under the key "ozelKod1".
                    specialCode = compositeDecoder.decodeNullableSerializableElement(
                            desc, 24, StringSerializer, specialCode)
                    presentMask0 = presentMask0 or 0x1000000
                }
                25 -> {
                    modelName = compositeDecoder.decodeNullableSerializableElement(
                            desc, 25, StringSerializer, modelName)
                    presentMask0 = presentMask0 or 0x2000000
                }
                26 -> {
                    mainColorName = compositeDecoder.decodeNullableSerializableElement(
                            desc, 26, StringSerializer, mainColorName)
                    presentMask0 = presentMask0 or 0x4000000
                }
                27 -> {
                    discountRatio = compositeDecoder.decodeNullableSerializableElement(
                            desc, 27, IntSerializer, discountRatio)
                    // Index 27 gives 1 shl 27 = 0x8000000.
                    presentMask0 = presentMask0 or 0x8000000
                }
                28 -> {
                    productGroupId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 28, LongSerializer, productGroupId)
                    presentMask0 = presentMask0 or 0x10000000
                }
                29 -> {
                    genderId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 29, LongSerializer, genderId)
                    presentMask0 = presentMask0 or 0x20000000
                }
                30 -> {
                    gender = compositeDecoder.decodeNullableSerializableElement(
                            desc, 30, StringSerializer, gender)
                    presentMask0 = presentMask0 or 0x40000000
                }
                31 -> {
                    categoryId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 31, LongSerializer, categoryId)
                    // 0x80000000 is too large for Int, so Kotlin reads the literal as a Long;
                    // toInt() turns it into -2147483648, the sign bit, which is 1 shl 31 in Int
                    // arithmetic.
                    presentMask0 = presentMask0 or 0x80000000.toInt()
                }
                32 -> {
                    brandId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 32, LongSerializer, brandId)
                    // From index 32 on the bit is 1 shl (index - 32), so brandId sets 0x1 in the
                    // second mask rather than a bit in the first.
                    presentMask1 = presentMask1 or 0x1
                }
                33 -> {
                    modelId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 33, LongSerializer, modelId)
                    presentMask1 = presentMask1 or 0x2
                }
                34 -> {
                    isOutlet = compositeDecoder.decodeNullableSerializableElement(
                            desc, 34, BooleanSerializer, isOutlet)
                    presentMask1 = presentMask1 or 0x4
                }
                35 -> {
                    categoryName = compositeDecoder.decodeNullableSerializableElement(
                            desc, 35, StringSerializer, categoryName)
                    presentMask1 = presentMask1 or 0x8
                }
                36 -> {
                    productGroup = compositeDecoder.decodeNullableSerializableElement(
                            desc, 36, StringSerializer, productGroup)
                    presentMask1 = presentMask1 or 0x10
                }
                37 -> {
                    // Same unchecked cast as index 18, now using slot 37 of the lazy array.
                    imageUrlList = compositeDecoder.decodeNullableSerializableElement(
                            desc, 37, classSerializers[37].value as DeserializationStrategy<List<Any?>?>, imageUrlList)
                    presentMask1 = presentMask1 or 0x20
                }
                38 -> {
                    mixAndMatchActiveFlag = compositeDecoder.decodeNullableSerializableElement(
                            desc, 38, BooleanSerializer, mixAndMatchActiveFlag)
                    presentMask1 = presentMask1 or 0x40
                }
                39 -> {
                    optionSpecialProperty = compositeDecoder.decodeNullableSerializableElement(
                            desc, 39, IntSerializer, optionSpecialProperty)
                    presentMask1 = presentMask1 or 0x80
                }
                40 -> {
                    optionRef = compositeDecoder.decodeNullableSerializableElement(
                            desc, 40, LongSerializer, optionRef)
                    // Index 40 gives 1 shl (40 - 32) = 0x100.
                    presentMask1 = presentMask1 or 0x100
                }
                41 -> {
                    subTitleDescription = compositeDecoder.decodeNullableSerializableElement(
                            desc, 41, StringSerializer, subTitleDescription)
                    presentMask1 = presentMask1 or 0x200
                }
                42 -> {
                    brandPropertyDescription = compositeDecoder.decodeNullableSerializableElement(
                            desc, 42, StringSerializer, brandPropertyDescription)
                    presentMask1 = presentMask1 or 0x400
                }
                43 -> {
                    supplierId = compositeDecoder.decodeNullableSerializableElement(
                            desc, 43, LongSerializer, supplierId)
                    presentMask1 = presentMask1 or 0x800
                }
                44 -> {
                    storeName = compositeDecoder.decodeNullableSerializableElement(
                            desc, 44, StringSerializer, storeName)
                    presentMask1 = presentMask1 or 0x1000
                }
                45 -> {
                    // Slot 45 is the third list read through the class's lazy array.
                    urunOptionSizeRefList = compositeDecoder.decodeNullableSerializableElement(
                            desc, 45, classSerializers[45].value as DeserializationStrategy<List<Any?>?>, urunOptionSizeRefList)
                    presentMask1 = presentMask1 or 0x2000
                }
                46 -> {
                    supplier = compositeDecoder.decodeNullableSerializableElement(
                            desc, 46, SupplierSerializer, supplier)
                    presentMask1 = presentMask1 or 0x4000
                }
                47 -> {
                    productEventInfo = compositeDecoder.decodeNullableSerializableElement(
                            desc, 47, ProductEventInfoSerializer, productEventInfo)
                    // Index 47 gives 1 shl 15 = 0x8000, the highest bit the second mask can hold;
                    // any index above 47 reaches the else branch and throws UnknownFieldException,
                    // as does any other code the decoder returns apart from -1.
                    presentMask1 = presentMask1 or 0x8000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the DECODE_DONE signal and come before returning, so the decoder leaves the
        // object and its caller can read what follows.
        compositeDecoder.endStructure(desc)
        // The constructor takes both masks first, then the 48 values in index order; for example,
        // colorCode is passed in the slot for index 23 and specialCode in the slot for index 24.
        // The masks record which keys appeared, a difference the null values alone cannot show.
        return RecommendationItems(
                presentMask0, presentMask1, title, productDescription, titleIsNotAutoGenerate, prependOptionColor, imageUrl, brand, subBrand, currentPrice,
                oldPrice, amountInfo, mainCategoryTree, breadCrump, lowestPriceInLastMonth, isDiscounted, isNew, optionId, currencyCode, stock,
                products, availableStock, displayOrder, color, colorId, colorCode, specialCode, modelName, mainColorName, discountRatio,
                productGroupId, genderId, gender, categoryId, brandId, modelId, isOutlet, categoryName, productGroup, imageUrlList,
                mixAndMatchActiveFlag, optionSpecialProperty, optionRef, subTitleDescription, brandPropertyDescription, supplierId, storeName, urunOptionSizeRefList, supplier, productEventInfo
        )
    }

    /**
     * Writes one object: opens the structure, considers every element from index 0 to 47 in order,
     * writes those that pass the check, then closes it. The presence masks play no part here,
     * since whether a value is written depends only on the value and the format's settings.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, input: RecommendationItems) {
        val desc = descriptor
        // Every element write goes through this composite encoder, between beginStructure and
        // endStructure.
        val compositeOutput = encoder.beginStructure(desc)
        // An element is written when the format asks for defaults, for example Json with
        // encodeDefaults set, or when its value is non-null. So with title null and defaults off,
        // no "title" key appears; with defaults on, it is written as an explicit null.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0)
                || input.title != null) {
            compositeOutput.encodeNullableSerializableElement(desc, 0, StringSerializer, input.title)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1)
                || input.productDescription != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 1,
                    StringSerializer, input.productDescription)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2)
                || input.titleIsNotAutoGenerate != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 2,
                    BooleanSerializer, input.titleIsNotAutoGenerate)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3)
                || input.prependOptionColor != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 3,
                    BooleanSerializer, input.prependOptionColor)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4)
                || input.imageUrl != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 4,
                    StringSerializer, input.imageUrl)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 5)
                || input.brand != null) {
            // The same check-then-write pattern repeats for each element, with the index and
            // serializer matching the descriptor.
            compositeOutput.encodeNullableSerializableElement(desc, 5, StringSerializer, input.brand)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6)
                || input.subBrand != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 6,
                    StringSerializer, input.subBrand)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7)
                || input.currentPrice != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 7,
                    DoubleSerializer, input.currentPrice)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8)
                || input.oldPrice != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 8,
                    DoubleSerializer, input.oldPrice)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9)
                || input.amountInfo != null) {
            // Nested values are written by their own serializers, which open their own structures
            // inside this object.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 9,
                    AmountInfoSerializer, input.amountInfo)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 10)
                || input.mainCategoryTree != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 10, MainCategoryTreeSerializer, input.mainCategoryTree)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 11)
                || input.breadCrump != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 11,
                    BreadCrumpSerializer, input.breadCrump)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 12)
                || input.lowestPriceInLastMonth != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 12,
                    DoubleSerializer, input.lowestPriceInLastMonth)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 13)
                || input.isDiscounted != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 13,
                    BooleanSerializer, input.isDiscounted)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 14)
                || input.isNew != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 14,
                    BooleanSerializer, input.isNew)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 15)
                || input.optionId != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 15,
                    LongSerializer, input.optionId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 16)
                || input.currencyCode != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 16,
                    StringSerializer, input.currencyCode)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 17)
                || input.stock != null) {
            compositeOutput.encodeNullableSerializableElement(desc, 17, IntSerializer, input.stock)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 18)
                || input.products != null) {
            // Slot 18 of the class's lazy array is cast to a strategy for a non-null list; the
            // nullable element write passes null through, so the cast only needs to handle a real
            // list.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 18,
                    RecommendationItems.childSerializers[18].value as SerializationStrategy<List<Any?>>, input.products)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 19)
                || input.availableStock != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 19,
                    IntSerializer, input.availableStock)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 20)
                || input.displayOrder != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 20,
                    IntSerializer, input.displayOrder)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 21)
                || input.color != null) {
            // Index 21 writes color under the key "color".
            compositeOutput.encodeNullableSerializableElement(desc, 21, StringSerializer, input.color)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 22)
                || input.colorId != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 22,
                    LongSerializer, input.colorId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 23)
                || input.colorCode != null) {
            // The value from colorCode is written under the key "renkKod".
            compositeOutput.encodeNullableSerializableElement(desc, 23, StringSerializer, input.colorCode)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 24)
                || input.specialCode != null) {
            // The value from specialCode is written under the key "ozelKod1".
            compositeOutput.encodeNullableSerializableElement(
                    desc, 24,
                    StringSerializer, input.specialCode)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 25)
                || input.modelName != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 25,
                    StringSerializer, input.modelName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 26)
                || input.mainColorName != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 26,
                    StringSerializer, input.mainColorName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 27)
                || input.discountRatio != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 27,
                    IntSerializer, input.discountRatio)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 28)
                || input.productGroupId != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 28,
                    LongSerializer, input.productGroupId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 29)
                || input.genderId != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 29,
                    LongSerializer, input.genderId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 30)
                || input.gender != null) {
            compositeOutput.encodeNullableSerializableElement(desc, 30, StringSerializer, input.gender)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 31)
                || input.categoryId != null) {
            // Index 31 has no special handling on the way out; the sign-bit arithmetic only
            // matters to the decoding masks.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 31,
                    LongSerializer, input.categoryId)
        }
        // brandId opens the second half of the table, indexes 32 to 47, which needs no separate
        // tracking here.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 32)
                || input.brandId != null) {
            compositeOutput.encodeNullableSerializableElement(desc, 32, LongSerializer, input.brandId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 33)
                || input.modelId != null) {
            compositeOutput.encodeNullableSerializableElement(desc, 33, LongSerializer, input.modelId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 34)
                || input.isOutlet != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 34,
                    BooleanSerializer, input.isOutlet)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 35)
                || input.categoryName != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 35,
                    StringSerializer, input.categoryName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 36)
                || input.productGroup != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 36,
                    StringSerializer, input.productGroup)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 37)
                || input.imageUrlList != null) {
            // Slot 37 supplies the serializer for imageUrlList, under the same unchecked cast as
            // slot 18.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 37,
                    RecommendationItems.childSerializers[37].value as SerializationStrategy<List<Any?>>, input.imageUrlList)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 38)
                || input.mixAndMatchActiveFlag != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 38,
                    BooleanSerializer, input.mixAndMatchActiveFlag)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 39)
                || input.optionSpecialProperty != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 39,
                    IntSerializer, input.optionSpecialProperty)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 40)
                || input.optionRef != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 40,
                    LongSerializer, input.optionRef)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 41)
                || input.subTitleDescription != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 41,
                    StringSerializer, input.subTitleDescription)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 42)
                || input.brandPropertyDescription != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 42, StringSerializer, input.brandPropertyDescription)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 43)
                || input.supplierId != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 43,
                    LongSerializer, input.supplierId)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 44)
                || input.storeName != null) {
            compositeOutput.encodeNullableSerializableElement(
                    desc, 44,
                    StringSerializer, input.storeName)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 45)
                || input.urunOptionSizeRefList != null) {
            // Slot 45 supplies the serializer for urunOptionSizeRefList.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 45,
                    RecommendationItems.childSerializers[45].value as SerializationStrategy<List<Any?>>, input.urunOptionSizeRefList)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 46)
                || input.supplier != null) {
            // SupplierSerializer writes the Supplier2 value at index 46.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 46,
                    SupplierSerializer, input.supplier)
        }
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 47)
                || input.productEventInfo != null) {
            // The last element, index 47; a new element must get index 48 and the descriptor's
            // count must grow with it.
            compositeOutput.encodeNullableSerializableElement(
                    desc, 47,
                    ProductEventInfoSerializer, input.productEventInfo)
        }
        // Closes the object opened by beginStructure; without it, a format such as Json would
        // leave the object unterminated.
        compositeOutput.endStructure(desc)
    }

}
