/*
 * Converts ProductDetailDto to and from any kotlinx.serialization format by treating it as a
 * structure of 66 optional, nullable elements whose positions the descriptor fixes. The descriptor
 * lists each element's serial name at index 0 through 65, and childSerializers supplies the
 * serializer for each index in the same order. Both deserialize and serialize address elements by
 * those same indices, so all four lists must stay aligned. Decoding accepts keys in whatever order
 * the format returns them, stores each in a local and records its presence as a bit in one of
 * three Int masks, then builds the object from the masks and all values. Encoding walks the
 * indices in ascending order and writes an element when it is non-null or when the encoder asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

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
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import product.data.dto.SearchOptionSummaryDataDto
import product.data.dto.SearchOptionSummaryDataDtoSerializer

/**
 * A generated serializer for [ProductDetailDto]
 **/
@OptIn(InternalSerializationApi::class)
object ProductDetailDtoSerializer : GeneratedSerializer<ProductDetailDto> {
    // Every element is optional
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.ProductDetailDto", this, 66
    ).apply {
        // Index 0. The Boolean argument marks the element optional, and every call here sets it to
        // true, so a decoder does not demand the key; a missing key leaves the matching local in
        // deserialize at null with its mask bit clear. The position of each call is the element
        // index used everywhere else in this object, so inserting or reordering a line shifts
        // every index after it. The count of 66 given to the descriptor must equal the number of
        // calls, indices 0 through 65.
        addElement("brand", true)
        addElement("bodySizeSuggestion", true)
        addElement("categoryName", true)
        // Index 3 is one of seven elements (3, 12, 13, 16, 19, 31 and 64) whose serializers come
        // from the lazy entries of ProductDetailDto.childSerializers rather than from a named
        // serializer object; these are the map and list types.
        addElement("compositions", true)
        addElement("isFavourite", true)
        addElement("isInstallmentRestricted", true)
        addElement("isNew", true)
        addElement("isOutlet", true)
        addElement("modelCode", true)
        addElement("productCode", true)
        addElement("modelDescription", true)
        addElement("modelId", true)
        addElement("options", true)
        addElement("pictures", true)
        addElement("price", true)
        addElement("productGroup", true)
        // Index 16, properties, is a map from String to lists of PropertiesDto and is also served
        // by the shared lazy serializers.
        addElement("properties", true)
        addElement("sizeChartLink", true)
        addElement("isAdded", true)
        // Index 19, sizes, is a list handled by the shared lazy serializer; SizesDtoSerializer
        // itself serves index 52, selectedBodySize, which holds one size rather than a list.
        addElement("sizes", true)
        addElement("title", true)
        addElement("modelTitle", true)
        // The serial name is spelled healtyTouchUrl while deserialize stores it in
        // healthyTouchUrl; the link between key and property is only the shared index 22, so input
        // must use the key exactly as written here.
        addElement("healtyTouchUrl", true)
        // Index 23 follows the same pattern: key healtyTouchBanner, property healthyTouchBanner.
        addElement("healtyTouchBanner", true)
        addElement("returnableText", true)
        addElement("deliveryText", true)
        addElement("isBodySizeExist", true)
        addElement("findBodySizeResult", true)
        addElement("supplier", true)
        addElement("isBrandStockActive", true)
        addElement("brandId", true)
        // Index 31 is the last element tracked by the first mask: bit 31 of mask0, which is the
        // sign bit of an Int.
        addElement("brands", true)
        // Index 32 opens the second mask at bit 0. The key originalPrice is read into
        // unitSalePrice in deserialize and written from value.unitSalePrice, joined purely through
        // this index.
        addElement("originalPrice", true)
        // Index 33, key discountedPrice, pairs with campaignPrice in the same way.
        addElement("discountedPrice", true)
        addElement("color", true)
        addElement("gender", true)
        addElement("fabric", true)
        addElement("pattern", true)
        addElement("material", true)
        addElement("discountInfo", true)
        addElement("percentDiscountInfo", true)
        addElement("optionId", true)
        addElement("imageUrl", true)
        addElement("brandPropertyDescription", true)
        addElement("availableStock", true)
        addElement("supplierStoreName", true)
        addElement("genderId", true)
        addElement("returnPeriod", true)
        addElement("isReturnable", true)
        addElement("modelCodeClient", true)
        addElement("is3dDisplay", true)
        addElement("isMixAsortie", true)
        addElement("selectedBodySize", true)
        addElement("hasSizeBasedCampaign", true)
        // Index 54: the key sizeBasedCampaignOutOfStockMessage maps to the sizeBasedMessage
        // variable and property.
        addElement("sizeBasedCampaignOutOfStockMessage", true)
        addElement("shareUrl", true)
        addElement("encodedShareUrl", true)
        addElement("crossBorderText", true)
        addElement("supplierFullAddress", true)
        addElement("supplierEmail", true)
        addElement("supplierPartyName", true)
        addElement("supplierPartyTitle", true)
        // Index 62 uses SearchOptionSummaryDataDtoSerializer from the product.data.dto package,
        // imported above, while the other nested types come from this package.
        addElement("searchOptionSummary", true)
        // Index 63 is the last element of mask1, at bit 31.
        addElement("cargoInfo", true)
        // Index 64 moves into the third mask at bit 0, and index 65 below uses bit 1; only these
        // two use it, so mask2 can only take the values 0 through 3.
        addElement("returnMessages", true)
        addElement("hasSimilarProducts", true)
    }

    /**
     * Silences the warning raised by casting the shared collection serializers to KSerializer<Any>
     * so they can sit in one array.
     */
    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one serializer per element, position i serving element i of the descriptor; for
        // example position 14 is PriceDtoSerializer.nullable for the key price. Each entry is
        // wrapped with .nullable because every property is nullable and a format may deliver an
        // explicit null. The descriptor was built with this object as its serializer and can take
        // element descriptors from this array, so a mismatch in order or length here changes what
        // it reports for an element. Positions 3, 12, 13, 16, 19, 31 and 64 read the same lazy
        // entries that deserialize and serialize use.
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            (ProductDetailDto.childSerializers[3].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            (ProductDetailDto.childSerializers[12].value as KSerializer<Any>).nullable,
            (ProductDetailDto.childSerializers[13].value as KSerializer<Any>).nullable,
            PriceDtoSerializer.nullable,
            String.serializer().nullable,
            (ProductDetailDto.childSerializers[16].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            (ProductDetailDto.childSerializers[19].value as KSerializer<Any>).nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            FindBodySizeResultDtoSerializer.nullable,
            SupplierDtoSerializer.nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            (ProductDetailDto.childSerializers[31].value as KSerializer<Any>).nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            DiscountInfoDtoSerializer.nullable,
            PercentDiscountInfoDtoSerializer.nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            SizesDtoSerializer.nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            SearchOptionSummaryDataDtoSerializer.nullable,
            CargoInfoDtoSerializer.nullable,
            (ProductDetailDto.childSerializers[64].value as KSerializer<Any>).nullable,
            Boolean.serializer().nullable
        )
    }

    /**
     * Silences the unchecked casts from the shared lazy serializers to the concrete map and list
     * strategies that the decoding branches expect.
     */
    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): ProductDetailDto = decoder.decodeStructure(descriptor) {
        // Three presence masks cover the 66 elements in 32-bit chunks. Element i sets bit i of
        // mask0 for i below 32, bit i−32 of mask1 for 32 to 63, and bit i−64 of mask2 for 64 and
        // 65. For example, element 44, availableStock, sets bit 12 of mask1, which is 0x1000. A
        // bit records that the key was present, even when its value was null.
        var mask0 = 0
        var mask1 = 0
        var mask2 = 0

        // Every element starts as null, so a key absent from the input gives a null argument. A
        // key present with an explicit null also yields null, and only the mask bit separates the
        // two cases.
        var brand: String? = null
        var bodySizeSuggestion: String? = null
        var categoryName: String? = null
        var compositions: HashMap<String, List<String>>? = null
        var isFavourite: Boolean? = null
        var isInstallmentRestricted: Boolean? = null
        var isNew: Boolean? = null
        var isOutlet: Boolean? = null
        var modelCode: String? = null
        var productCode: String? = null
        var modelDescription: String? = null
        var modelId: Long? = null
        var options: List<OptionDto>? = null
        var pictures: List<PictureDto>? = null
        var price: PriceDto? = null
        var productGroup: String? = null
        var properties: HashMap<String, List<PropertiesDto>>? = null
        var sizeChartLink: String? = null
        var isAdded: Boolean? = null
        var sizes: List<SizesDto>? = null
        var title: String? = null
        var modelTitle: String? = null
        // Holds index 22, whose serial key is healtyTouchUrl.
        var healthyTouchUrl: String? = null
        var healthyTouchBanner: String? = null
        var returnableText: String? = null
        var deliveryText: String? = null
        var isBodySizeExist: Boolean? = null
        var findBodySizeResult: FindBodySizeResultDto? = null
        var supplier: SupplierDto? = null
        var isBrandStockActive: Boolean? = null
        var brandId: Long? = null
        var brands: List<BrandDto>? = null
        // Receives the element named originalPrice (index 32); campaignPrice below receives
        // discountedPrice (index 33).
        var unitSalePrice: Double? = null
        var campaignPrice: Double? = null
        var color: String? = null
        var gender: String? = null
        var fabric: String? = null
        var pattern: String? = null
        var material: String? = null
        var discountInfo: DiscountInfoDto? = null
        var percentDiscountInfo: PercentDiscountInfoDto? = null
        var optionId: Long? = null
        var imageUrl: String? = null
        var brandPropertyDescription: String? = null
        var availableStock: Int? = null
        var supplierStoreName: String? = null
        var genderId: Long? = null
        var returnPeriod: Int? = null
        var isReturnable: Boolean? = null
        var modelCodeClient: String? = null
        var is3dDisplay: Boolean? = null
        var isMixAsortie: Boolean? = null
        var selectedBodySize: SizesDto? = null
        var hasSizeBasedCampaign: Boolean? = null
        // Receives sizeBasedCampaignOutOfStockMessage, index 54.
        var sizeBasedMessage: String? = null
        var shareUrl: String? = null
        var encodedShareUrl: String? = null
        var crossBorderText: String? = null
        var supplierFullAddress: String? = null
        var supplierEmail: String? = null
        var supplierPartyName: String? = null
        var supplierPartyTitle: String? = null
        var searchOptionSummary: SearchOptionSummaryDataDto? = null
        var cargoInfo: CargoInfoDto? = null
        var returnMessages: List<ReturnMessagesDto>? = null
        var hasSimilarProducts: Boolean? = null

        // Loops until the decoder reports DECODE_DONE. The format chooses the order of indices, so
        // keys can arrive in any order and each branch handles its element independently.
        // decodeStructure opens the structure before this block and ends it after the block
        // returns.
        while (true) {
            // decodeElementIndex returns an element index from the descriptor or a special
            // negative value. Any value not handled below, including an index above 65, falls to
            // the else branch and throws UnknownFieldException carrying that value.
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The current value is passed as the previous value, so if the same key
                    // appears twice the decoder receives what was read before. The bit is set
                    // again, which leaves the mask unchanged; index 0 owns bit 0 of mask0, 0x1.
                    brand = decodeNullableSerializableElement(descriptor, 0, String.serializer(), brand)
                    mask0 = mask0 or 0x1
                }
                1 -> {
                    bodySizeSuggestion = decodeNullableSerializableElement(descriptor, 1, String.serializer(), bodySizeSuggestion)
                    mask0 = mask0 or 0x2
                }
                2 -> {
                    categoryName = decodeNullableSerializableElement(descriptor, 2, String.serializer(), categoryName)
                    mask0 = mask0 or 0x4
                }
                3 -> {
                    // The shared lazy entry is cast to the exact map type this local expects. The
                    // cast is unchecked, so the entry at index 3 of
                    // ProductDetailDto.childSerializers must decode a HashMap of String to
                    // List<String>.
                    compositions = decodeNullableSerializableElement(
                        descriptor,
                        3,
                        ProductDetailDto.childSerializers[3].value as DeserializationStrategy<HashMap<String, List<String>>>,
                        compositions
                    )
                    // Bit 3 (0x8) is set even when the decoded map is null, marking only that the
                    // key appeared.
                    mask0 = mask0 or 0x8
                }
                4 -> {
                    isFavourite = decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isFavourite)
                    mask0 = mask0 or 0x10
                }
                5 -> {
                    isInstallmentRestricted = decodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), isInstallmentRestricted)
                    mask0 = mask0 or 0x20
                }
                6 -> {
                    isNew = decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), isNew)
                    mask0 = mask0 or 0x40
                }
                7 -> {
                    isOutlet = decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), isOutlet)
                    mask0 = mask0 or 0x80
                }
                8 -> {
                    modelCode = decodeNullableSerializableElement(descriptor, 8, String.serializer(), modelCode)
                    mask0 = mask0 or 0x100
                }
                9 -> {
                    productCode = decodeNullableSerializableElement(descriptor, 9, String.serializer(), productCode)
                    mask0 = mask0 or 0x200
                }
                10 -> {
                    modelDescription = decodeNullableSerializableElement(descriptor, 10, String.serializer(), modelDescription)
                    mask0 = mask0 or 0x400
                }
                11 -> {
                    modelId = decodeNullableSerializableElement(descriptor, 11, Long.serializer(), modelId)
                    mask0 = mask0 or 0x800
                }
                12 -> {
                    // Index 12 reads the shared lazy serializer for the options list, the same
                    // instance that childSerializers() exposes at position 12.
                    options = decodeNullableSerializableElement(
                        descriptor,
                        12,
                        ProductDetailDto.childSerializers[12].value as DeserializationStrategy<List<OptionDto>>,
                        options
                    )
                    mask0 = mask0 or 0x1000
                }
                13 -> {
                    pictures = decodeNullableSerializableElement(
                        descriptor,
                        13,
                        ProductDetailDto.childSerializers[13].value as DeserializationStrategy<List<PictureDto>>,
                        pictures
                    )
                    mask0 = mask0 or 0x2000
                }
                14 -> {
                    // Nested objects such as the price use their own serializer object directly.
                    // decodeNullableSerializableElement handles nullability, so a null price in
                    // the input stays null without PriceDtoSerializer being called.
                    price = decodeNullableSerializableElement(descriptor, 14, PriceDtoSerializer, price)
                    mask0 = mask0 or 0x4000
                }
                15 -> {
                    productGroup = decodeNullableSerializableElement(descriptor, 15, String.serializer(), productGroup)
                    mask0 = mask0 or 0x8000
                }
                16 -> {
                    properties = decodeNullableSerializableElement(
                        descriptor,
                        16,
                        ProductDetailDto.childSerializers[16].value as DeserializationStrategy<HashMap<String, List<PropertiesDto>>>,
                        properties
                    )
                    // Index 16 sets bit 16 of mask0, 1 shl 16 = 0x10000.
                    mask0 = mask0 or 0x10000
                }
                17 -> {
                    sizeChartLink = decodeNullableSerializableElement(descriptor, 17, String.serializer(), sizeChartLink)
                    mask0 = mask0 or 0x20000
                }
                18 -> {
                    isAdded = decodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), isAdded)
                    mask0 = mask0 or 0x40000
                }
                19 -> {
                    sizes = decodeNullableSerializableElement(
                        descriptor,
                        19,
                        ProductDetailDto.childSerializers[19].value as DeserializationStrategy<List<SizesDto>>,
                        sizes
                    )
                    mask0 = mask0 or 0x80000
                }
                20 -> {
                    title = decodeNullableSerializableElement(descriptor, 20, String.serializer(), title)
                    mask0 = mask0 or 0x100000
                }
                21 -> {
                    modelTitle = decodeNullableSerializableElement(descriptor, 21, String.serializer(), modelTitle)
                    mask0 = mask0 or 0x200000
                }
                22 -> {
                    healthyTouchUrl = decodeNullableSerializableElement(descriptor, 22, String.serializer(), healthyTouchUrl)
                    mask0 = mask0 or 0x400000
                }
                23 -> {
                    healthyTouchBanner = decodeNullableSerializableElement(descriptor, 23, String.serializer(), healthyTouchBanner)
                    mask0 = mask0 or 0x800000
                }
                24 -> {
                    returnableText = decodeNullableSerializableElement(descriptor, 24, String.serializer(), returnableText)
                    mask0 = mask0 or 0x1000000
                }
                25 -> {
                    deliveryText = decodeNullableSerializableElement(descriptor, 25, String.serializer(), deliveryText)
                    mask0 = mask0 or 0x2000000
                }
                26 -> {
                    isBodySizeExist = decodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), isBodySizeExist)
                    mask0 = mask0 or 0x4000000
                }
                27 -> {
                    findBodySizeResult = decodeNullableSerializableElement(descriptor, 27, FindBodySizeResultDtoSerializer, findBodySizeResult)
                    mask0 = mask0 or 0x8000000
                }
                28 -> {
                    supplier = decodeNullableSerializableElement(descriptor, 28, SupplierDtoSerializer, supplier)
                    mask0 = mask0 or 0x10000000
                }
                29 -> {
                    isBrandStockActive = decodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), isBrandStockActive)
                    mask0 = mask0 or 0x20000000
                }
                30 -> {
                    brandId = decodeNullableSerializableElement(descriptor, 30, Long.serializer(), brandId)
                    mask0 = mask0 or 0x40000000
                }
                31 -> {
                    brands = decodeNullableSerializableElement(
                        descriptor,
                        31,
                        ProductDetailDto.childSerializers[31].value as DeserializationStrategy<List<BrandDto>>,
                        brands
                    )
                    // 0x80000000 is a Long literal in Kotlin because it exceeds Int.MAX_VALUE, so
                    // toInt() is needed. It yields -2147483648, the Int with only bit 31 set.
                    // OR-ing it makes mask0 negative, which still just records element 31.
                    mask0 = mask0 or 0x80000000.toInt()
                }
                32 -> {
                    // From index 32 the bits move to mask1, restarting at bit 0: index 32 sets 0x1
                    // and index 33 sets 0x2.
                    unitSalePrice = decodeNullableSerializableElement(descriptor, 32, Double.serializer(), unitSalePrice)
                    mask1 = mask1 or 0x1
                }
                33 -> {
                    campaignPrice = decodeNullableSerializableElement(descriptor, 33, Double.serializer(), campaignPrice)
                    mask1 = mask1 or 0x2
                }
                34 -> {
                    color = decodeNullableSerializableElement(descriptor, 34, String.serializer(), color)
                    mask1 = mask1 or 0x4
                }
                35 -> {
                    gender = decodeNullableSerializableElement(descriptor, 35, String.serializer(), gender)
                    mask1 = mask1 or 0x8
                }
                36 -> {
                    fabric = decodeNullableSerializableElement(descriptor, 36, String.serializer(), fabric)
                    mask1 = mask1 or 0x10
                }
                37 -> {
                    pattern = decodeNullableSerializableElement(descriptor, 37, String.serializer(), pattern)
                    mask1 = mask1 or 0x20
                }
                38 -> {
                    material = decodeNullableSerializableElement(descriptor, 38, String.serializer(), material)
                    mask1 = mask1 or 0x40
                }
                39 -> {
                    discountInfo = decodeNullableSerializableElement(descriptor, 39, DiscountInfoDtoSerializer, discountInfo)
                    mask1 = mask1 or 0x80
                }
                40 -> {
                    percentDiscountInfo = decodeNullableSerializableElement(descriptor, 40, PercentDiscountInfoDtoSerializer, percentDiscountInfo)
                    mask1 = mask1 or 0x100
                }
                41 -> {
                    optionId = decodeNullableSerializableElement(descriptor, 41, Long.serializer(), optionId)
                    mask1 = mask1 or 0x200
                }
                42 -> {
                    imageUrl = decodeNullableSerializableElement(descriptor, 42, String.serializer(), imageUrl)
                    mask1 = mask1 or 0x400
                }
                43 -> {
                    brandPropertyDescription = decodeNullableSerializableElement(descriptor, 43, String.serializer(), brandPropertyDescription)
                    mask1 = mask1 or 0x800
                }
                44 -> {
                    // Index 44 is 12 places into mask1, hence 0x1000 = 1 shl 12.
                    availableStock = decodeNullableSerializableElement(descriptor, 44, Int.serializer(), availableStock)
                    mask1 = mask1 or 0x1000
                }
                45 -> {
                    supplierStoreName = decodeNullableSerializableElement(descriptor, 45, String.serializer(), supplierStoreName)
                    mask1 = mask1 or 0x2000
                }
                46 -> {
                    genderId = decodeNullableSerializableElement(descriptor, 46, Long.serializer(), genderId)
                    mask1 = mask1 or 0x4000
                }
                47 -> {
                    returnPeriod = decodeNullableSerializableElement(descriptor, 47, Int.serializer(), returnPeriod)
                    mask1 = mask1 or 0x8000
                }
                48 -> {
                    isReturnable = decodeNullableSerializableElement(descriptor, 48, Boolean.serializer(), isReturnable)
                    mask1 = mask1 or 0x10000
                }
                49 -> {
                    modelCodeClient = decodeNullableSerializableElement(descriptor, 49, String.serializer(), modelCodeClient)
                    mask1 = mask1 or 0x20000
                }
                50 -> {
                    is3dDisplay = decodeNullableSerializableElement(descriptor, 50, Boolean.serializer(), is3dDisplay)
                    mask1 = mask1 or 0x40000
                }
                51 -> {
                    isMixAsortie = decodeNullableSerializableElement(descriptor, 51, Boolean.serializer(), isMixAsortie)
                    mask1 = mask1 or 0x80000
                }
                52 -> {
                    selectedBodySize = decodeNullableSerializableElement(descriptor, 52, SizesDtoSerializer, selectedBodySize)
                    mask1 = mask1 or 0x100000
                }
                53 -> {
                    hasSizeBasedCampaign = decodeNullableSerializableElement(descriptor, 53, Boolean.serializer(), hasSizeBasedCampaign)
                    mask1 = mask1 or 0x200000
                }
                54 -> {
                    sizeBasedMessage = decodeNullableSerializableElement(descriptor, 54, String.serializer(), sizeBasedMessage)
                    mask1 = mask1 or 0x400000
                }
                55 -> {
                    shareUrl = decodeNullableSerializableElement(descriptor, 55, String.serializer(), shareUrl)
                    mask1 = mask1 or 0x800000
                }
                56 -> {
                    encodedShareUrl = decodeNullableSerializableElement(descriptor, 56, String.serializer(), encodedShareUrl)
                    mask1 = mask1 or 0x1000000
                }
                57 -> {
                    crossBorderText = decodeNullableSerializableElement(descriptor, 57, String.serializer(), crossBorderText)
                    mask1 = mask1 or 0x2000000
                }
                58 -> {
                    supplierFullAddress = decodeNullableSerializableElement(descriptor, 58, String.serializer(), supplierFullAddress)
                    mask1 = mask1 or 0x4000000
                }
                59 -> {
                    supplierEmail = decodeNullableSerializableElement(descriptor, 59, String.serializer(), supplierEmail)
                    mask1 = mask1 or 0x8000000
                }
                60 -> {
                    supplierPartyName = decodeNullableSerializableElement(descriptor, 60, String.serializer(), supplierPartyName)
                    mask1 = mask1 or 0x10000000
                }
                61 -> {
                    supplierPartyTitle = decodeNullableSerializableElement(descriptor, 61, String.serializer(), supplierPartyTitle)
                    mask1 = mask1 or 0x20000000
                }
                62 -> {
                    // Index 62 decodes with the serializer from product.data.dto; its bit is 1 shl
                    // 30 = 0x40000000 of mask1.
                    searchOptionSummary = decodeNullableSerializableElement(descriptor, 62, SearchOptionSummaryDataDtoSerializer, searchOptionSummary)
                    mask1 = mask1 or 0x40000000
                }
                63 -> {
                    cargoInfo = decodeNullableSerializableElement(descriptor, 63, CargoInfoDtoSerializer, cargoInfo)
                    // Index 63 sets bit 31 of mask1, again through toInt() on a Long literal,
                    // which makes mask1 negative.
                    mask1 = mask1 or 0x80000000.toInt()
                }
                64 -> {
                    returnMessages = decodeNullableSerializableElement(
                        descriptor,
                        64,
                        ProductDetailDto.childSerializers[64].value as DeserializationStrategy<List<ReturnMessagesDto>>,
                        returnMessages
                    )
                    // Index 64 starts mask2 at bit 0; input carrying both returnMessages and
                    // hasSimilarProducts ends with mask2 = 0x3.
                    mask2 = mask2 or 0x1
                }
                65 -> {
                    // Index 65 sets mask2 bit 1 (0x2). It is the highest index handled, so any
                    // later value other than DECODE_DONE throws.
                    hasSimilarProducts = decodeNullableSerializableElement(descriptor, 65, Boolean.serializer(), hasSimilarProducts)
                    mask2 = mask2 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Builds the object from all 66 locals and the three masks; mask0, mask1 and mask2 go, in
        // that order, to the parameters named mask1, mask2 and mask3. For input holding only brand
        // and hasSimilarProducts, the call receives 0x1, 0 and 0x2, with brand and
        // hasSimilarProducts set and every other argument null. unitSalePrice, campaignPrice,
        // healthyTouchUrl, healthyTouchBanner and sizeBasedMessage carry values read under the
        // keys originalPrice, discountedPrice, healtyTouchUrl, healtyTouchBanner and
        // sizeBasedCampaignOutOfStockMessage.
        ProductDetailDto(
            mask1 = mask0,
            mask2 = mask1,
            mask3 = mask2,
            brand = brand,
            bodySizeSuggestion = bodySizeSuggestion,
            categoryName = categoryName,
            compositions = compositions,
            isFavourite = isFavourite,
            isInstallmentRestricted = isInstallmentRestricted,
            isNew = isNew,
            isOutlet = isOutlet,
            modelCode = modelCode,
            productCode = productCode,
            modelDescription = modelDescription,
            modelId = modelId,
            options = options,
            pictures = pictures,
            price = price,
            productGroup = productGroup,
            properties = properties,
            sizeChartLink = sizeChartLink,
            isAdded = isAdded,
            sizes = sizes,
            title = title,
            modelTitle = modelTitle,
            healthyTouchUrl = healthyTouchUrl,
            healthyTouchBanner = healthyTouchBanner,
            returnableText = returnableText,
            deliveryText = deliveryText,
            isBodySizeExist = isBodySizeExist,
            findBodySizeResult = findBodySizeResult,
            supplier = supplier,
            isBrandStockActive = isBrandStockActive,
            brandId = brandId,
            brands = brands,
            unitSalePrice = unitSalePrice,
            campaignPrice = campaignPrice,
            color = color,
            gender = gender,
            fabric = fabric,
            pattern = pattern,
            material = material,
            discountInfo = discountInfo,
            percentDiscountInfo = percentDiscountInfo,
            optionId = optionId,
            imageUrl = imageUrl,
            brandPropertyDescription = brandPropertyDescription,
            availableStock = availableStock,
            supplierStoreName = supplierStoreName,
            genderId = genderId,
            returnPeriod = returnPeriod,
            isReturnable = isReturnable,
            modelCodeClient = modelCodeClient,
            is3dDisplay = is3dDisplay,
            isMixAsortie = isMixAsortie,
            selectedBodySize = selectedBodySize,
            hasSizeBasedCampaign = hasSizeBasedCampaign,
            sizeBasedMessage = sizeBasedMessage,
            shareUrl = shareUrl,
            encodedShareUrl = encodedShareUrl,
            crossBorderText = crossBorderText,
            supplierFullAddress = supplierFullAddress,
            supplierEmail = supplierEmail,
            supplierPartyName = supplierPartyName,
            supplierPartyTitle = supplierPartyTitle,
            searchOptionSummary = searchOptionSummary,
            cargoInfo = cargoInfo,
            returnMessages = returnMessages,
            hasSimilarProducts = hasSimilarProducts
        )
    }

    /**
     * Silences the unchecked casts of the shared lazy serializers to SerializationStrategy in the
     * collection branches below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: ProductDetailDto) = encoder.encodeStructure(descriptor) {
        // Each property is read once into a local before anything is written, so the null check
        // and the encoded value for an element always refer to the same read.
        val brand = value.brand
        val bodySizeSuggestion = value.bodySizeSuggestion
        val categoryName = value.categoryName
        val compositions = value.compositions
        val isFavourite = value.isFavourite
        val isInstallmentRestricted = value.isInstallmentRestricted
        val isNew = value.isNew
        val isOutlet = value.isOutlet
        val modelCode = value.modelCode
        val productCode = value.productCode
        val modelDescription = value.modelDescription
        val modelId = value.modelId
        val options = value.options
        val pictures = value.pictures
        val price = value.price
        val productGroup = value.productGroup
        val properties = value.properties
        val sizeChartLink = value.sizeChartLink
        val isAdded = value.isAdded
        val sizes = value.sizes
        val title = value.title
        val modelTitle = value.modelTitle
        val healthyTouchUrl = value.healthyTouchUrl
        val healthyTouchBanner = value.healthyTouchBanner
        val returnableText = value.returnableText
        val deliveryText = value.deliveryText
        val isBodySizeExist = value.isBodySizeExist
        val findBodySizeResult = value.findBodySizeResult
        val supplier = value.supplier
        val isBrandStockActive = value.isBrandStockActive
        val brandId = value.brandId
        val brands = value.brands
        val unitSalePrice = value.unitSalePrice
        val campaignPrice = value.campaignPrice
        val color = value.color
        val gender = value.gender
        val fabric = value.fabric
        val pattern = value.pattern
        val material = value.material
        val discountInfo = value.discountInfo
        val percentDiscountInfo = value.percentDiscountInfo
        val optionId = value.optionId
        val imageUrl = value.imageUrl
        val brandPropertyDescription = value.brandPropertyDescription
        val availableStock = value.availableStock
        val supplierStoreName = value.supplierStoreName
        val genderId = value.genderId
        val returnPeriod = value.returnPeriod
        val isReturnable = value.isReturnable
        val modelCodeClient = value.modelCodeClient
        val is3dDisplay = value.is3dDisplay
        val isMixAsortie = value.isMixAsortie
        val selectedBodySize = value.selectedBodySize
        val hasSizeBasedCampaign = value.hasSizeBasedCampaign
        val sizeBasedMessage = value.sizeBasedMessage
        val shareUrl = value.shareUrl
        val encodedShareUrl = value.encodedShareUrl
        val crossBorderText = value.crossBorderText
        val supplierFullAddress = value.supplierFullAddress
        val supplierEmail = value.supplierEmail
        val supplierPartyName = value.supplierPartyName
        val supplierPartyTitle = value.supplierPartyTitle
        val searchOptionSummary = value.searchOptionSummary
        val cargoInfo = value.cargoInfo
        val returnMessages = value.returnMessages
        val hasSimilarProducts = value.hasSimilarProducts
        // An element is written when its value is non-null or when shouldEncodeElementDefault says
        // the format wants defaults. With a format that declines defaults, a null brand produces
        // no key at all, while a non-null brand is always written. With a format that wants
        // defaults, a null brand is written as an explicit null through the nullable path. The
        // test compares against null only.
        if (shouldEncodeElementDefault(descriptor, 0) || brand != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), brand)
        }
        if (shouldEncodeElementDefault(descriptor, 1) || bodySizeSuggestion != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), bodySizeSuggestion)
        }
        if (shouldEncodeElementDefault(descriptor, 2) || categoryName != null) {
            encodeNullableSerializableElement(descriptor, 2, String.serializer(), categoryName)
        }
        // Collection elements use the shared lazy serializer cast to the concrete type. Index 3 is
        // the same HashMap serializer that deserialize uses, so encoding and decoding agree on its
        // shape.
        if (shouldEncodeElementDefault(descriptor, 3) || compositions != null) {
            encodeNullableSerializableElement(
                descriptor,
                3,
                ProductDetailDto.childSerializers[3].value as SerializationStrategy<HashMap<String, List<String>>>,
                compositions
            )
        }
        if (shouldEncodeElementDefault(descriptor, 4) || isFavourite != null) {
            encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), isFavourite)
        }
        if (shouldEncodeElementDefault(descriptor, 5) || isInstallmentRestricted != null) {
            encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), isInstallmentRestricted)
        }
        if (shouldEncodeElementDefault(descriptor, 6) || isNew != null) {
            encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), isNew)
        }
        if (shouldEncodeElementDefault(descriptor, 7) || isOutlet != null) {
            encodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), isOutlet)
        }
        if (shouldEncodeElementDefault(descriptor, 8) || modelCode != null) {
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), modelCode)
        }
        if (shouldEncodeElementDefault(descriptor, 9) || productCode != null) {
            encodeNullableSerializableElement(descriptor, 9, String.serializer(), productCode)
        }
        if (shouldEncodeElementDefault(descriptor, 10) || modelDescription != null) {
            encodeNullableSerializableElement(descriptor, 10, String.serializer(), modelDescription)
        }
        if (shouldEncodeElementDefault(descriptor, 11) || modelId != null) {
            encodeNullableSerializableElement(descriptor, 11, Long.serializer(), modelId)
        }
        if (shouldEncodeElementDefault(descriptor, 12) || options != null) {
            encodeNullableSerializableElement(
                descriptor,
                12,
                ProductDetailDto.childSerializers[12].value as SerializationStrategy<List<OptionDto>>,
                options
            )
        }
        if (shouldEncodeElementDefault(descriptor, 13) || pictures != null) {
            encodeNullableSerializableElement(
                descriptor,
                13,
                ProductDetailDto.childSerializers[13].value as SerializationStrategy<List<PictureDto>>,
                pictures
            )
        }
        // Nested objects are encoded with their serializer objects. A null price reaches
        // encodeNullableSerializableElement only when defaults are requested, and it is then
        // written as null without PriceDtoSerializer being called.
        if (shouldEncodeElementDefault(descriptor, 14) || price != null) {
            encodeNullableSerializableElement(descriptor, 14, PriceDtoSerializer, price)
        }
        if (shouldEncodeElementDefault(descriptor, 15) || productGroup != null) {
            encodeNullableSerializableElement(descriptor, 15, String.serializer(), productGroup)
        }
        if (shouldEncodeElementDefault(descriptor, 16) || properties != null) {
            encodeNullableSerializableElement(
                descriptor,
                16,
                ProductDetailDto.childSerializers[16].value as SerializationStrategy<HashMap<String, List<PropertiesDto>>>,
                properties
            )
        }
        if (shouldEncodeElementDefault(descriptor, 17) || sizeChartLink != null) {
            encodeNullableSerializableElement(descriptor, 17, String.serializer(), sizeChartLink)
        }
        if (shouldEncodeElementDefault(descriptor, 18) || isAdded != null) {
            encodeNullableSerializableElement(descriptor, 18, Boolean.serializer(), isAdded)
        }
        if (shouldEncodeElementDefault(descriptor, 19) || sizes != null) {
            encodeNullableSerializableElement(
                descriptor,
                19,
                ProductDetailDto.childSerializers[19].value as SerializationStrategy<List<SizesDto>>,
                sizes
            )
        }
        if (shouldEncodeElementDefault(descriptor, 20) || title != null) {
            encodeNullableSerializableElement(descriptor, 20, String.serializer(), title)
        }
        if (shouldEncodeElementDefault(descriptor, 21) || modelTitle != null) {
            encodeNullableSerializableElement(descriptor, 21, String.serializer(), modelTitle)
        }
        if (shouldEncodeElementDefault(descriptor, 22) || healthyTouchUrl != null) {
            // Writes the property healthyTouchUrl under the serial key healtyTouchUrl, the name at
            // index 22 of the descriptor.
            encodeNullableSerializableElement(descriptor, 22, String.serializer(), healthyTouchUrl)
        }
        if (shouldEncodeElementDefault(descriptor, 23) || healthyTouchBanner != null) {
            encodeNullableSerializableElement(descriptor, 23, String.serializer(), healthyTouchBanner)
        }
        if (shouldEncodeElementDefault(descriptor, 24) || returnableText != null) {
            encodeNullableSerializableElement(descriptor, 24, String.serializer(), returnableText)
        }
        if (shouldEncodeElementDefault(descriptor, 25) || deliveryText != null) {
            encodeNullableSerializableElement(descriptor, 25, String.serializer(), deliveryText)
        }
        if (shouldEncodeElementDefault(descriptor, 26) || isBodySizeExist != null) {
            encodeNullableSerializableElement(descriptor, 26, Boolean.serializer(), isBodySizeExist)
        }
        if (shouldEncodeElementDefault(descriptor, 27) || findBodySizeResult != null) {
            encodeNullableSerializableElement(descriptor, 27, FindBodySizeResultDtoSerializer, findBodySizeResult)
        }
        if (shouldEncodeElementDefault(descriptor, 28) || supplier != null) {
            encodeNullableSerializableElement(descriptor, 28, SupplierDtoSerializer, supplier)
        }
        if (shouldEncodeElementDefault(descriptor, 29) || isBrandStockActive != null) {
            encodeNullableSerializableElement(descriptor, 29, Boolean.serializer(), isBrandStockActive)
        }
        if (shouldEncodeElementDefault(descriptor, 30) || brandId != null) {
            encodeNullableSerializableElement(descriptor, 30, Long.serializer(), brandId)
        }
        if (shouldEncodeElementDefault(descriptor, 31) || brands != null) {
            encodeNullableSerializableElement(
                descriptor,
                31,
                ProductDetailDto.childSerializers[31].value as SerializationStrategy<List<BrandDto>>,
                brands
            )
        }
        // unitSalePrice and campaignPrice are written under the keys originalPrice and
        // discountedPrice, the descriptor names at indices 32 and 33.
        if (shouldEncodeElementDefault(descriptor, 32) || unitSalePrice != null) {
            encodeNullableSerializableElement(descriptor, 32, Double.serializer(), unitSalePrice)
        }
        if (shouldEncodeElementDefault(descriptor, 33) || campaignPrice != null) {
            encodeNullableSerializableElement(descriptor, 33, Double.serializer(), campaignPrice)
        }
        if (shouldEncodeElementDefault(descriptor, 34) || color != null) {
            encodeNullableSerializableElement(descriptor, 34, String.serializer(), color)
        }
        if (shouldEncodeElementDefault(descriptor, 35) || gender != null) {
            encodeNullableSerializableElement(descriptor, 35, String.serializer(), gender)
        }
        if (shouldEncodeElementDefault(descriptor, 36) || fabric != null) {
            encodeNullableSerializableElement(descriptor, 36, String.serializer(), fabric)
        }
        if (shouldEncodeElementDefault(descriptor, 37) || pattern != null) {
            encodeNullableSerializableElement(descriptor, 37, String.serializer(), pattern)
        }
        if (shouldEncodeElementDefault(descriptor, 38) || material != null) {
            encodeNullableSerializableElement(descriptor, 38, String.serializer(), material)
        }
        if (shouldEncodeElementDefault(descriptor, 39) || discountInfo != null) {
            encodeNullableSerializableElement(descriptor, 39, DiscountInfoDtoSerializer, discountInfo)
        }
        if (shouldEncodeElementDefault(descriptor, 40) || percentDiscountInfo != null) {
            encodeNullableSerializableElement(descriptor, 40, PercentDiscountInfoDtoSerializer, percentDiscountInfo)
        }
        if (shouldEncodeElementDefault(descriptor, 41) || optionId != null) {
            encodeNullableSerializableElement(descriptor, 41, Long.serializer(), optionId)
        }
        if (shouldEncodeElementDefault(descriptor, 42) || imageUrl != null) {
            encodeNullableSerializableElement(descriptor, 42, String.serializer(), imageUrl)
        }
        if (shouldEncodeElementDefault(descriptor, 43) || brandPropertyDescription != null) {
            encodeNullableSerializableElement(descriptor, 43, String.serializer(), brandPropertyDescription)
        }
        if (shouldEncodeElementDefault(descriptor, 44) || availableStock != null) {
            // availableStock and returnPeriod are encoded as Int, while modelId, brandId, optionId
            // and genderId use Long. Changing a property type requires the matching serializer
            // here, in deserialize and in childSerializers().
            encodeNullableSerializableElement(descriptor, 44, Int.serializer(), availableStock)
        }
        if (shouldEncodeElementDefault(descriptor, 45) || supplierStoreName != null) {
            encodeNullableSerializableElement(descriptor, 45, String.serializer(), supplierStoreName)
        }
        if (shouldEncodeElementDefault(descriptor, 46) || genderId != null) {
            encodeNullableSerializableElement(descriptor, 46, Long.serializer(), genderId)
        }
        if (shouldEncodeElementDefault(descriptor, 47) || returnPeriod != null) {
            encodeNullableSerializableElement(descriptor, 47, Int.serializer(), returnPeriod)
        }
        if (shouldEncodeElementDefault(descriptor, 48) || isReturnable != null) {
            encodeNullableSerializableElement(descriptor, 48, Boolean.serializer(), isReturnable)
        }
        if (shouldEncodeElementDefault(descriptor, 49) || modelCodeClient != null) {
            encodeNullableSerializableElement(descriptor, 49, String.serializer(), modelCodeClient)
        }
        if (shouldEncodeElementDefault(descriptor, 50) || is3dDisplay != null) {
            encodeNullableSerializableElement(descriptor, 50, Boolean.serializer(), is3dDisplay)
        }
        if (shouldEncodeElementDefault(descriptor, 51) || isMixAsortie != null) {
            encodeNullableSerializableElement(descriptor, 51, Boolean.serializer(), isMixAsortie)
        }
        if (shouldEncodeElementDefault(descriptor, 52) || selectedBodySize != null) {
            encodeNullableSerializableElement(descriptor, 52, SizesDtoSerializer, selectedBodySize)
        }
        if (shouldEncodeElementDefault(descriptor, 53) || hasSizeBasedCampaign != null) {
            encodeNullableSerializableElement(descriptor, 53, Boolean.serializer(), hasSizeBasedCampaign)
        }
        // sizeBasedMessage is written under the key sizeBasedCampaignOutOfStockMessage from index
        // 54.
        if (shouldEncodeElementDefault(descriptor, 54) || sizeBasedMessage != null) {
            encodeNullableSerializableElement(descriptor, 54, String.serializer(), sizeBasedMessage)
        }
        if (shouldEncodeElementDefault(descriptor, 55) || shareUrl != null) {
            encodeNullableSerializableElement(descriptor, 55, String.serializer(), shareUrl)
        }
        if (shouldEncodeElementDefault(descriptor, 56) || encodedShareUrl != null) {
            encodeNullableSerializableElement(descriptor, 56, String.serializer(), encodedShareUrl)
        }
        if (shouldEncodeElementDefault(descriptor, 57) || crossBorderText != null) {
            encodeNullableSerializableElement(descriptor, 57, String.serializer(), crossBorderText)
        }
        if (shouldEncodeElementDefault(descriptor, 58) || supplierFullAddress != null) {
            encodeNullableSerializableElement(descriptor, 58, String.serializer(), supplierFullAddress)
        }
        if (shouldEncodeElementDefault(descriptor, 59) || supplierEmail != null) {
            encodeNullableSerializableElement(descriptor, 59, String.serializer(), supplierEmail)
        }
        if (shouldEncodeElementDefault(descriptor, 60) || supplierPartyName != null) {
            encodeNullableSerializableElement(descriptor, 60, String.serializer(), supplierPartyName)
        }
        if (shouldEncodeElementDefault(descriptor, 61) || supplierPartyTitle != null) {
            encodeNullableSerializableElement(descriptor, 61, String.serializer(), supplierPartyTitle)
        }
        if (shouldEncodeElementDefault(descriptor, 62) || searchOptionSummary != null) {
            encodeNullableSerializableElement(descriptor, 62, SearchOptionSummaryDataDtoSerializer, searchOptionSummary)
        }
        if (shouldEncodeElementDefault(descriptor, 63) || cargoInfo != null) {
            encodeNullableSerializableElement(descriptor, 63, CargoInfoDtoSerializer, cargoInfo)
        }
        // returnMessages uses the shared lazy list serializer at index 64, matching the cast in
        // deserialize.
        if (shouldEncodeElementDefault(descriptor, 64) || returnMessages != null) {
            encodeNullableSerializableElement(
                descriptor,
                64,
                ProductDetailDto.childSerializers[64].value as SerializationStrategy<List<ReturnMessagesDto>>,
                returnMessages
            )
        }
        // This is the last element, index 65. Elements are written in ascending index order from
        // 0, so a format that writes keys in call order emits them in descriptor order, whatever
        // order the input arrived in.
        if (shouldEncodeElementDefault(descriptor, 65) || hasSimilarProducts != null) {
            encodeNullableSerializableElement(descriptor, 65, Boolean.serializer(), hasSimilarProducts)
        }
    }
}
