/*
 * Maps PopularSearch to and from a thirteen-element structure for kotlinx.serialization. The
 * descriptor fixes each field's index and name, and childSerializers gives the nullable type at
 * each index. Deserialize fills one local per index and builds the object at the end, while
 * serialize writes fields by the same indexes. A field added to PopularSearch therefore needs a
 * matching addElement, child serializer, decode branch, constructor argument and encode block, all
 * at one index. Every element is optional, and null fields are dropped on output unless the format
 * encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PopularSearchSerializer : GeneratedSerializer<PopularSearch> {
    /**
     * The count 13 passed here must equal the number of addElement calls below, or index lookups
     * break. The value true on each element marks it optional, which fits the null defaults in
     * PopularSearch.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.search.PopularSearch", this, 13).apply {
            addElement("category", true)
            addElement("categoryId", true)
            addElement("colorId", true)
            addElement("colorName", true)
            addElement("combineText", true)
            addElement("originalQuery", true)
            addElement("popularSearchId", true)
            addElement("popularSearchTypeId", true)
            addElement("productGroup", true)
            addElement("productGroupGenderId", true)
            addElement("productGroupType", true)
            addElement("searchCount", true)
            addElement("status", true)
        }

    /**
     * Entry i must be the nullable form of the serializer used at index i in deserialize and
     * serialize; for example, index 12 (status) is Boolean. The descriptor takes its element types
     * from this array.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        LongSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        BooleanSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): PopularSearch {
        val dec = decoder.beginStructure(descriptor)
        // Locals start as null, so any field missing from the input stays null in the result.
        var category: String? = null
        var categoryId: Long? = null
        var colorId: Long? = null
        var colorName: String? = null
        var combineText: String? = null
        var originalQuery: String? = null
        var popularSearchId: Long? = null
        var popularSearchTypeId: String? = null
        var productGroup: String? = null
        var productGroupGenderId: Long? = null
        var productGroupType: Int? = null
        var searchCount: Int? = null
        var status: Boolean? = null
        while (true) {
            // Indexes arrive in whatever order the input holds them. A key seen twice is simply
            // reassigned, so the later value wins. Any index outside 0 to 12 that is not
            // DECODE_DONE raises UnknownFieldException.
            when (val idx = dec.decodeElementIndex(descriptor)) {
                0 -> category = dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer, category)
                1 -> categoryId = dec.decodeNullableSerializableElement(descriptor, 1, LongSerializer, categoryId)
                2 -> colorId = dec.decodeNullableSerializableElement(descriptor, 2, LongSerializer, colorId)
                3 -> colorName = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, colorName)
                4 -> combineText = dec.decodeNullableSerializableElement(descriptor, 4, StringSerializer, combineText)
                5 -> originalQuery = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, originalQuery)
                6 -> popularSearchId = dec.decodeNullableSerializableElement(descriptor, 6, LongSerializer, popularSearchId)
                7 -> popularSearchTypeId = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, popularSearchTypeId)
                8 -> productGroup = dec.decodeNullableSerializableElement(descriptor, 8, StringSerializer, productGroup)
                9 -> productGroupGenderId = dec.decodeNullableSerializableElement(descriptor, 9, LongSerializer, productGroupGenderId)
                10 -> productGroupType = dec.decodeNullableSerializableElement(descriptor, 10, IntSerializer, productGroupType)
                11 -> searchCount = dec.decodeNullableSerializableElement(descriptor, 11, IntSerializer, searchCount)
                12 -> status = dec.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, status)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(idx)
            }
        }
        // endStructure must follow the loop so the format can finish and close the structure
        // before the object is built.
        dec.endStructure(descriptor)
        // The arguments are positional and follow the declaration order in PopularSearch. Swapping
        // two of the same type, such as categoryId and colorId, would still compile but would mix
        // up their values.
        return PopularSearch(
            category, categoryId, colorId, colorName, combineText, originalQuery, popularSearchId,
            popularSearchTypeId, productGroup, productGroupGenderId, productGroupType, searchCount, status
        )
    }

    /**
     * Each block writes its element when the value is non-null or when the format asks for
     * defaults. Example: PopularSearch(searchCount = 5, status = true), with defaults off, writes
     * only index 11 and index 12 and skips the other eleven.
     */
    override fun serialize(encoder: Encoder, value: PopularSearch) {
        val enc = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is asked per index, so a format can decide separately for
        // each element.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.category != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.category)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.categoryId != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.categoryId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 2) || value.colorId != null) {
            enc.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.colorId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 3) || value.colorName != null) {
            enc.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.colorName)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 4) || value.combineText != null) {
            enc.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.combineText)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 5) || value.originalQuery != null) {
            enc.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.originalQuery)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 6) || value.popularSearchId != null) {
            enc.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.popularSearchId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 7) || value.popularSearchTypeId != null) {
            enc.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.popularSearchTypeId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 8) || value.productGroup != null) {
            enc.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.productGroup)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 9) || value.productGroupGenderId != null) {
            enc.encodeNullableSerializableElement(descriptor, 9, LongSerializer, value.productGroupGenderId)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 10) || value.productGroupType != null) {
            enc.encodeNullableSerializableElement(descriptor, 10, IntSerializer, value.productGroupType)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 11) || value.searchCount != null) {
            enc.encodeNullableSerializableElement(descriptor, 11, IntSerializer, value.searchCount)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 12) || value.status != null) {
            enc.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.status)
        }
        // Closes the structure opened by beginStructure, and must come after all element writes.
        enc.endStructure(descriptor)
    }
}
