/*
 * Encodes and decodes ProductGroupPage as a structure of sixteen optional nullable elements,
 * indexed 0 to 15 in constructor order. The descriptor, childSerializers, deserialize and
 * serialize all rely on that one index order. The lookList element at index 6 takes its serializer
 * from the slot-6 lazy entry in ProductGroupPage.serializers rather than building one here. The
 * nested format at index 9 is handed to ProductGroupPageFormatSerializer, so a page decodes its
 * format through that object's own loop. Changing a field therefore means editing all four members
 * and the companion array together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.combinelist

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
@Suppress("UNCHECKED_CAST")
object ProductGroupPageSerializer : GeneratedSerializer<ProductGroupPage> {
    /**
     * This must stay declared above descriptor, because property initializers run in order and the
     * descriptor block calls childSerializers, which reads this field. Placed below, it would
     * still be null there, and building the descriptor would fail with a NullPointerException.
     */
    private val defaultSerializers = ProductGroupPage.serializers

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.combineList.ProductGroupPage") {
        val children = childSerializers()
        element("applicationID", children[0].descriptor, isOptional = true)
        element("description", children[1].descriptor, isOptional = true)
        element("endDate", children[2].descriptor, isOptional = true)
        element("genderID", children[3].descriptor, isOptional = true)
        element("keywords", children[4].descriptor, isOptional = true)
        element("languageID", children[5].descriptor, isOptional = true)
        element("lookList", children[6].descriptor, isOptional = true)
        element("navigationText", children[7].descriptor, isOptional = true)
        element("productGroupID", children[8].descriptor, isOptional = true)
        element("productGroupPageFormat", children[9].descriptor, isOptional = true)
        element("productGroupPageFormatID", children[10].descriptor, isOptional = true)
        element("productGroupPageID", children[11].descriptor, isOptional = true)
        element("productGroupPageStatusID", children[12].descriptor, isOptional = true)
        element("startDate", children[13].descriptor, isOptional = true)
        element("title", children[14].descriptor, isOptional = true)
        element("viewKey", children[15].descriptor, isOptional = true)
    }

    /**
     * Returns a new array on every call, wrapping each element serializer in nullable so that an
     * explicit null in the input is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 6 forces the lazy list serializer on first call. The !! fails with a
        // NullPointerException if that slot in ProductGroupPage.serializers is ever left null.
        return arrayOf(
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            (defaultSerializers[6]!!.value as KSerializer<List<LookList?>>).nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            ProductGroupPageFormatSerializer.nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Keeps one local per element, fills them as the decoder names indices, and builds the page
     * once the end marker arrives. For example, input
     * {"title":"Sale","productGroupID":7,"lookList":null} yields indices 14, 8 and 6. So value15 =
     * "Sale", value9 = 7, value7 stays null, and the other thirteen constructor arguments are
     * null.
     */
    override fun deserialize(decoder: Decoder): ProductGroupPage {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        val serialDefaultSerializers = defaultSerializers
        // Each local starts at null, which is also the constructor default. A key missing from the
        // input and a key given as null therefore produce the same page.
        var value: Long? = null
        var value2: String? = null
        var value3: String? = null
        var value4: Long? = null
        var value5: String? = null
        var value6: Long? = null
        var value7: List<LookList?>? = null
        var value8: String? = null
        var value9: Long? = null
        var value10: ProductGroupPageFormat? = null
        var value11: Long? = null
        var value12: Long? = null
        var value13: Long? = null
        var value14: String? = null
        var value15: String? = null
        var value16: String? = null
        var z = true
        // The -1 marker stops the loop, and any index outside 0 to 15 ends in
        // UnknownFieldException.
        while (z) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> z = false
                0 -> {
                    // The previous value is passed along, so if a key appears twice, the later
                    // occurrence is what ends up in the page.
                    value = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, Long.serializer(), value)
                }
                1 -> {
                    value2 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), value2)
                }
                2 -> {
                    value3 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, String.serializer(), value3)
                }
                3 -> {
                    value4 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 3, Long.serializer(), value4)
                }
                4 -> {
                    value5 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), value5)
                }
                5 -> {
                    value6 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 5, Long.serializer(), value6)
                }
                6 -> {
                    // The cast is unchecked: slot 6 holds the list serializer of the looks.
                    value7 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 6, serialDefaultSerializers[6]!!.value as KSerializer<List<LookList?>>, value7)
                }
                7 -> {
                    value8 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 7, String.serializer(), value8)
                }
                8 -> {
                    value9 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 8, Long.serializer(), value9)
                }
                9 -> {
                    // Hands the nested object to ProductGroupPageFormatSerializer. The nullable
                    // decode handles an explicit null itself, so the non-null serializer is enough
                    // here.
                    value10 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 9, ProductGroupPageFormatSerializer, value10)
                }
                10 -> {
                    value11 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 10, Long.serializer(), value11)
                }
                11 -> {
                    value12 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 11, Long.serializer(), value12)
                }
                12 -> {
                    value13 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 12, Long.serializer(), value13)
                }
                13 -> {
                    value14 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 13, String.serializer(), value14)
                }
                14 -> {
                    value15 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 14, String.serializer(), value15)
                }
                15 -> {
                    value16 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 15, String.serializer(), value16)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure consumes the end of the structure (the closing brace in JSON), so decoding
        // of any enclosing object resumes at the right place.
        compositeDecoder.endStructure(serialDesc)
        // Arguments are passed by position, so their order must match the constructor's parameter
        // order exactly.
        return ProductGroupPage(value, value2, value3, value4, value5, value6, value7, value8, value9, value10, value11, value12, value13, value14, value15, value16)
    }

    /**
     * Writes elements in index order, each guarded by the same test: a non-null field is always
     * written, and a null one only when shouldEncodeElementDefault is true for that index. With
     * kotlinx Json and encodeDefaults off, a page whose only non-null fields are productGroupID 7
     * and title "Sale" encodes to {"productGroupID":7,"title":"Sale"}.
     */
    override fun serialize(encoder: Encoder, value: ProductGroupPage) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val serialDefaultSerializers = defaultSerializers
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.applicationID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, Long.serializer(), value.applicationID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), value.description)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.endDate != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), value.endDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.genderID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, Long.serializer(), value.genderID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.keywords != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.keywords)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 5) || value.languageID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 5, Long.serializer(), value.languageID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 6) || value.lookList != null) {
            // Uses the same slot-6 list serializer as decoding.
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 6, serialDefaultSerializers[6]!!.value as KSerializer<List<LookList?>>, value.lookList)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 7) || value.navigationText != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.navigationText)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 8) || value.productGroupID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 8, Long.serializer(), value.productGroupID)
        }
        // A non-null format is written as a nested structure by ProductGroupPageFormatSerializer,
        // which applies the same null-skipping rule to its own five fields.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 9) || value.productGroupPageFormat != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 9, ProductGroupPageFormatSerializer, value.productGroupPageFormat)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 10) || value.productGroupPageFormatID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 10, Long.serializer(), value.productGroupPageFormatID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 11) || value.productGroupPageID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 11, Long.serializer(), value.productGroupPageID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 12) || value.productGroupPageStatusID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 12, Long.serializer(), value.productGroupPageStatusID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 13) || value.startDate != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 13, String.serializer(), value.startDate)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 14) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 14, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 15) || value.viewKey != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 15, String.serializer(), value.viewKey)
        }
        // Closes the structure opened by beginStructure; without it the encoded object is left
        // unterminated.
        compositeEncoder.endStructure(serialDesc)
    }
}
