/*
 * Converts BadgeTagDto to and from any kotlinx.serialization format, one field at a time, through
 * a fixed table of twelve named elements. The descriptor lists the element names in index order,
 * and serialize, deserialize and childSerializers all use those same indices, so all of them must
 * change together. Every element is optional and nullable: on output a null field is left out
 * unless the format asks for defaults, and on input an absent key leaves the field null. The
 * object holds no mutable state, so one instance serves every call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for the serializable type BadgeTagDto.
 */
@OptIn(InternalSerializationApi::class)
public object BadgeTagDtoSerializer : GeneratedSerializer<BadgeTagDto> {
    /**
     * Twelve elements are declared, one for each addElement call. The true flag marks each element
     * as optional, which is why deserialize never checks for missing keys. Passing this lets the
     * descriptor ask childSerializers for each element's type.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.BadgeTagDto", this, 12).also { serialDescriptor ->
        serialDescriptor.addElement("culture", true)
        // The position of each name fixes its index: badgeId is 1, mobileApp is 2, and so on up to
        // hasProductList at 11. Inserting a name shifts every later index in the other three
        // members.
        serialDescriptor.addElement("badgeId", true)
        serialDescriptor.addElement("mobileApp", true)
        // discountedPrice (3) and discountPrice (5) are separate keys, both decoded as Double,
        // while discountRate (4) between them is an Int.
        serialDescriptor.addElement("discountedPrice", true)
        serialDescriptor.addElement("discountRate", true)
        serialDescriptor.addElement("discountPrice", true)
        serialDescriptor.addElement("showDiscountedPrice", true)
        serialDescriptor.addElement("description", true)
        // The campaign dates are carried as plain strings, and no date parsing happens here.
        serialDescriptor.addElement("campaignStartDate", true)
        serialDescriptor.addElement("campaignEndDate", true)
        serialDescriptor.addElement("campaignId", true)
        serialDescriptor.addElement("hasProductList", true)
    }

    /**
     * Writes each non-null field under its element index inside one structure. beginStructure must
     * come before any element, and endStructure must come after the last one.
     */
    override fun serialize(encoder: Encoder, `value`: BadgeTagDto) {
        val elementOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // A field is written when it is non-null, or when shouldEncodeElementDefault reports that
        // the format wants default values. For example, with Json's encodeDefaults off a null
        // culture produces no culture key at all, while with it on the key is written as null.
        if (elementOutput.shouldEncodeElementDefault(descriptor, 0) || value.culture != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.culture)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 1) || value.badgeId != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.badgeId)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 2) || value.mobileApp != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.mobileApp)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 3) || value.discountedPrice != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 3, Double.serializer(), value.discountedPrice)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 4) || value.discountRate != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 4, Int.serializer(), value.discountRate)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 5) || value.discountPrice != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 5, Double.serializer(), value.discountPrice)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 6) || value.showDiscountedPrice != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), value.showDiscountedPrice)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 7) || value.description != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.description)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 8) || value.campaignStartDate != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.campaignStartDate)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 9) || value.campaignEndDate != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.campaignEndDate)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 10) || value.campaignId != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 10, Long.serializer(), value.campaignId)
        }
        if (elementOutput.shouldEncodeElementDefault(descriptor, 11) || value.hasProductList != null) {
            elementOutput.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.hasProductList)
        }
        // Closing the structure lets the format finish the object, such as by writing the closing
        // brace in Json.
        elementOutput.endStructure(descriptor)
    }

    /**
     * Reads elements in whatever order the input gives them and keeps each in a nullable local
     * until the structure ends. It then builds the BadgeTagDto in one constructor call.
     */
    override fun deserialize(decoder: Decoder): BadgeTagDto {
        // seen0 records which elements were read, with one bit per index. Reading culture and
        // badgeId sets bits 1 and 2, giving 3.
        var seen0 = 0
        var local0: String? = null
        var local1: Long? = null
        var local2: String? = null
        var local3: Double? = null
        var local4: Int? = null
        var local5: Double? = null
        var local6: Boolean? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: Long? = null
        var local11: Boolean? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        // decodeElementIndex returns the index of the next element, or -1 once the structure has
        // no more elements, which ends the loop.
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == -1) break
            when (index) {
                0 -> {
                    // The current local is passed as the previous value. An explicit null in the
                    // input stores null, the same result as a missing key.
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen0 = seen0 or 1
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), local1)
                    seen0 = seen0 or 2
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                    seen0 = seen0 or 4
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(descriptor, 3, Double.serializer(), local3)
                    seen0 = seen0 or 8
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(descriptor, 4, Int.serializer(), local4)
                    seen0 = seen0 or 16
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), local5)
                    seen0 = seen0 or 32
                }
                6 -> {
                    local6 = input.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), local6)
                    seen0 = seen0 or 64
                }
                7 -> {
                    local7 = input.decodeNullableSerializableElement(descriptor, 7, String.serializer(), local7)
                    seen0 = seen0 or 128
                }
                8 -> {
                    local8 = input.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                    seen0 = seen0 or 256
                }
                9 -> {
                    local9 = input.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
                    seen0 = seen0 or 512
                }
                10 -> {
                    local10 = input.decodeNullableSerializableElement(descriptor, 10, Long.serializer(), local10)
                    seen0 = seen0 or 1024
                }
                11 -> {
                    local11 = input.decodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), local11)
                    seen0 = seen0 or 2048
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop so the decoder can consume the end of the object
        // before the result is built.
        input.endStructure(descriptor)
        // Any element never seen keeps its initial null here, since all twelve elements are
        // optional.
        return BadgeTagDto(
            culture = local0,
            badgeId = local1,
            mobileApp = local2,
            discountedPrice = local3,
            discountRate = local4,
            discountPrice = local5,
            showDiscountedPrice = local6,
            description = local7,
            campaignStartDate = local8,
            campaignEndDate = local9,
            campaignId = local10,
            hasProductList = local11,
        )
    }

    /**
     * Returns one nullable serializer per element in index order. The entry at position i must
     * match the type used for index i in serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer().nullable, Long.serializer().nullable, String.serializer().nullable,
                    Double.serializer().nullable, Int.serializer().nullable, Double.serializer().nullable,
                    Boolean.serializer().nullable, String.serializer().nullable,
                    String.serializer().nullable, String.serializer().nullable,
                    Long.serializer().nullable, Boolean.serializer().nullable)}
