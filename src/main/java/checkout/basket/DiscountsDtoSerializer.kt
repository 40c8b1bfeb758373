/*
 * Reads and writes DiscountsDto as a kotlinx.serialization structure of eighteen elements. The
 * descriptor fixes each element's name and index, childSerializers gives the matching nullable
 * serializer at the same index, and deserialize and serialize both work by those indices. Decoding
 * loops over the indices the format reports, fills one nullable local per element and builds the
 * DTO once the format signals the end. Encoding writes each element that is non-null, or every
 * element when the format asks for defaults. The suppressions let the file use library
 * declarations the compiler would otherwise report as not visible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are
 * marked with InternalSerializationApi.
 */
@OptIn(InternalSerializationApi::class)
object DiscountsDtoSerializer : GeneratedSerializer<DiscountsDto> {
    /**
     * Passing this as the owning serializer lets the descriptor get element descriptors from
     * childSerializers. The count 18 must equal the number of addElement calls, and the call order
     * sets each element's index everywhere in this object.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.DiscountsDto", this, 18).apply {
            // The true flag marks the element optional, so input may leave it out without a
            // missing-field error; all eighteen elements are added this way.
            addElement("ownerId", true)
            addElement("discountAmount", true)
            addElement("description", true)
            addElement("discountId", true)
            addElement("discountType", true)
            addElement("status", true)
            addElement("campaignProcessorId", true)
            addElement("discountCode", true)
            addElement("discountSourceId", true)
            addElement("trackingId", true)
            addElement("campaignEngine", true)
            addElement("sellerId", true)
            // Index 12 is a Long amount, while the other amounts at indices 1, 15 and 16 are
            // Doubles.
            addElement("lcwCostAmount", true)
            addElement("sellerCostAmount", true)
            // Index 14 is a String, although the elements around it are numeric.
            addElement("sellerDeserveRate", true)
            addElement("fmDiscountAmount", true)
            addElement("lowestPrice", true)
            // Index 17 is the last one; deserialize gives it bit 0x20000.
            addElement("isShowed", true)
        }

    /**
     * Entry i is the serializer for descriptor element i, and each is wrapped with nullable so an
     * explicit null in the input is accepted. Reordering these entries without reordering the
     * addElement calls would pair names with the wrong types.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            Double.serializer().nullable,
            Boolean.serializer().nullable
        )
    }

    /**
     * Builds a DiscountsDto from whatever subset of the eighteen elements the input holds, in
     * whatever order the format returns them.
     */
    override fun deserialize(decoder: Decoder): DiscountsDto {
        // Every element below is read through this composite decoder, and endStructure must be
        // called on it after the loop.
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Stays true until decodeElementIndex returns -1, which is CompositeDecoder.DECODE_DONE.
        var isHeaderVisited = true
        // bit i is set once element i has been read
        var presentFields = 0
        // There is one local per element, and each starts at null; an element missing from the
        // input keeps its null through to the constructor call.
        var ownerId: Long? = null
        var discountAmount: Double? = null
        var description: String? = null
        var discountId: Long? = null
        var discountType: Int? = null
        var status: Int? = null
        var campaignProcessorId: Long? = null
        var discountCode: String? = null
        var discountSourceId: Long? = null
        var trackingId: Long? = null
        var campaignEngine: Long? = null
        var sellerId: Long? = null
        var lcwCostAmount: Long? = null
        var sellerCostAmount: Long? = null
        var sellerDeserveRate: String? = null
        var fmDiscountAmount: Double? = null
        var lowestPrice: Double? = null
        var isShowed: Boolean? = null
        // Each pass handles one element index, so keys may arrive in any order, for example
        // isShowed before ownerId.
        while (isHeaderVisited) {
            // Indices follow the descriptor order: 0 is ownerId and 17 is isShowed. Any index
            // outside 0 to 17 ends decoding with UnknownFieldException.
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isHeaderVisited = false
                0 -> {
                    // The current local is passed in as the previous value. as? Long turns a
                    // result that is not a Long into null instead of throwing.
                    ownerId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0,
                        Long.serializer(), ownerId
                    ) as? Long
                    // Element i sets bit 1 shl i, so ownerId at index 0 sets 0x1.
                    presentFields = presentFields or 0x1
                }

                1 -> {
                    // Index 1 uses the Double serializer, so a fractional amount such as 12.5
                    // keeps its fraction.
                    discountAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1,
                        Double.serializer(), discountAmount
                    ) as? Double
                    // discountAmount sets bit 1, which is 0x2.
                    presentFields = presentFields or 0x2
                }

                2 -> {
                    // The first of the three String elements; the others are at indices 7 and 14.
                    description = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 2,
                        String.serializer(), description
                    ) as? String
                    // description sets bit 2, which is 0x4.
                    presentFields = presentFields or 0x4
                }

                3 -> {
                    // discountId uses the same Long pattern as ownerId.
                    discountId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 3,
                        Long.serializer(), discountId
                    ) as? Long
                    presentFields = presentFields or 0x8
                }

                4 -> {
                    // discountType and status use the Int serializer, so a number too large for
                    // Int cannot be stored in these locals.
                    discountType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 4,
                        Int.serializer(), discountType
                    ) as? Int
                    // Bit 4 is 0x10; status at index 5 takes 0x20.
                    presentFields = presentFields or 0x10
                }

                5 -> {
                    status = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 5,
                        Int.serializer(), status
                    ) as? Int
                    presentFields = presentFields or 0x20
                }

                6 -> {
                    // Indices 6 and 8 to 13 follow this same Long pattern, each with its own bit
                    // from 0x40 to 0x2000.
                    campaignProcessorId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        Long.serializer(),
                        campaignProcessorId
                    ) as? Long
                    presentFields = presentFields or 0x40
                }

                7 -> {
                    // discountCode is the String at index 7 and sets bit 0x80.
                    discountCode = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 7,
                        String.serializer(), discountCode
                    ) as? String
                    presentFields = presentFields or 0x80
                }

                8 -> {
                    discountSourceId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        Long.serializer(),
                        discountSourceId
                    ) as? Long
                    // From index 8 upward the bits pass one byte: 0x100 is 1 shl 8.
                    presentFields = presentFields or 0x100
                }

                9 -> {
                    trackingId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 9,
                        Long.serializer(), trackingId
                    ) as? Long
                    presentFields = presentFields or 0x200
                }

                10 -> {
                    campaignEngine = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        Long.serializer(),
                        campaignEngine
                    ) as? Long
                    presentFields = presentFields or 0x400
                }

                11 -> {
                    // sellerId at index 11 sets 0x800.
                    sellerId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 11,
                        Long.serializer(), sellerId
                    ) as? Long
                    presentFields = presentFields or 0x800
                }

                12 -> {
                    lcwCostAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        Long.serializer(),
                        lcwCostAmount
                    ) as? Long
                    presentFields = presentFields or 0x1000
                }

                13 -> {
                    sellerCostAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        Long.serializer(),
                        sellerCostAmount
                    ) as? Long
                    presentFields = presentFields or 0x2000
                }

                14 -> {
                    // sellerDeserveRate is decoded with the String serializer, unlike the numeric
                    // elements on either side.
                    sellerDeserveRate = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        String.serializer(),
                        sellerDeserveRate
                    ) as? String
                    presentFields = presentFields or 0x4000
                }

                15 -> {
                    // Indices 15 and 16 are the remaining Doubles and set 0x8000 and 0x10000.
                    fmDiscountAmount = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        Double.serializer(),
                        fmDiscountAmount
                    ) as? Double
                    presentFields = presentFields or 0x8000
                }

                16 -> {
                    lowestPrice = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 16,
                        Double.serializer(), lowestPrice
                    ) as? Double
                    presentFields = presentFields or 0x10000
                }

                17 -> {
                    // The only Boolean element; it sets the highest bit, 0x20000, which is 1 shl
                    // 17.
                    isShowed = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 17,
                        Boolean.serializer(), isShowed
                    ) as? Boolean
                    presentFields = presentFields or 0x20000
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the object only after the loop has seen DECODE_DONE, so the format is finished with
        // every element before the DTO is built.
        compositeDecoder.endStructure(descriptor)
        // Elements that were not read stay null.
        return DiscountsDto(
            ownerId, discountAmount, description, discountId, discountType, status,
            campaignProcessorId, discountCode, discountSourceId, trackingId, campaignEngine,
            sellerId, lcwCostAmount, sellerCostAmount, sellerDeserveRate, fmDiscountAmount,
            lowestPrice, isShowed
        )
    }

    /**
     * Writes the elements in index order from 0 to 17. Each one is emitted when its value is
     * non-null or when shouldEncodeElementDefault reports that the format wants default values, as
     * Json does with encodeDefaults enabled.
     */
    override fun serialize(encoder: Encoder, value: DiscountsDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With defaults off, a DTO whose only non-null field is discountId = 5 produces just that
        // one element. With defaults on, all eighteen are written, including explicit nulls.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.ownerId != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0,
                Long.serializer(), value.ownerId
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.discountAmount != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                Double.serializer(), value.discountAmount
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.description != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2,
                String.serializer(), value.description
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.discountId != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 3,
                Long.serializer(), value.discountId
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.discountType != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 4,
                Int.serializer(), value.discountType
            )
        // status is written through the Int serializer, matching index 5 in childSerializers.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.status != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                Int.serializer(),
                value.status
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.campaignProcessorId != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            6,
            Long.serializer(),
            value.campaignProcessorId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.discountCode != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 7,
            String.serializer(), value.discountCode
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.discountSourceId != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            8,
            Long.serializer(),
            value.discountSourceId
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.trackingId != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 9,
                Long.serializer(), value.trackingId
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.campaignEngine != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            10,
            Long.serializer(),
            value.campaignEngine
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.sellerId != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 11,
                Long.serializer(), value.sellerId
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.lcwCostAmount != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            12,
            Long.serializer(),
            value.lcwCostAmount
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.sellerCostAmount != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            13,
            Long.serializer(),
            value.sellerCostAmount
        )
        // The String serializer here must match index 14 in childSerializers and in deserialize.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.sellerDeserveRate != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            14,
            String.serializer(),
            value.sellerDeserveRate
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.fmDiscountAmount != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor,
            15,
            Double.serializer(),
            value.fmDiscountAmount
        )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.lowestPrice != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 16,
                Double.serializer(), value.lowestPrice
            )
        // isShowed follows the same non-null rule as the others, so a false value is still
        // written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 17) || value.isShowed != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 17,
                Boolean.serializer(), value.isShowed
            )
        // Called after the last element so the format can close the object.
        compositeEncoder.endStructure(descriptor)
    }
}
