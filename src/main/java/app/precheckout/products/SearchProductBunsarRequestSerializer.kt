/*
 * Reads and writes SearchProductRequest through a 13-element descriptor, addressing each property
 * by a fixed index. The descriptor, childSerializers, deserialize and serialize must all use these
 * indices in the same order. The file-level suppression lets the object reach internal kotlinx
 * serialization classes such as PluginGeneratedSerialDescriptor and the primitive serializers.
 * Decoding takes values in whatever order the format yields them and records which indices
 * appeared in a bit mask that it hands to the constructor. Encoding always writes nine elements,
 * nulls included, and writes the four optional ones only when they hold a value or the format asks
 * for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.products

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The opt-in marker is needed because GeneratedSerializer belongs to the internal serialization
 * API, and any code that refers to this object must opt in as well.
 */
@InternalSerializationApi
object SearchProductBunsarRequestSerializer : GeneratedSerializer<SearchProductRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.productlist.SearchProductBunsarRequest", this, 13).apply {
            // A true second argument marks the element optional. Only indices 0, 5, 11 and 12 are
            // optional, and serialize leaves exactly those out when they are null and defaults are
            // not requested.
            addElement("shopperProfileHash", true)
            addElement("size", false)
            addElement("page", false)
            addElement("sort", false)
            addElement("filters", false)
            addElement("email", true)
            addElement("filterDiscountedProducts", false)
            addElement("filterDiscountedProductsJustSelected", false)
            addElement("isMixAndMatchProducts", false)
            addElement("isOnlyOnlineProducts", false)
            addElement("isOverSizeProducts", false)
            addElement("minPrice", true)
            addElement("maxPrice", true)
        }

    /**
     * Returns the element serializers in descriptor index order, each wrapped as nullable because
     * every property may be null. Only the filters entry comes from SearchProductRequest's own
     * table.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The table holds lazy entries, so index 4 is resolved through value and cast to
        // KSerializer<Any> so that it can be wrapped with nullable.
        val serializers = SearchProductRequest.childSerializers
        return arrayOf(
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            (serializers[4].value as KSerializer<Any>).nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable
        )
    }

    /**
     * Loops until the decoder reports no more elements, stores each value under its index, and
     * throws UnknownFieldException for any index outside 0 to 12. Each call passes the value read
     * so far as the previous value, so a key that appears twice has the earlier result offered to
     * it.
     */
    override fun deserialize(decoder: Decoder): SearchProductRequest {
        val compositeDecoder = decoder.beginStructure(descriptor)
        val loadCache = SearchProductRequest.childSerializers
        var shopperProfileHash: String? = null
        var size: Int? = null
        var page: Int? = null
        var sort: String? = null
        var filters: List<FilterItem>? = null
        var email: String? = null
        var filterDiscountedProducts: Boolean? = null
        var filterDiscountedProductsJustSelected: Boolean? = null
        var isMixAndMatchProducts: Boolean? = null
        var isOnlyOnlineProducts: Boolean? = null
        var isOverSizeProducts: Boolean? = null
        var minPrice: Int? = null
        var maxPrice: Int? = null
        // Bit i is set when element i is read. For example, input holding only size and page gives
        // 2 + 4 = 6, and input holding shopperProfileHash and maxPrice gives 1 + 4096 = 4097.
        var bitMask0 = 0
        var doDecode = true
        while (doDecode) {
            // The format maps each key it meets to a descriptor index, in input order, and returns
            // -1 once the structure is exhausted, which ends the loop.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                -1 -> doDecode = false
                0 -> {
                    shopperProfileHash = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, shopperProfileHash) as String?
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    size = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, size) as Int?
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    page = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, IntSerializer, page) as Int?
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    sort = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer, sort) as String?
                    bitMask0 = bitMask0 or 8
                }

                4 -> {
                    // The list serializer comes from the same lazy table entry that
                    // childSerializers exposes at index 4, so both paths handle filters with one
                    // serializer.
                    filters = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, loadCache[4].value as DeserializationStrategy<*>, filters) as List<FilterItem>?
                    bitMask0 = bitMask0 or 16
                }

                5 -> {
                    email = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer, email) as String?
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    filterDiscountedProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, filterDiscountedProducts) as Boolean?
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    filterDiscountedProductsJustSelected = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, filterDiscountedProductsJustSelected) as Boolean?
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    isMixAndMatchProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isMixAndMatchProducts) as Boolean?
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    isOnlyOnlineProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isOnlyOnlineProducts) as Boolean?
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    isOverSizeProducts = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, isOverSizeProducts) as Boolean?
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    minPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, IntSerializer, minPrice) as Int?
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    maxPrice = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, IntSerializer, maxPrice) as Int?
                    bitMask0 = bitMask0 or 4096
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop, so the decoder closes the structure before the object is built.
        compositeDecoder.endStructure(descriptor)
        // bitMask0 tells the constructor which elements were present in the input
        return SearchProductRequest(
            bitMask0,
            shopperProfileHash,
            size,
            page,
            sort,
            filters,
            email,
            filterDiscountedProducts,
            filterDiscountedProductsJustSelected,
            isMixAndMatchProducts,
            isOnlyOnlineProducts,
            isOverSizeProducts,
            minPrice,
            maxPrice,
        )
    }

    /**
     * Writes elements in index order. The nine non-optional elements are written unconditionally,
     * so a null size, page, sort, filters or flag is emitted as an explicit null. A null optional
     * element is left out unless shouldEncodeElementDefault returns true for it.
     */
    override fun serialize(encoder: Encoder, value: SearchProductRequest) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        val serializers = SearchProductRequest.childSerializers
        // For example, under a format that does not encode defaults, a null shopperProfileHash
        // produces no key at all, while a non-null one is always written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.shopperProfileHash != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.shopperProfileHash)
        }
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, IntSerializer, value.size)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.page)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.sort)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 4, serializers[4].value as SerializationStrategy<List<FilterItem>>, value.filters)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.email != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.email)
        }
        compositeEncoder.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.filterDiscountedProducts)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.filterDiscountedProductsJustSelected)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.isMixAndMatchProducts)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.isOnlyOnlineProducts)
        compositeEncoder.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer, value.isOverSizeProducts)
        // minPrice and maxPrice follow the same rule as shopperProfileHash and email. With
        // minPrice 100 and maxPrice null, under a format that omits defaults, only minPrice is
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.minPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.minPrice)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.maxPrice != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, IntSerializer, value.maxPrice)
        }
        compositeEncoder.endStructure(descriptor)
    }
}
