/*
 * Converts HeightDto to and from a serialized form through kotlinx.serialization's structure
 * encoder and decoder, using a fixed 14-element descriptor. The descriptor built in init fixes
 * each element's name and index, and childSerializers, the when branches of deserialize and the
 * writes in serialize all refer to elements by those same indices. Decoding gathers each element
 * into a local and builds HeightDto after endStructure. Encoding writes only entries that are
 * non-null or that the format asks to keep. The suppressions here and the opt-in below let the
 * file use kotlinx.serialization's internal descriptor and serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder

@OptIn(InternalSerializationApi::class)
object HeightDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<HeightDto> {
    /**
     * Assigned once in init. Every encode and decode call reads this instance, so its element
     * indices are the contract for the whole object.
     */
    override val descriptor: SerialDescriptor

    init {
        // Must equal the number of addElement calls below and the size of the childSerializers
        // array, because elements are looked up by index.
        val elementsCount: Int = 14
        // The first argument is the serial name the descriptor reports. Passing this lets the
        // descriptor take its child element descriptors from childSerializers.
        descriptor = kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.HeightDto", this, elementsCount).apply {
            // The second argument marks each element as optional. Input that lacks any of these
            // keys still decodes, and the matching field stays null. Indices run from 0 for
            // displayOrder to 13 for subValueHeight.
            addElement("displayOrder", true)
            addElement("isExist", true)
            addElement("productId", true)
            addElement("sizeId", true)
            addElement("stock", true)
            addElement("totalStock", true)
            addElement("urunId", true)
            addElement("value", true)
            addElement("heightValue", true)
            addElement("pomValue", true)
            // amountInfo (index 10) and subValueHeight (index 13) are filled from the properties
            // amountInfoDto and subHeightValue, so here the serial names differ from the Kotlin
            // names.
            addElement("amountInfo", true)
            addElement("hasSizeBasedCampaign", true)
            addElement("badges", true)
            addElement("subValueHeight", true)
        }
    }

    /**
     * Holds one serializer per element, in descriptor index order. Each is nullable to match the
     * nullable values decoded below. Element 10 uses AmountInfoDtoSerializer directly, so changing
     * that object changes how amountInfo is read and written here.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.Companion.serializer().nullable,
        Boolean.Companion.serializer().nullable,
        Long.Companion.serializer().nullable,
        Long.Companion.serializer().nullable,
        Int.Companion.serializer().nullable,
        Int.Companion.serializer().nullable,
        Long.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        String.Companion.serializer().nullable,
        AmountInfoDtoSerializer.nullable,
        Boolean.Companion.serializer().nullable,
        ListSerializer(BadgeTagDto.serializer()).nullable,
        String.Companion.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): HeightDto {
        val descriptor: SerialDescriptor = this.descriptor
        // Must be paired with endStructure after the loop. The returned decoder yields element
        // indices one at a time in input order, not descriptor order.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0: Int = 0
        // Every local starts as null, so any element the input omits reaches the HeightDto
        // constructor as null.
        var local0: Int? = null
        var local1: Boolean? = null
        var local2: Long? = null
        var local3: Long? = null
        var local4: Int? = null
        var local5: Int? = null
        var local6: Long? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: AmountInfoDto? = null
        var local11: Boolean? = null
        var local12: List<BadgeTagDto>? = null
        var local13: String? = null
        run {
            var endOfInputReached: Boolean = false
            while (!endOfInputReached) {
                // Returns the descriptor index of the next key, or -1 when the structure has no
                // more elements.
                val decodeIndex: Int = compositeDecoder.decodeElementIndex(descriptor)
                // Any index other than -1 or 0 through 13 falls to the else branch and throws
                // UnknownFieldException, which ends the whole decode.
                when (decodeIndex) {
                    -1 -> endOfInputReached = true
                    0 -> {
                        // The current local is passed as the previous value. If a key repeats, the
                        // later decode result replaces the earlier one.
                        local0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, Int.Companion.serializer(), local0) as Int?
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        local1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Boolean.Companion.serializer(), local1) as Boolean?
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        local2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, Long.Companion.serializer(), local2) as Long?
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        local3 = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, Long.Companion.serializer(), local3) as Long?
                        bitMask0 = bitMask0 or 8
                    }
                    4 -> {
                        local4 = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, Int.Companion.serializer(), local4) as Int?
                        bitMask0 = bitMask0 or 16
                    }
                    5 -> {
                        local5 = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, Int.Companion.serializer(), local5) as Int?
                        bitMask0 = bitMask0 or 32
                    }
                    6 -> {
                        local6 = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, Long.Companion.serializer(), local6) as Long?
                        bitMask0 = bitMask0 or 64
                    }
                    7 -> {
                        local7 = compositeDecoder.decodeNullableSerializableElement(descriptor, 7, String.Companion.serializer(), local7) as String?
                        bitMask0 = bitMask0 or 128
                    }
                    8 -> {
                        local8 = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.Companion.serializer(), local8) as String?
                        bitMask0 = bitMask0 or 256
                    }
                    9 -> {
                        local9 = compositeDecoder.decodeNullableSerializableElement(descriptor, 9, String.Companion.serializer(), local9) as String?
                        bitMask0 = bitMask0 or 512
                    }
                    10 -> {
                        local10 = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, AmountInfoDtoSerializer, local10) as AmountInfoDto?
                        bitMask0 = bitMask0 or 1024
                    }
                    11 -> {
                        local11 = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, Boolean.Companion.serializer(), local11) as Boolean?
                        bitMask0 = bitMask0 or 2048
                    }
                    12 -> {
                        // Decodes the whole badges array through ListSerializer. A null in the
                        // input yields a null list, not an empty one.
                        local12 = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, ListSerializer(BadgeTagDto.serializer()), local12) as List<BadgeTagDto>?
                        bitMask0 = bitMask0 or 4096
                    }
                    13 -> {
                        local13 = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, String.Companion.serializer(), local13) as String?
                        bitMask0 = bitMask0 or 8192
                    }
                    else -> throw UnknownFieldException(decodeIndex)
                }
            }
        }
        // Runs only after -1 has been seen, which closes the structure that beginStructure opened.
        compositeDecoder.endStructure(descriptor)
        // Arguments are passed by position in descriptor order, so HeightDto's constructor must
        // take its 14 parameters in that same order and type. For example, the value decoded at
        // index 4 (stock) becomes the fifth argument.
        return HeightDto(local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12, local13)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: HeightDto) {
        val descriptor1: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor1)
        // Collects the property values in element index order. Each index used on this list below
        // must match the descriptor index passed with it.
        val elementIsNotNull: List<Any?> = listOf(value.displayOrder, value.isExist, value.productId, value.sizeId, value.stock, value.totalStock, value.urunId, value.value, value.heightValue, value.pomValue, value.amountInfoDto, value.hasSizeBasedCampaign, value.badges, value.subHeightValue)
        // An element is written when it is non-null or when shouldEncodeElementDefault returns
        // true for it. For example, if only stock is set to 5 and defaults are not requested, only
        // index 4 is written, which gives a single stock entry.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 0) || elementIsNotNull[0] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 0, Int.Companion.serializer(), elementIsNotNull[0] as Int?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 1) || elementIsNotNull[1] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 1, Boolean.Companion.serializer(), elementIsNotNull[1] as Boolean?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 2) || elementIsNotNull[2] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 2, Long.Companion.serializer(), elementIsNotNull[2] as Long?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 3) || elementIsNotNull[3] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 3, Long.Companion.serializer(), elementIsNotNull[3] as Long?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 4) || elementIsNotNull[4] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 4, Int.Companion.serializer(), elementIsNotNull[4] as Int?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 5) || elementIsNotNull[5] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 5, Int.Companion.serializer(), elementIsNotNull[5] as Int?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 6) || elementIsNotNull[6] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 6, Long.Companion.serializer(), elementIsNotNull[6] as Long?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 7) || elementIsNotNull[7] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 7, String.Companion.serializer(), elementIsNotNull[7] as String?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 8) || elementIsNotNull[8] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 8, String.Companion.serializer(), elementIsNotNull[8] as String?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 9) || elementIsNotNull[9] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 9, String.Companion.serializer(), elementIsNotNull[9] as String?)
        // amountInfo is written with AmountInfoDtoSerializer, the same serializer used to read
        // index 10.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 10) || elementIsNotNull[10] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 10, AmountInfoDtoSerializer, elementIsNotNull[10] as AmountInfoDto?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 11) || elementIsNotNull[11] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 11, Boolean.Companion.serializer(), elementIsNotNull[11] as Boolean?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 12) || elementIsNotNull[12] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 12, ListSerializer(BadgeTagDto.serializer()), elementIsNotNull[12] as List<BadgeTagDto>?)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor1, 13) || elementIsNotNull[13] != null) compositeEncoder.encodeNullableSerializableElement(descriptor1, 13, String.Companion.serializer(), elementIsNotNull[13] as String?)
        // Closes the structure even when every element was skipped, which gives an empty object.
        compositeEncoder.endStructure(descriptor1)
    }
}
