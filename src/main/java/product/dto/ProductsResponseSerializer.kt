/*
 * Converts ProductsResponse, a response object with 34 optional elements, to and from any
 * kotlinx.serialization format. The init block fixes the descriptor that every other method
 * indexes into. childSerializers lists one serializer per element position, deserialize maps each
 * decoded position to a local and a presence bit, and serialize writes the same positions back.
 * Collection-typed elements take their serializers from ProductsResponse.lazySerializers at the
 * matching index, while nested objects use their own serializer objects. Because 34 elements
 * exceed one 32-bit mask, presence is split over two masks, and the inherited status element is
 * written by the BaseResponse writer rather than here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Holds no state besides descriptor, which is built once in init and only read afterwards, so the
 * single object instance serves every encode and decode call.
 */
object ProductsResponseSerializer : GeneratedSerializer<ProductsResponse> {
    /**
     * Element names here are the exact keys matched against the input and written to the output;
     * renaming one changes the wire key, not just the property.
     */
    override val descriptor: SerialDescriptor

    init {
        // The element count given here must equal the number of addElement calls below, 34; adding
        // a field means raising it and adding matching entries in childSerializers, deserialize
        // and serialize.
        val serialDesc =
            PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.ProductsResponse", this, 34)
        // Each element is added as optional, so input that lacks a key still decodes and the
        // property keeps its constructor default. The order of these calls fixes the indices:
        // status is 0 and minMaxPriceRange is 33.
        serialDesc.addElement("status", true)
        serialDesc.addElement("products", true)
        serialDesc.addElement("sortingOptions", true)
        serialDesc.addElement("isDiscountedProducts", true)
        serialDesc.addElement("filters", true)
        serialDesc.addElement("selectedFiltersInfo", true)
        serialDesc.addElement("guidValue", true)
        serialDesc.addElement("guidKey", true)
        serialDesc.addElement("categoryTitle", true)
        serialDesc.addElement("itemCount", true)
        // minPrice and maxPrice, indices 10 and 11, are separate Int elements from the nested
        // minMaxPriceRange at 33, and this serializer handles them independently.
        serialDesc.addElement("minPrice", true)
        serialDesc.addElement("maxPrice", true)
        serialDesc.addElement("priceRangeTitle", true)
        // quickFilterOption at 13 is a nested object read by QuickFilterOptionDtoSerializer,
        // whereas quickFilters at 28 is a list whose serializer comes from lazySerializers.
        serialDesc.addElement("quickFilterOption", true)
        serialDesc.addElement("filterDiscountedProductsJustSelected", true)
        serialDesc.addElement("searchInfoText", true)
        serialDesc.addElement("isMixAndMatchProducts", true)
        serialDesc.addElement("isOnlyOnlineProducts", true)
        serialDesc.addElement("isOverSizesProducts", true)
        // Key and property both start with a capital letter here, while the local in deserialize
        // is overSize; the key must stay "OverSize" for matching input to land in element 19.
        serialDesc.addElement("OverSize", true)
        serialDesc.addElement("personelFilterKeys", true)
        // Elements 21, 22 and 23 share one DTO type and so share MaterialQuickFilterDtoSerializer;
        // they differ only by key and index.
        serialDesc.addElement("materialQuickFilter", true)
        serialDesc.addElement("secondspecialDayQuickFilter", true)
        serialDesc.addElement("specialDayQuickFilter", true)
        // Elements 24 and 25 likewise share ThicknessFilterDtoSerializer.
        serialDesc.addElement("mediumThicknessFilter", true)
        serialDesc.addElement("wideThicknessFilter", true)
        serialDesc.addElement("message", true)
        serialDesc.addElement("isMaternityProducts", true)
        serialDesc.addElement("quickFilters", true)
        serialDesc.addElement("landingPageUrl", true)
        // pageInfo at 30 is a nested object handled by PageInfoDtoSerializer in all three methods.
        serialDesc.addElement("pageInfo", true)
        serialDesc.addElement("pageTitle", true)
        // Indices 32 and 33 fall past the 32 bits of the first presence mask, which is why
        // deserialize keeps a second mask for them.
        serialDesc.addElement("responseKey", true)
        serialDesc.addElement("minMaxPriceRange", true)
        // The descriptor is assigned only after all 34 elements are added; deserialize and
        // serialize read it but never change it.
        descriptor = serialDesc
    }

    /**
     * Entry i serves descriptor element i, so this array must follow the order of the addElement
     * calls. Indices 1, 2, 4, 5, 20 and 28 are read from ProductsResponse.lazySerializers and cast
     * to KSerializer<Any> so that nullable can be applied without their element types. The other
     * entries are fixed serializer objects. Every entry is nullable because every element accepts
     * null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            (ProductsResponse.lazySerializers[1].value as KSerializer<Any>).nullable,
            (ProductsResponse.lazySerializers[2].value as KSerializer<Any>).nullable,
            BooleanSerializer.nullable,
            (ProductsResponse.lazySerializers[4].value as KSerializer<Any>).nullable,
            (ProductsResponse.lazySerializers[5].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            QuickFilterOptionDtoSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            (ProductsResponse.lazySerializers[20].value as KSerializer<Any>).nullable,
            MaterialQuickFilterDtoSerializer.nullable,
            MaterialQuickFilterDtoSerializer.nullable,
            MaterialQuickFilterDtoSerializer.nullable,
            ThicknessFilterDtoSerializer.nullable,
            ThicknessFilterDtoSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            (ProductsResponse.lazySerializers[28].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            PageInfoDtoSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            MinMaxPriceRangeDtoSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder reports them, stores each in a local and sets
     * its presence bit, then builds the response once the decoder reports the end. Keys absent
     * from the input leave their locals null and their bits clear.
     */
    override fun deserialize(decoder: Decoder): ProductsResponse {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        // Taken once so each collection branch reads the same array, through value and with the
        // same indices that childSerializers uses.
        val lazyArr = ProductsResponse.lazySerializers
        var hasMore = true
        // bits of elements 0..31 that were read
        var seenMask = 0
        // bits of elements 32 and 33 that were read
        var seenMask2 = 0
        // Every local starts as null, which is both the result for an absent key and the previous
        // value passed on the first decode of each element.
        var status: ResponseStatus? = null
        // Collection locals use star projections because their serializers arrive untyped from
        // lazySerializers; each branch casts the decoded value back to List or Map.
        var products: List<*>? = null
        var sortingOptions: List<*>? = null
        var isDiscountedProducts: Boolean? = null
        var filters: List<*>? = null
        // selectedFiltersInfo is the only Map-typed element; its branch casts to Map<*, *> instead
        // of a List.
        var selectedFiltersInfo: Map<*, *>? = null
        var guidValue: String? = null
        var guidKey: String? = null
        var categoryTitle: String? = null
        var itemCount: Int? = null
        var minPrice: Int? = null
        var maxPrice: Int? = null
        var priceRangeTitle: String? = null
        var quickFilterOption: QuickFilterOptionDto? = null
        var filterDiscountedProductsJustSelected: Boolean? = null
        var searchInfoText: String? = null
        var isMixAndMatchProducts: Boolean? = null
        var isOnlyOnlineProducts: Boolean? = null
        var isOverSizesProducts: Boolean? = null
        var overSize: String? = null
        var personelFilterKeys: List<*>? = null
        var materialQuickFilter: MaterialQuickFilterDto? = null
        var secondspecialDayQuickFilter: MaterialQuickFilterDto? = null
        var specialDayQuickFilter: MaterialQuickFilterDto? = null
        var mediumThicknessFilter: ThicknessFilterDto? = null
        var wideThicknessFilter: ThicknessFilterDto? = null
        var message: String? = null
        var isMaternityProducts: Boolean? = null
        var quickFilters: List<String>? = null
        var landingPageUrl: String? = null
        var pageInfo: PageInfoDto? = null
        var pageTitle: String? = null
        var responseKey: String? = null
        var minMaxPriceRange: MinMaxPriceRangeDto? = null

        // The loop ends only when decodeElementIndex returns -1. An index the when does not list
        // stops decoding with UnknownFieldException, so the descriptor, this when and the
        // constructor call must all cover the same 34 elements.
        while (hasMore) {
            // The decoder chooses the order, so elements may arrive in any sequence and each
            // branch only overwrites its own local.
            val decodeElementIndex: Int = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> hasMore = false
                0 -> {
                    // The current local is passed as the previous value, so a key that appears
                    // twice is decoded with the first result available and the later result
                    // replaces it. A null in the input yields null here; the nullable decode call
                    // handles that, so the non-nullable serializer is passed.
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ResponseStatusSerializer,
                        status
                    ).also { status = it }
                    // Bit i marks element i: status sets 1, products 2, and so on up to bit 30. A
                    // payload with status and itemCount gives 1 or 512 = 513.
                    seenMask = seenMask or 1
                }

                1 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        lazyArr[1].value as KSerializer<Any?>,
                        products
                    ).also { products = it as List<*>? }
                    seenMask = seenMask or 2
                }

                2 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        lazyArr[2].value as KSerializer<Any?>,
                        sortingOptions
                    ).also { sortingOptions = it as List<*>? }
                    seenMask = seenMask or 4
                }

                // Scalar elements such as this Boolean decode straight into their typed local,
                // without a cast.
                3 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        BooleanSerializer,
                        isDiscountedProducts
                    ).also { isDiscountedProducts = it }
                    seenMask = seenMask or 8
                }

                4 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        lazyArr[4].value as KSerializer<Any?>,
                        filters
                    ).also { filters = it as List<*>? }
                    // Each bit value is 1 shl index: 16 is 1 shl 4 for filters, and 32 is 1 shl 5
                    // for selectedFiltersInfo.
                    seenMask = seenMask or 16
                }

                5 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        lazyArr[5].value as KSerializer<Any?>,
                        selectedFiltersInfo
                    ).also { selectedFiltersInfo = it as Map<*, *>? }
                    seenMask = seenMask or 32
                }

                6 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        StringSerializer,
                        guidValue
                    ).also { guidValue = it }
                    seenMask = seenMask or 64
                }

                7 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        StringSerializer,
                        guidKey
                    ).also { guidKey = it }
                    seenMask = seenMask or 128
                }

                8 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        StringSerializer,
                        categoryTitle
                    ).also { categoryTitle = it }
                    seenMask = seenMask or 256
                }

                9 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        IntSerializer,
                        itemCount
                    ).also { itemCount = it }
                    seenMask = seenMask or 512
                }

                10 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        IntSerializer,
                        minPrice
                    ).also { minPrice = it }
                    seenMask = seenMask or 1024
                }

                11 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        IntSerializer,
                        maxPrice
                    ).also { maxPrice = it }
                    seenMask = seenMask or 2048
                }

                12 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        StringSerializer,
                        priceRangeTitle
                    ).also { priceRangeTitle = it }
                    seenMask = seenMask or 4096
                }

                13 -> {
                    // Nested DTOs like quickFilterOption use their own serializer objects, the
                    // same ones listed at that index in childSerializers.
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        QuickFilterOptionDtoSerializer,
                        quickFilterOption
                    ).also { quickFilterOption = it }
                    seenMask = seenMask or 8192
                }

                14 -> {
                    beginStructure.decodeNullableSerializableElement(
                        this.descriptor,
                        14,
                        BooleanSerializer,
                        filterDiscountedProductsJustSelected
                    ).also { filterDiscountedProductsJustSelected = it }
                    seenMask = seenMask or 16384
                }

                15 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        StringSerializer,
                        searchInfoText
                    ).also { searchInfoText = it }
                    seenMask = seenMask or 32768
                }

                16 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        BooleanSerializer,
                        isMixAndMatchProducts
                    ).also { isMixAndMatchProducts = it }
                    seenMask = seenMask or 65536
                }

                17 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        BooleanSerializer,
                        isOnlyOnlineProducts
                    ).also { isOnlyOnlineProducts = it }
                    seenMask = seenMask or 131072
                }

                18 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        BooleanSerializer,
                        isOverSizesProducts
                    ).also { isOverSizesProducts = it }
                    seenMask = seenMask or 262144
                }

                19 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        StringSerializer,
                        overSize
                    ).also { overSize = it }
                    seenMask = seenMask or 524288
                }

                20 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        lazyArr[20].value as KSerializer<Any?>,
                        personelFilterKeys
                    ).also { personelFilterKeys = it as List<*>? }
                    seenMask = seenMask or 1048576
                }

                // The material and special-day filters decode into separate locals through one
                // serializer, each with its own bit: 2097152, 4194304 and 8388608 for indices 21,
                // 22 and 23.
                21 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        MaterialQuickFilterDtoSerializer, materialQuickFilter
                    ).also { materialQuickFilter = it }
                    seenMask = seenMask or 2097152
                }

                22 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        MaterialQuickFilterDtoSerializer,
                        secondspecialDayQuickFilter
                    ).also { secondspecialDayQuickFilter = it }
                    seenMask = seenMask or 4194304
                }

                23 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        23,
                        MaterialQuickFilterDtoSerializer,
                        specialDayQuickFilter
                    ).also { specialDayQuickFilter = it }
                    seenMask = seenMask or 8388608
                }

                // mediumThicknessFilter and wideThicknessFilter share ThicknessFilterDtoSerializer
                // and set bits 16777216 and 33554432 for indices 24 and 25.
                24 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        24,
                        ThicknessFilterDtoSerializer, mediumThicknessFilter
                    ).also { mediumThicknessFilter = it }
                    seenMask = seenMask or 16777216
                }

                25 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        25,
                        ThicknessFilterDtoSerializer,
                        wideThicknessFilter
                    ).also { wideThicknessFilter = it }
                    seenMask = seenMask or 33554432
                }

                26 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        26,
                        StringSerializer, message
                    ).also { message = it }
                    seenMask = seenMask or 67108864
                }

                27 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        27,
                        BooleanSerializer,
                        isMaternityProducts
                    ).also { isMaternityProducts = it }
                    seenMask = seenMask or 134217728
                }

                // quickFilters is the only collection local declared with an element type, so the
                // cast here names List<String> rather than a star projection.
                28 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        28,
                        lazyArr[28].value as KSerializer<Any?>,
                        quickFilters
                    ).also { quickFilters = it as List<String>? }
                    seenMask = seenMask or 268435456
                }

                29 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        29,
                        StringSerializer,
                        landingPageUrl
                    ).also { landingPageUrl = it }
                    seenMask = seenMask or 536870912
                }

                30 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        30,
                        PageInfoDtoSerializer, pageInfo
                    ).also { pageInfo = it }
                    // pageInfo sets 1073741824, bit 30, which is the highest bit that keeps
                    // seenMask positive.
                    seenMask = seenMask or 1073741824
                }

                31 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        31,
                        StringSerializer,
                        pageTitle
                    ).also { pageTitle = it }
                    // Index 31 is the top bit of the Int, which equals Int.MIN_VALUE. With it set,
                    // seenMask turns negative: products plus pageTitle gives 2 or Int.MIN_VALUE =
                    // -2147483646.
                    seenMask = seenMask or Int.MIN_VALUE
                }

                32 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        32,
                        StringSerializer,
                        responseKey
                    ).also { responseKey = it }
                    // Indices 32 and 33 restart at bit 0 of seenMask2: responseKey sets 1 and
                    // minMaxPriceRange sets 2, so both present gives 3.
                    seenMask2 = seenMask2 or 1
                }

                // minMaxPriceRange is a nested DTO read by MinMaxPriceRangeDtoSerializer, the same
                // object that writes it at index 33.
                33 -> {
                    beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        33,
                        MinMaxPriceRangeDtoSerializer,
                        minMaxPriceRange
                    ).also { minMaxPriceRange = it }
                    seenMask2 = seenMask2 or 2
                }

                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Ends the structure opened at the start of deserialize so the decoder can move past this
        // object; it runs only when the loop finishes without an exception.
        beginStructure.endStructure(descriptor)
        // After the two masks, the arguments follow descriptor order. The masks let the
        // constructor give absent elements their defaults while keeping elements that were read,
        // even those read as null. A misordered argument list would silently swap same-typed
        // fields such as guidValue and guidKey.
        return ProductsResponse(
            seenMask,
            seenMask2,
            status,
            products,
            sortingOptions,
            isDiscountedProducts,
            filters,
            selectedFiltersInfo,
            guidValue,
            guidKey,
            categoryTitle,
            itemCount,
            minPrice,
            maxPrice,
            priceRangeTitle,
            quickFilterOption,
            filterDiscountedProductsJustSelected,
            searchInfoText,
            isMixAndMatchProducts,
            isOnlyOnlineProducts,
            isOverSizesProducts,
            overSize,
            personelFilterKeys,
            materialQuickFilter,
            secondspecialDayQuickFilter,
            specialDayQuickFilter,
            mediumThicknessFilter,
            wideThicknessFilter,
            message,
            isMaternityProducts,
            quickFilters,
            landingPageUrl,
            pageInfo,
            pageTitle,
            responseKey,
            minMaxPriceRange
        )
    }

    /**
     * Writes elements 1 through 33 in index order after the superclass writer, so formats that
     * keep call order emit keys in descriptor order. Nothing here writes index 0, so status output
     * depends wholly on the BaseResponse call, which receives this descriptor. Each element is
     * written when its value is not null or when the encoder reports that defaults must be
     * encoded.
     */
    override fun serialize(encoder: Encoder, value: ProductsResponse) {
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        // writes the inherited status element (index 0)
        BaseResponse.`write$Self$feature_product_release`(
            value,
            beginStructure,
            descriptor
        )
        // Uses the same array and indices as childSerializers and deserialize; a mismatched index
        // here would encode a collection with another element's serializer.
        val lazyArr = ProductsResponse.lazySerializers
        // With shouldEncodeElementDefault false, a null products is omitted, so a response read
        // from input without products and written again still has no products key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || (value.products != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 1, lazyArr[1].value as KSerializer<Any?>, value.products
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || (value.sortingOptions != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                lazyArr[2].value as KSerializer<Any?>,
                value.sortingOptions
            )
        }
        // Boolean flags follow the same rule: false is written, because only null is skipped.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || (value.isDiscountedProducts != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                BooleanSerializer,
                value.isDiscountedProducts
            )
        }
        // filters and selectedFiltersInfo use the lazyArr entries at 4 and 5; the cast to
        // KSerializer<Any?> lets the star-typed property values pass through.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || (value.filters != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                4,
                lazyArr[4].value as KSerializer<Any?>,
                value.filters
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || (value.selectedFiltersInfo != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                5,
                lazyArr[5].value as KSerializer<Any?>,
                value.selectedFiltersInfo
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || (value.guidValue != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                6,
                StringSerializer,
                value.guidValue
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) || (value.guidKey != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                7,
                StringSerializer,
                value.guidKey
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) || (value.categoryTitle != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                8,
                StringSerializer,
                value.categoryTitle
            )
        }
        // A zero count or price is written like any other value; only null is treated as the
        // default to skip.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) || (value.itemCount != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                9,
                IntSerializer,
                value.itemCount
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) || (value.minPrice != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                10,
                IntSerializer,
                value.minPrice
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) || (value.maxPrice != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                11,
                IntSerializer,
                value.maxPrice
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) || (value.priceRangeTitle != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                12,
                StringSerializer,
                value.priceRangeTitle
            )
        }
        // quickFilterOption is written with QuickFilterOptionDtoSerializer, the same object used
        // to read it at index 13.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) || (value.quickFilterOption != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                13,
                QuickFilterOptionDtoSerializer,
                value.quickFilterOption
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) || (value.filterDiscountedProductsJustSelected != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                14,
                BooleanSerializer,
                value.filterDiscountedProductsJustSelected
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 15) || (value.searchInfoText != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                15,
                StringSerializer,
                value.searchInfoText
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 16) || (value.isMixAndMatchProducts != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                16,
                BooleanSerializer,
                value.isMixAndMatchProducts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 17) || (value.isOnlyOnlineProducts != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                17,
                BooleanSerializer,
                value.isOnlyOnlineProducts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 18) || (value.isOverSizesProducts != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                18,
                BooleanSerializer,
                value.isOverSizesProducts
            )
        }
        // The value comes from the property OverSize and is written under the key "OverSize" at
        // index 19, matching the capitalised element name in init.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 19) || (value.OverSize != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                19,
                StringSerializer,
                value.OverSize
            )
        }
        // Element 20 uses lazyArr[20], the same entry that childSerializers and deserialize use
        // for this index.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 20) || (value.personelFilterKeys != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                20,
                lazyArr[20].value as KSerializer<Any?>,
                value.personelFilterKeys
            )
        }
        // Elements 21 to 23 are written with one serializer; each is skipped independently when
        // null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 21) || (value.materialQuickFilter != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                21,
                MaterialQuickFilterDtoSerializer,
                value.materialQuickFilter
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 22) || (value.secondspecialDayQuickFilter != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                22,
                MaterialQuickFilterDtoSerializer,
                value.secondspecialDayQuickFilter
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 23) || (value.specialDayQuickFilter != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                23,
                MaterialQuickFilterDtoSerializer,
                value.specialDayQuickFilter
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 24) || (value.mediumThicknessFilter != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                24,
                ThicknessFilterDtoSerializer,
                value.mediumThicknessFilter
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 25) || (value.wideThicknessFilter != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                25,
                ThicknessFilterDtoSerializer,
                value.wideThicknessFilter
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 26) || (value.message != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                26,
                StringSerializer,
                value.message
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 27) || (value.isMaternityProducts != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                27,
                BooleanSerializer,
                value.isMaternityProducts
            )
        }
        // quickFilters at index 28 is the last element written through lazyArr; the elements after
        // it use fixed serializer objects.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 28) || (value.quickFilters != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                28,
                lazyArr[28].value as KSerializer<Any?>,
                value.quickFilters
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 29) || (value.landingPageUrl != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                29,
                StringSerializer,
                value.landingPageUrl
            )
        }
        // pageInfo, like the other nested DTOs, is written by the same serializer object that
        // reads it.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 30) || (value.pageInfo != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                30,
                PageInfoDtoSerializer,
                value.pageInfo
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 31) || (value.pageTitle != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                31,
                StringSerializer,
                value.pageTitle
            )
        }
        // responseKey and minMaxPriceRange, indices 32 and 33, are written like the rest; the
        // split into two masks matters only when decoding.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 32) || (value.responseKey != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                32,
                StringSerializer,
                value.responseKey
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 33) || (value.minMaxPriceRange != null)) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                33,
                MinMaxPriceRangeDtoSerializer,
                value.minMaxPriceRange
            )
        }
        // Closes the structure opened at the start of serialize; it is reached only when no
        // element write threw.
        beginStructure.endStructure(descriptor)
    }

}
