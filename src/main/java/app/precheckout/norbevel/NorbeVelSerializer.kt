/*
 * Reads and writes NorbeVelDto through kotlinx.serialization as five optional, nullable elements.
 * The count uses Int.serializer() directly. The four lists use the lazily built serializers in
 * NorbeVelDto.childSerializers, so childSerializers(), deserialize and serialize share the same
 * instances. Decoding keeps raw List<*> values per element index and casts them only when it
 * builds the DTO. Encoding writes an element when it is non-null or when the format wants it
 * written as a default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.norbevel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import product.dto.ProductDto
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Element indices 0 to 4 must stay aligned with NorbeVelDto.childSerializers and with the
 * constructor argument order.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object NorbeVelSerializer : GeneratedSerializer<NorbeVelDto> {
    /**
     * Every element is flagged optional, so the input may omit any key, and an omitted key leaves
     * the matching constructor argument null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.lcw.feature.precheckout.data.model.norbeVel.NorbeVelDto",
                this,
                5
            )
            .apply {
                addElement("itemCount", true)
                addElement("optionIds", true)
                addElement("filters", true)
                addElement("items", true)
                addElement("favouriteProducts", true)
            }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Reading value forces each lazy. Index 0 of that array is null, so only indices 1 to 4
        // are dereferenced with !!, and element 0 takes Int.serializer() directly.
        val childSerializers = NorbeVelDto.childSerializers
        // The nullable wrapper makes each element accept a null value in the input instead of
        // failing.
        return arrayOf(
            Int.serializer().nullable,
            (childSerializers[1]!!.value as KSerializer<Any>).nullable,
            (childSerializers[2]!!.value as KSerializer<Any>).nullable,
            (childSerializers[3]!!.value as KSerializer<Any>).nullable,
            (childSerializers[4]!!.value as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): NorbeVelDto {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        // Read once per call. Each lazy builds its list serializer on first use and returns the
        // same one afterwards.
        val childSerializers = NorbeVelDto.childSerializers
        var bitMask = 0
        var keepDecoding: Boolean
        var decoding = true
        var itemCount: Int? = null
        var optionIds: List<*>? = null
        var filters: List<*>? = null
        var items: List<*>? = null
        var favouriteProducts: List<*>? = null

        // keepDecoding is set on each pass: true after any element branch, false when
        // decodeElementIndex returns -1. decoding copies it at the end of the pass, so the loop
        // stops right after the end signal. An unexpected index throws UnknownFieldException
        // before that copy.
        loop@ while (decoding) {
            val index = beginStructure.decodeElementIndex(serialDesc)
            if (index != -1) {
                when (index) {
                    0 -> {
                        keepDecoding = true
                        itemCount =
                            beginStructure.decodeNullableSerializableElement(
                                    serialDesc,
                                    0,
                                    Int.serializer(),
                                    itemCount
                                ) as Int?
                        bitMask = bitMask or 1
                    }

                    // The list serializer builds the whole list. A null in the input yields a null
                    // list, not an empty one, and the value stays List<*> until construction.
                    1 -> {
                        keepDecoding = true
                        optionIds =
                            beginStructure.decodeNullableSerializableElement(
                                    serialDesc,
                                    1,
                                    childSerializers[1]!!.value,
                                    optionIds
                                ) as List<*>?
                        bitMask = bitMask or 2
                    }

                    2 -> {
                        keepDecoding = true
                        filters =
                            beginStructure.decodeNullableSerializableElement(
                                    serialDesc,
                                    2,
                                    childSerializers[2]!!.value,
                                    filters
                                ) as List<*>?
                        bitMask = bitMask or 4
                    }

                    3 -> {
                        keepDecoding = true
                        items =
                            beginStructure.decodeNullableSerializableElement(
                                    serialDesc,
                                    3,
                                    childSerializers[3]!!.value,
                                    items
                                ) as List<*>?
                        bitMask = bitMask or 8
                    }

                    4 -> {
                        keepDecoding = true
                        favouriteProducts =
                            beginStructure.decodeNullableSerializableElement(
                                    serialDesc,
                                    4,
                                    childSerializers[4]!!.value,
                                    favouriteProducts
                                ) as List<*>?
                        bitMask = bitMask or 16
                    }

                    else -> {
                        throw UnknownFieldException(index)
                    }
                }
            } else {
                keepDecoding = false
            }

            decoding = keepDecoding
        }

        // Closes the structure opened by beginStructure. It comes only after every element has
        // been read.
        beginStructure.endStructure(serialDesc)
        // The element types come from the child serializers.
        @Suppress("UNCHECKED_CAST")
        return NorbeVelDto(
            itemCount,
            optionIds as List<Long>?,
            filters as List<NorbeVelFiltersDto>?,
            items as List<ProductDto>?,
            favouriteProducts as List<ProductDto>?
        )
    }

    /**
     * The casts to SerializationStrategy<List<*>> let the typed list serializers take the DTO's
     * list values. They are unchecked because generic types are erased at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: NorbeVelDto) {
        val serialDesc = descriptor
        val output: CompositeEncoder = encoder.beginStructure(serialDesc)
        val childSerializers = NorbeVelDto.childSerializers
        // Mirrors the optional keys on the decode side: a field is written when non-null, or when
        // shouldEncodeElementDefault is true, which for Json follows encodeDefaults. With defaults
        // off, NorbeVelDto(3, null, null, listOf(p), null) writes only itemCount and items.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.itemCount != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                Int.serializer(),
                value.itemCount,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.optionIds != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                childSerializers[1]!!.value as SerializationStrategy<List<*>>,
                value.optionIds,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.filters != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                2,
                childSerializers[2]!!.value as SerializationStrategy<List<*>>,
                value.filters,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.items != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                3,
                childSerializers[3]!!.value as SerializationStrategy<List<*>>,
                value.items,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.favouriteProducts != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                4,
                childSerializers[4]!!.value as SerializationStrategy<List<*>>,
                value.favouriteProducts,
            )
        }

        output.endStructure(serialDesc)
    }
}
