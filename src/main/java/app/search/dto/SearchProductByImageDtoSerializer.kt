/*
 * Converts SearchProductByImageDto to and from a structured format with kotlinx.serialization,
 * using eleven optional elements: status at index 0 and ten search fields at indices 1–10.
 * deserialize reads elements in whatever order the decoder reports them and records each one read
 * as bit (1 shl index) in seen. It then hands seen and the values to the DTO's bitmask
 * constructor, which turns every field not seen into null. serialize writes a field only when it
 * is non-null or the format asks for defaults. The products and filters list serializers come from
 * the DTO's shared lazyChildSerializers array, which all three methods index by element position.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.dto

import product.dto.ProductDto
import product.dto.FilterDto
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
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
 * UNCHECKED_CAST is suppressed because lazyChildSerializers holds untyped KSerializer<*> entries,
 * and slots 1 and 2 are cast to typed list strategies at each use.
 */
@Suppress("UNCHECKED_CAST")
@OptIn(InternalSerializationApi::class)
object SearchProductByImageDtoSerializer : GeneratedSerializer<SearchProductByImageDto> {
    /**
     * Exposes the descriptor built once in init. Element names and their order there define the
     * indices used by every when branch and encode call below.
     */
    override val descriptor: SerialDescriptor
        get() {
            return serialDescriptor
        }
    /**
     * Assigned exactly once, in init.
     */
    private val serialDescriptor: SerialDescriptor

    /**
     * Returns one serializer per element in descriptor order, each wrapped in nullable because
     * every field may be null. The array must stay aligned with the addElement calls in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading value on slots 1 and 2 creates the list serializers on first use. The !! relies
        // on those two slots being the only non-null entries needed here.
        val lazySerializers = SearchProductByImageDto.lazyChildSerializers
        val booleanSerializer: KSerializer<Boolean> = Boolean.serializer()
        val stringSerializer: KSerializer<String> = String.serializer()
        val kSerializerArr = arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            (lazySerializers[1]!!.value as KSerializer<List<ProductDto>>).nullable,
            (lazySerializers[2]!!.value as KSerializer<List<FilterDto>>).nullable,
            booleanSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            booleanSerializer.nullable
        )
        return kSerializerArr
    }

    /**
     * Decodes the structure in a loop: decodeElementIndex yields the index of the next element
     * present, or -1 when none remain. Fields may therefore arrive in any order or be absent.
     */
    override fun deserialize(decoder: Decoder): SearchProductByImageDto {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        val lazySerializers = SearchProductByImageDto.lazyChildSerializers
        // Every local starts as null, so a field the input never names stays null and its bit in
        // seen stays clear.
        var status: ResponseStatus? = null
        var products: List<ProductDto>? = null
        var filters: List<FilterDto>? = null
        var isDiscountedProducts: Boolean? = null
        var categoryTitle: String? = null
        var guidKey: String? = null
        var guidValue: String? = null
        var ct: String? = null
        var itemCount: Int? = null
        var quickFilterName: String? = null
        var similarProductFlag: Boolean? = null
        // Bit n (value 1 shl n) is set once element n has been read. For example, input holding
        // only products and itemCount ends with seen = 2 or 256 = 258.
        var seen = 0
        var reading = true
        while (reading) {
            // The decoder returns -1 at the end of the structure, 0–10 for known elements, and
            // anything else falls to the else branch.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)) {
                -1 -> {
                    reading = false
                }

                // The current value is passed as previousValue, which the library may use when the
                // same element appears more than once.
                0 -> {
                    status =
                        beginStructure.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            ResponseStatusSerializer,
                            status
                        )
                    // Bit 1 marks status. The DTO forwards seen and status unchanged to
                    // BaseResponse.
                    seen = 1 or seen
                }

                // Slot 1 of lazyChildSerializers supplies the List<ProductDto> serializer. A null
                // slot would fail at the !!.
                1 -> {
                    products = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        lazySerializers[1]!!.value as DeserializationStrategy<List<ProductDto>>,
                        products
                    )
                    // 2 = 1 shl 1, matching the 0x2 check the DTO applies to products.
                    seen = 2 or seen
                }

                2 -> {
                    filters = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        lazySerializers[2]!!.value as DeserializationStrategy<List<FilterDto>>,
                        filters
                    )
                    // 4 = 1 shl 2, matching the DTO's 0x4 check for filters.
                    seen = 4 or seen
                }

                3 -> {
                    isDiscountedProducts = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        Boolean.serializer(),
                        isDiscountedProducts
                    )
                    // 8 = 1 shl 3, matching the 0x8 check for isDiscountedProducts. Elements 4–10
                    // follow the same pattern, doubling the bit each time.
                    seen = 8 or seen
                }

                4 -> {
                    categoryTitle = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        String.serializer(),
                        categoryTitle
                    )
                    seen = 16 or seen
                }

                5 -> {
                    guidKey = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        String.serializer(),
                        guidKey
                    )
                    seen = 32 or seen
                }

                6 -> {
                    guidValue = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        6,
                        String.serializer(),
                        guidValue
                    )
                    seen = 64 or seen
                }

                7 -> {
                    ct = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        7,
                        String.serializer(),
                        ct
                    )
                    seen = 128 or seen
                }

                8 -> {
                    itemCount = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        8,
                        Int.serializer(),
                        itemCount
                    )
                    // 256 = 1 shl 8, so the DTO keeps itemCount only when this branch ran. An
                    // element read as null still sets the bit and yields null.
                    seen = 256 or seen
                }

                9 -> {
                    quickFilterName = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        9,
                        String.serializer(),
                        quickFilterName
                    )
                    seen = 512 or seen
                }

                10 -> {
                    similarProductFlag = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        10,
                        Boolean.serializer(),
                        similarProductFlag
                    )
                    // 1024 = 1 shl 10 is the highest bit, so a full read gives seen = 2047.
                    seen = 1024 or seen
                }

                else -> {
                    // Any index outside 0–10 means the decoder reported an element this when does
                    // not know, and decoding stops with UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            }
        }
        // Closes the structure opened at the start. It runs only after -1 was returned, so each
        // element the decoder reported has been consumed.
        beginStructure.endStructure(serialDesc)

        // The bitmask constructor nulls each field whose bit is unset, so both the value read and
        // its bit in seen decide the result.
        return SearchProductByImageDto(
            seen,
            status,
            products,
            filters,
            isDiscountedProducts,
            categoryTitle,
            guidKey,
            guidValue,
            ct,
            itemCount,
            quickFilterName,
            similarProductFlag
        )
    }

    /**
     * Writes elements 1–10 in ascending index order. Each element is written only when its value
     * is non-null or shouldEncodeElementDefault returns true for it.
     */
    override fun serialize(encoder: Encoder, value: SearchProductByImageDto) {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Index 0 (status) is not written in this method. The call to BaseResponse.write$Self on
        // the same encoder and descriptor comes before indices 1 and up.
        BaseResponse.`write$Self`(value, beginStructure, serialDesc)
        val lazySerializers = SearchProductByImageDto.lazyChildSerializers
        // Products is optional in the descriptor, so a null list is left out unless defaults are
        // requested. When defaults are requested, null itself is written through the nullable
        // path.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.products != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                lazySerializers[1]!!.value as SerializationStrategy<List<ProductDto>>,
                value.products
            )
        }
        // Same rule for filters, using slot 2 of lazyChildSerializers.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.filters != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                lazySerializers[2]!!.value as SerializationStrategy<List<FilterDto>>,
                value.filters
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.isDiscountedProducts != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                3,
                Boolean.serializer(),
                value.isDiscountedProducts
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.categoryTitle != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                4,
                String.serializer(),
                value.categoryTitle
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || value.guidKey != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                5,
                String.serializer(),
                value.guidKey
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || value.guidValue != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                6,
                String.serializer(),
                value.guidValue
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || value.ct != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                7,
                String.serializer(),
                value.ct
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 8) || value.itemCount != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                8,
                Int.serializer(),
                value.itemCount
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 9) || value.quickFilterName != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                9,
                String.serializer(),
                value.quickFilterName
            )
        }
        // The last element, index 10. Decoding output that omitted it gives a seen without bit
        // 1024 and a null similarProductFlag, the same value that was skipped.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 10) || value.similarProductFlag != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                10,
                Boolean.serializer(),
                value.similarProductFlag
            )
        }
        // Must follow all element writes so the encoder can finish the structure.
        beginStructure.endStructure(serialDesc)
    }

    /**
     * Builds the descriptor with the serial name string and 11 elements. Each addElement call
     * takes the next index, so this order fixes indices 0–10 for every method above.
     */
    init {
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.search.SearchProductByImageDto",
            this,
            11
        )
        // The true argument marks each element optional. That is why input missing any field is
        // accepted instead of raising a missing-field error.
        generatedSerialDescriptor.addElement("status", true)
        generatedSerialDescriptor.addElement("products", true)
        generatedSerialDescriptor.addElement("filters", true)
        generatedSerialDescriptor.addElement("isDiscountedProducts", true)
        generatedSerialDescriptor.addElement("categoryTitle", true)
        generatedSerialDescriptor.addElement("guidKey", true)
        generatedSerialDescriptor.addElement("guidValue", true)
        generatedSerialDescriptor.addElement("ct", true)
        generatedSerialDescriptor.addElement("itemCount", true)
        generatedSerialDescriptor.addElement("quickFilterName", true)
        generatedSerialDescriptor.addElement("similarProductFlag", true)
        serialDescriptor = generatedSerialDescriptor
    }
}
