/*
 * Converts GetBrandsRequestModel to and from a structured encoding, one field at a time, using 26
 * optional, nullable elements at fixed indices 0 to 25. The descriptor fixes each element's key
 * and index, and childSerializers lists one serializer per index in the same order. deserialize
 * accepts elements in whatever order the decoder reports them, while serialize writes them in
 * index order and skips nulls unless the format asks for defaults. Index n must mean the same
 * property in the descriptor, childSerializers, deserialize and serialize, so adding or moving a
 * field means editing all four together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.brands

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import product.dto.FilterDto
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * The opt-in, together with the file-level suppression, lets this object use the descriptor class
 * and the primitive serializers from kotlinx.serialization.internal.
 */
@OptIn(InternalSerializationApi::class)
object BrandsRequestModelSerializer : GeneratedSerializer<GetBrandsRequestModel> {
    /**
     * The element count passed here (26) must equal the number of addElement calls below, and the
     * call order sets each index. For example, "q" is the thirteenth call, so it is index 12.
     * isOptional = true lets a payload leave a key out, and deserialize then keeps that field
     * null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.brands.GetBrandsRequestModel", this, 26).apply {
        addElement("categoryId", isOptional = true)
        addElement("clusterId", isOptional = true)
        addElement("filterDiscountedProducts", isOptional = true)
        addElement("filterDiscountedProductsJustSelected", isOptional = true)
        // Index 4 is the only element whose serializer is not a built-in primitive; every place
        // that handles it looks it up from GetBrandsRequestModel.childSerializers.
        addElement("filters", isOptional = true)
        addElement("hasClusterId", isOptional = true)
        addElement("hideMaternityProducts", isOptional = true)
        addElement("isMixAndMatchProducts", isOptional = true)
        addElement("isOnlyOnlineProducts", isOptional = true)
        addElement("isOverSizeProducts", isOptional = true)
        addElement("menuType", isOptional = true)
        addElement("page", isOptional = true)
        // Each string here is the exact key written to and read from the payload, so renaming one
        // changes the wire format even if the Kotlin property keeps its name.
        addElement("q", isOptional = true)
        addElement("sort", isOptional = true)
        addElement("seeAllMenuItem", isOptional = true)
        addElement("superAppId", isOptional = true)
        addElement("tagPage", isOptional = true)
        addElement("treeId", isOptional = true)
        addElement("urlPath", isOptional = true)
        addElement("genderId", isOptional = true)
        addElement("productGroupId", isOptional = true)
        addElement("size", isOptional = true)
        addElement("minPrice", isOptional = true)
        addElement("maxPrice", isOptional = true)
        addElement("strategySpecificId", isOptional = true)
        // strategySpecificEnum is the last element, at index 25, and is carried as a nullable Long
        // like strategySpecificId.
        addElement("strategySpecificEnum", isOptional = true)
    }

    /**
     * Returns the serializers in descriptor index order, so entry n describes element n. Every
     * entry is wrapped with nullable because every property of the model is nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each entry of this array is read through .value, which resolves it on first use rather
        // than when the array is built; only position 4 is used here.
        val lazySerializers = GetBrandsRequestModel.childSerializers
        // The position in this array is the element index: positions 0 and 1 are Long (categoryId,
        // clusterId), 10 and 11 are Int (menuType, page), and 12 and 13 are String (q, sort).
        return arrayOf(
            LongSerializer.nullable,
            LongSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            (lazySerializers[4].value as KSerializer<Any>).nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable
        )
    }

    /**
     * Every field starts as null in a local variable and is overwritten only when the decoder
     * reports its index. Each call passes the local's current value as the previous value, and the
     * model is built only after the structure has been closed.
     */
    override fun deserialize(decoder: Decoder): GetBrandsRequestModel {
        var categoryId: Long? = null
        var clusterId: Long? = null
        var filterDiscountedProducts: Boolean? = null
        var filterDiscountedProductsJustSelected: Boolean? = null
        var filters: List<FilterDto>? = null
        var hasClusterId: Boolean? = null
        var hideMaternityProducts: Boolean? = null
        var isMixAndMatchProducts: Boolean? = null
        var isOnlyOnlineProducts: Boolean? = null
        var isOverSizeProducts: Boolean? = null
        var menuType: Int? = null
        var page: Int? = null
        var q: String? = null
        var sort: String? = null
        var seeAllMenuItem: Boolean? = null
        var superAppId: Long? = null
        var tagPage: String? = null
        var treeId: Long? = null
        var urlPath: String? = null
        var genderId: Long? = null
        var productGroupId: Long? = null
        var size: Int? = null
        var minPrice: Int? = null
        var maxPrice: Int? = null
        var strategySpecificId: Long? = null
        var strategySpecificEnum: Long? = null
        // beginStructure opens the object for reading; the matching endStructure call after the
        // loop closes it.
        val composite = decoder.beginStructure(descriptor)
        // The first index is read before the loop, and each pass reads the next one at its end, so
        // every iteration handles exactly one reported element.
        var index = composite.decodeElementIndex(descriptor)
        loop@ while (true) {
            // Any index other than DECODE_DONE or 0 to 25 makes the loop throw
            // UnknownFieldException, which stops decoding without building a model.
            when (index) {
                // DECODE_DONE means the decoder has no more elements, so the loop exits and any
                // field it never reported stays null.
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> categoryId = composite.decodeNullableSerializableElement(descriptor, 0, LongSerializer, categoryId)
                1 -> clusterId = composite.decodeNullableSerializableElement(descriptor, 1, LongSerializer, clusterId)
                2 -> filterDiscountedProducts = composite.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, filterDiscountedProducts)
                3 -> filterDiscountedProductsJustSelected = composite.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, filterDiscountedProductsJustSelected)
                // Uses the same serializer as position 4 of childSerializers, cast to a List of
                // FilterDto so the result fits the local's declared type; the cast is unchecked.
                4 -> filters = composite.decodeNullableSerializableElement(descriptor, 4, GetBrandsRequestModel.childSerializers[4].value as KSerializer<List<FilterDto>>, filters)
                5 -> hasClusterId = composite.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, hasClusterId)
                6 -> hideMaternityProducts = composite.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hideMaternityProducts)
                7 -> isMixAndMatchProducts = composite.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, isMixAndMatchProducts)
                8 -> isOnlyOnlineProducts = composite.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer, isOnlyOnlineProducts)
                9 -> isOverSizeProducts = composite.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isOverSizeProducts)
                10 -> menuType = composite.decodeNullableSerializableElement(descriptor, 10, IntSerializer, menuType)
                11 -> page = composite.decodeNullableSerializableElement(descriptor, 11, IntSerializer, page)
                12 -> q = composite.decodeNullableSerializableElement(descriptor, 12, StringSerializer, q)
                13 -> sort = composite.decodeNullableSerializableElement(descriptor, 13, StringSerializer, sort)
                14 -> seeAllMenuItem = composite.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, seeAllMenuItem)
                15 -> superAppId = composite.decodeNullableSerializableElement(descriptor, 15, LongSerializer, superAppId)
                16 -> tagPage = composite.decodeNullableSerializableElement(descriptor, 16, StringSerializer, tagPage)
                17 -> treeId = composite.decodeNullableSerializableElement(descriptor, 17, LongSerializer, treeId)
                18 -> urlPath = composite.decodeNullableSerializableElement(descriptor, 18, StringSerializer, urlPath)
                19 -> genderId = composite.decodeNullableSerializableElement(descriptor, 19, LongSerializer, genderId)
                20 -> productGroupId = composite.decodeNullableSerializableElement(descriptor, 20, LongSerializer, productGroupId)
                21 -> size = composite.decodeNullableSerializableElement(descriptor, 21, IntSerializer, size)
                22 -> minPrice = composite.decodeNullableSerializableElement(descriptor, 22, IntSerializer, minPrice)
                23 -> maxPrice = composite.decodeNullableSerializableElement(descriptor, 23, IntSerializer, maxPrice)
                24 -> strategySpecificId = composite.decodeNullableSerializableElement(descriptor, 24, LongSerializer, strategySpecificId)
                25 -> strategySpecificEnum = composite.decodeNullableSerializableElement(descriptor, 25, LongSerializer, strategySpecificEnum)
                else -> throw UnknownFieldException(index)
            }
            // Reading the next index here is the only way the loop moves forward; without it the
            // same index would be handled again and again.
            index = composite.decodeElementIndex(descriptor)
        }
        // Closes the structure opened by beginStructure, and it must come after the loop has seen
        // DECODE_DONE.
        composite.endStructure(descriptor)
        // Fields never seen in the input stay null. The "q" value is passed on as q.
        return GetBrandsRequestModel(
            categoryId = categoryId,
            clusterId = clusterId,
            filterDiscountedProducts = filterDiscountedProducts,
            filterDiscountedProductsJustSelected = filterDiscountedProductsJustSelected,
            filters = filters,
            hasClusterId = hasClusterId,
            hideMaternityProducts = hideMaternityProducts,
            isMixAndMatchProducts = isMixAndMatchProducts,
            isOnlyOnlineProducts = isOnlyOnlineProducts,
            isOverSizeProducts = isOverSizeProducts,
            menuType = menuType,
            page = page,
            q = q,
            sort = sort,
            seeAllMenuItem = seeAllMenuItem,
            superAppId = superAppId,
            tagPage = tagPage,
            treeId = treeId,
            urlPath = urlPath,
            genderId = genderId,
            productGroupId = productGroupId,
            size = size,
            minPrice = minPrice,
            maxPrice = maxPrice,
            strategySpecificId = strategySpecificId,
            strategySpecificEnum = strategySpecificEnum
        )
    }

    /**
     * Writes the elements in index order from 0 to 25. Each one is written only when its value is
     * non-null or the encoder reports that defaults should be encoded. For example, with
     * categoryId null and defaults not encoded, the "categoryId" key is left out, and deserialize
     * later restores it as null, so null values survive a round trip either way.
     */
    override fun serialize(encoder: Encoder, value: GetBrandsRequestModel) {
        // The composite encoder returned here is used for every element and must be closed by
        // endStructure at the end of the method.
        val composite = encoder.beginStructure(descriptor)
        // If the encoder asks for defaults, a null categoryId is still written, as an explicit
        // null under its key, through encodeNullableSerializableElement.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.categoryId != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.categoryId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.clusterId != null) {
            composite.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.clusterId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.filterDiscountedProducts != null) {
            composite.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.filterDiscountedProducts)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.filterDiscountedProductsJustSelected != null) {
            composite.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.filterDiscountedProductsJustSelected)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.filters != null) {
            // Index 4 reuses the lazily resolved filters serializer, cast to a List of unknown
            // element type so it accepts value.filters.
            composite.encodeNullableSerializableElement(descriptor, 4, GetBrandsRequestModel.childSerializers[4].value as KSerializer<List<*>>, value.filters)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.hasClusterId != null) {
            composite.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.hasClusterId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.hideMaternityProducts != null) {
            composite.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.hideMaternityProducts)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.isMixAndMatchProducts != null) {
            composite.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.isMixAndMatchProducts)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.isOnlyOnlineProducts != null) {
            composite.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer, value.isOnlyOnlineProducts)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.isOverSizeProducts != null) {
            composite.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.isOverSizeProducts)
        }
        // Indices 10 and 11 hold Int values, which matches the IntSerializer entries at the same
        // positions in childSerializers.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.menuType != null) {
            composite.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.menuType)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.page != null) {
            composite.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.page)
        }
        // q is written under index 12, whose key is "q", matching what deserialize
        // reads.
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.q != null) {
            // Uses StringSerializer for index 12, which matches the String type childSerializers
            // lists at that position.
            composite.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.q)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.sort != null) {
            composite.encodeNullableSerializableElement(descriptor, 13, StringSerializer, value.sort)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.seeAllMenuItem != null) {
            composite.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.seeAllMenuItem)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.superAppId != null) {
            composite.encodeNullableSerializableElement(descriptor, 15, LongSerializer, value.superAppId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.tagPage != null) {
            composite.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.tagPage)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.treeId != null) {
            composite.encodeNullableSerializableElement(descriptor, 17, LongSerializer, value.treeId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.urlPath != null) {
            composite.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.urlPath)
        }
        // genderId and productGroupId at indices 19 and 20 are Long values and follow the same
        // null-skipping rule as every other element.
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.genderId != null) {
            composite.encodeNullableSerializableElement(descriptor, 19, LongSerializer, value.genderId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.productGroupId != null) {
            composite.encodeNullableSerializableElement(descriptor, 20, LongSerializer, value.productGroupId)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.size != null) {
            composite.encodeNullableSerializableElement(descriptor, 21, IntSerializer, value.size)
        }
        // minPrice and maxPrice are written separately, and nothing here compares them, so any
        // pair of Int values, or either one alone, is encoded as given.
        if (composite.shouldEncodeElementDefault(descriptor, 22) || value.minPrice != null) {
            composite.encodeNullableSerializableElement(descriptor, 22, IntSerializer, value.minPrice)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.maxPrice != null) {
            composite.encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.maxPrice)
        }
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.strategySpecificId != null) {
            composite.encodeNullableSerializableElement(descriptor, 24, LongSerializer, value.strategySpecificId)
        }
        // The last element written is index 25; a new field added after it would need index 26 and
        // a matching increase of the descriptor's element count.
        if (composite.shouldEncodeElementDefault(descriptor, 25) || value.strategySpecificEnum != null) {
            composite.encodeNullableSerializableElement(descriptor, 25, LongSerializer, value.strategySpecificEnum)
        }
        // Ends the structure after all 26 elements have been considered, closing the object that
        // beginStructure opened at the start.
        composite.endStructure(descriptor)
    }
}
