/*
 * Serializer for FavoriteProductsDto that maps three properties to different wire keys:
 * optionIdList to optionIds, productList to items, and sortingOptionList to sortingOptions. The
 * three list elements go through the lazy serializers in FavoriteProductsDto.serializers, picked
 * by the same index as the descriptor element, while the scalar elements use built-in serializers.
 * The descriptor order, childSerializers, the decode branches and the encode blocks all depend on
 * the same index 0 to 5 for each field. A missing or null key leaves its field null, and null
 * fields are left out of the output unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FavoriteProductsDtoSerializer : GeneratedSerializer<FavoriteProductsDto> {
    /**
     * Indexes 1 to 3 read the companion's lazies with !!, which works because those slots are
     * non-null. Slots 0, 4 and 5 are null and must not be read this way.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Int.serializer().nullable,
            (FavoriteProductsDto.serializers[1]!!.value as KSerializer<List<*>>).nullable,
            (FavoriteProductsDto.serializers[2]!!.value as KSerializer<ArrayList<*>>).nullable,
            (FavoriteProductsDto.serializers[3]!!.value as KSerializer<List<*>>).nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable,
        )
    }

    /**
     * The serial name is a fixed string that does not depend on the Kotlin package. The count 6
     * must match the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.favorite.FavoriteProductsDto",
        this,
        6
    ).apply {
        addElement("itemCount", isOptional = true)

        // The wire key optionIds fills optionIdList. Renaming this string changes the JSON key,
        // not the property.
        addElement("optionIds", isOptional = true)

        // The wire key items fills productList.
        addElement("items", isOptional = true)

        // The wire key sortingOptions fills sortingOptionList, whose elements use
        // FavoriteListSortItemDto's companion serializer.
        addElement("sortingOptions", isOptional = true)

        addElement("isItemsStillExist", isOptional = true)

        addElement("searchText", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): FavoriteProductsDto {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            var itemCount: Int? = null

            var optionIdList: List<*>? = null

            var productList: ArrayList<*>? = null

            var sortingOptionList: List<*>? = null

            var isItemsStillExist: Boolean? = null

            var searchText: String? = null

            // Holds the companion array. Each lazy list serializer is built on its first .value
            // access, either here or earlier in childSerializers.
            val serializers = FavoriteProductsDto.serializers

            // Keys may arrive in any order, and a repeated index replaces the earlier value.
            while (true) {
                val index = decodeElementIndex(descriptor)

                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    itemCount =
                        decodeNullableSerializableElement(descriptor, index,
                            Int.serializer(), itemCount)
                } else if (index == 1) {
                    optionIdList = decodeNullableSerializableElement(descriptor,
                        index,
                        serializers[1]!!.value as KSerializer<List<*>>, optionIdList)
                } else if (index == 2) {
                    // Decoded with ListSerializer(FavoriteGoodsDto.serializer()) from slot 2, cast
                    // to the ArrayList type of productList.
                    productList =
                        decodeNullableSerializableElement(descriptor, index,
                            serializers[2]!!.value as KSerializer<ArrayList<*>>,
                            productList)
                } else if (index == 3) {
                    sortingOptionList =
                        decodeNullableSerializableElement(descriptor, index,
                            serializers[3]!!.value as KSerializer<List<*>>,
                            sortingOptionList)
                } else if (index == 4) {
                    isItemsStillExist =
                        decodeNullableSerializableElement(descriptor, index,
                            Boolean.serializer(), isItemsStillExist)
                } else if (index == 5) {
                    searchText =
                        decodeNullableSerializableElement(descriptor, index,
                            String.serializer(), searchText)
                } else {
                    // Any index outside 0 to 5 ends decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
            FavoriteProductsDto(
                itemCount = itemCount,
                optionIdList = optionIdList,
                productList = productList,
                sortingOptionList = sortingOptionList,
                isItemsStillExist = isItemsStillExist,
                searchText = searchText
            )
        }
    }

    /**
     * List fields reuse the same lazy serializers as decoding, so both directions agree on element
     * types.
     */
    override fun serialize(encoder: Encoder, value: FavoriteProductsDto) {
        val descriptor = descriptor

        val serializers = FavoriteProductsDto.serializers

        encoder.encodeStructure(descriptor) {
            // Null fields are omitted unless shouldEncodeElementDefault asks for defaults. For
            // example, itemCount = 3 with every other field null writes only itemCount.
            if (shouldEncodeElementDefault(descriptor, 0) || value.itemCount != null) {
                encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.itemCount)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.optionIdList != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    1,
                    serializers[1]!!.value as KSerializer<List<*>>,
                    value.optionIdList
                )
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.productList != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    2,
                    serializers[2]!!.value as KSerializer<ArrayList<*>>,
                    value.productList
                )
            }

            if (shouldEncodeElementDefault(descriptor, 3) || value.sortingOptionList != null) {
                encodeNullableSerializableElement(
                    descriptor,
                    3,
                    serializers[3]!!.value as KSerializer<List<*>>,
                    value.sortingOptionList
                )
            }

            if (shouldEncodeElementDefault(descriptor, 4) || value.isItemsStillExist != null) {
                encodeNullableSerializableElement(descriptor,
                    4,
                    Boolean.serializer(),
                    value.isItemsStillExist)
            }

            if (shouldEncodeElementDefault(descriptor, 5) || value.searchText != null) {
                encodeNullableSerializableElement(descriptor,
                    5,
                    String.serializer(),
                    value.searchText)
            }
        }
    }
}
