/*
 * Converts FavoriteDto to and from any kotlinx.serialization format as a ten-element structure.
 * deserialize reads elements in whatever order the decoder yields them. It stores each one in a
 * local, sets the matching mask bit, and then passes the mask and values to the FavoriteDto
 * constructor, which drops the unset fields. serialize walks the fields in index order and writes
 * each non-null one, and null ones too when the format asks for defaults. The descriptor order,
 * childSerializers, the bit positions and FavoriteDto's field checks must all agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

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
import kotlinx.serialization.internal.*
import product.dto.AmountInfoDto

@OptIn(InternalSerializationApi::class)
object FavoriteDtoSerializer : GeneratedSerializer<FavoriteDto> {
    /**
     * All ten elements are marked optional (second argument true), so a missing key is not an
     * error and just leaves its bit unset. The position of each addElement call is the index used
     * everywhere else in this object.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.FavoriteDto", this, 10).apply {
            addElement("isEditable", true)
            addElement("collectionName", true)
            addElement("totalOptionsCount", true)
            addElement("collectionId", true)
            addElement("collectionOptions", true)
            addElement("optionId", true)
            addElement("categoryName", true)
            addElement("priceStatus", true)
            addElement("imageUrl", true)
            addElement("amountInfo", true)
        }

    /**
     * Same order as the descriptor. Each serializer is wrapped in nullable because every element
     * may be null. Index 4 takes the list serializer from FavoriteDto.lazyChildSerializers, so the
     * first call here builds it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Boolean.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        FavoriteDto.lazyChildSerializers[4]!!.value.nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        Int.serializer().nullable,
        String.serializer().nullable,
        AmountInfoDto.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FavoriteDto {
        // Records which elements were decoded. Bit n is set after element n is read, even when its
        // value is null.
        var bitMask0 = 0
        var local0: Boolean? = null
        var local1: String? = null
        var local2: Int? = null
        var local3: String? = null
        var local4: MutableList<CollectionOptionDto?>? = null
        var local5: Long? = null
        var local6: String? = null
        var local7: Int? = null
        var local8: String? = null
        var local9: AmountInfoDto? = null
        // decodeStructure begins the structure, runs the block and then ends it, so the loop must
        // read until DECODE_DONE before the block returns.
        decoder.decodeStructure(descriptor) {
            var loopFlag = true
            while (loopFlag) {
                // Returns the index of the next element in the input. Indexes come in input order,
                // not necessarily 0 to 9.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        // The current local is passed as the previous value, so a repeated element
                        // is decoded against what was already read. The bit is set either way.
                        local0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    3 -> {
                        local3 = decodeNullableSerializableElement(descriptor, 3, String.serializer(), local3)
                        bitMask0 = bitMask0 or 0b1000
                    }
                    4 -> {
                        // Reads the option list with the lazily built list serializer. An explicit
                        // null stores null but still sets bit 4.
                        local4 = decodeNullableSerializableElement(descriptor, 4, FavoriteDto.lazyChildSerializers[4]!!.value, local4)
                        bitMask0 = bitMask0 or 0b10000
                    }
                    5 -> {
                        local5 = decodeNullableSerializableElement(descriptor, 5, Long.serializer(), local5)
                        bitMask0 = bitMask0 or 0b100000
                    }
                    6 -> {
                        local6 = decodeNullableSerializableElement(descriptor, 6, String.serializer(), local6)
                        bitMask0 = bitMask0 or 0b1000000
                    }
                    7 -> {
                        local7 = decodeNullableSerializableElement(descriptor, 7, Int.serializer(), local7)
                        bitMask0 = bitMask0 or 0b10000000
                    }
                    8 -> {
                        local8 = decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                        bitMask0 = bitMask0 or 0b100000000
                    }
                    9 -> {
                        local9 = decodeNullableSerializableElement(descriptor, 9, AmountInfoDto.serializer(), local9)
                        bitMask0 = bitMask0 or 0b1000000000
                    }
                    // DECODE_DONE ends the loop. Any index above 9 throws UnknownFieldException,
                    // which aborts decoding before any object is built.
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask goes first and the values follow in element order 0 to 9, matching
        // FavoriteDto's parameter list.
        return FavoriteDto(
            bitMask0,
            local0,
            local1,
            local2,
            local3,
            local4,
            local5,
            local6,
            local7,
            local8,
            local9,
        )
    }

    /**
     * Writes only what FavoriteDto kept. Fields that are null because their bit was unset are
     * skipped unless shouldEncodeElementDefault returns true, in which case an explicit null is
     * written. Output order always follows element order 0 to 9.
     */
    override fun serialize(encoder: Encoder, value: FavoriteDto) = encoder.encodeStructure(descriptor) {
        val tmp = value.isEditable
        // A non-null value is always written. A null one is written only when the format is set to
        // encode defaults for this element.
        if (shouldEncodeElementDefault(descriptor, 0) || tmp != null) {
            encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), tmp)
        }
        val tmp0 = value.collectionName
        if (shouldEncodeElementDefault(descriptor, 1) || tmp0 != null) {
            encodeNullableSerializableElement(descriptor, 1, String.serializer(), tmp0)
        }
        val tmp1 = value.totalOptionsCount
        if (shouldEncodeElementDefault(descriptor, 2) || tmp1 != null) {
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), tmp1)
        }
        val tmp2 = value.collectionId
        if (shouldEncodeElementDefault(descriptor, 3) || tmp2 != null) {
            encodeNullableSerializableElement(descriptor, 3, String.serializer(), tmp2)
        }
        val tmp3 = value.collectionOptions
        if (shouldEncodeElementDefault(descriptor, 4) || tmp3 != null) {
            // Uses the same lazy list serializer as deserialize, so both directions share one
            // serializer for the option list.
            encodeNullableSerializableElement(descriptor, 4, FavoriteDto.lazyChildSerializers[4]!!.value, tmp3)
        }
        val tmp4 = value.optionId
        if (shouldEncodeElementDefault(descriptor, 5) || tmp4 != null) {
            encodeNullableSerializableElement(descriptor, 5, Long.serializer(), tmp4)
        }
        val tmp5 = value.categoryName
        if (shouldEncodeElementDefault(descriptor, 6) || tmp5 != null) {
            encodeNullableSerializableElement(descriptor, 6, String.serializer(), tmp5)
        }
        val tmp6 = value.priceStatus
        if (shouldEncodeElementDefault(descriptor, 7) || tmp6 != null) {
            encodeNullableSerializableElement(descriptor, 7, Int.serializer(), tmp6)
        }
        val tmp7 = value.imageUrl
        if (shouldEncodeElementDefault(descriptor, 8) || tmp7 != null) {
            encodeNullableSerializableElement(descriptor, 8, String.serializer(), tmp7)
        }
        val tmp8 = value.amountInfo
        if (shouldEncodeElementDefault(descriptor, 9) || tmp8 != null) {
            // amountInfo is written with AmountInfoDto's own serializer, so its nested layout is
            // decided there.
            encodeNullableSerializableElement(descriptor, 9, AmountInfoDto.serializer(), tmp8)
        }
    }
}
