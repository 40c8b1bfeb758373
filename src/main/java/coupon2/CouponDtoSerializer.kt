/*
 * Reads and writes CouponDto as a structure of fifteen optional elements whose indices 0 to 14
 * follow the order of CouponDto's constructor parameters. The descriptor built in init defines
 * those indices, childSerializers lists a nullable serializer per index, and deserialize and
 * serialize each branch on the same numbers. Any field added, removed or reordered in CouponDto
 * must be changed in all four places at once, or values land in the wrong property or fail to
 * decode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coupon2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
internal object CouponDtoSerializer : GeneratedSerializer<CouponDto> {
    /**
     * Assigned once in init; every call below passes it to the encoder or decoder so that indices
     * resolve to the names added there.
     */
    override val descriptor: SerialDescriptor

    init {
        val pluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.discounts.CouponDto",
            this, 15
        )
        // The call order sets each element's index, so campaignName is 0 and deepLinkButtonTitle
        // is 14. The flag true marks the element optional, so a missing key decodes as null
        // instead of raising an error.
        pluginGeneratedSerialDescriptor.addElement("campaignName", true)
        pluginGeneratedSerialDescriptor.addElement("couponCode", true)
        pluginGeneratedSerialDescriptor.addElement("startDate", true)
        pluginGeneratedSerialDescriptor.addElement("endDate", true)
        pluginGeneratedSerialDescriptor.addElement("description", true)
        pluginGeneratedSerialDescriptor.addElement("couponStatus", true)
        // status is the only Int element, unlike couponStatus at index 5, which is a String.
        pluginGeneratedSerialDescriptor.addElement("status", true)
        pluginGeneratedSerialDescriptor.addElement("productListUrl", true)
        pluginGeneratedSerialDescriptor.addElement("isAutomated", true)
        pluginGeneratedSerialDescriptor.addElement("genderId", true)
        pluginGeneratedSerialDescriptor.addElement("productGroupId", true)
        pluginGeneratedSerialDescriptor.addElement("categoryId", true)
        pluginGeneratedSerialDescriptor.addElement("tagPage", true)
        pluginGeneratedSerialDescriptor.addElement("deepLinkUrl", true)
        pluginGeneratedSerialDescriptor.addElement("deepLinkButtonTitle", true)
        descriptor = pluginGeneratedSerialDescriptor
    }

    /**
     * Position in this array must equal the element index: slot 6 is Int, slot 8 Boolean, slots 9
     * to 11 Long and every other slot String, all nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // The String and Long serializers are fetched once and reused across their slots.
        val stringSerializer = String.serializer()
        val longSerializer = Long.serializer()
        return arrayOf(
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            Int.serializer().nullable,
            stringSerializer.nullable,
            Boolean.serializer().nullable,
            longSerializer.nullable,
            longSerializer.nullable,
            longSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable,
            stringSerializer.nullable
        )
    }

    /**
     * Fills one local per element as keys arrive, and builds the CouponDto only after the whole
     * structure has been read.
     */
    override fun deserialize(decoder: Decoder): CouponDto {
        val beginStructure = decoder.beginStructure(descriptor)
        // The locals are declared in no particular order; only the index branches and the
        // constructor call below decide where each value goes.
        var categoryId: Long? = null
        var productGroupId: Long? = null
        var status: Int? = null
        var startDate: String? = null
        var endDate: String? = null
        var description: String? = null
        var couponStatus: String? = null
        var productListUrl: String? = null
        var isAutomated: Boolean? = null
        var genderId: Long? = null
        var tagPage: String? = null
        var deepLinkUrl: String? = null
        var decoding = true
        var campaignName: String? = null
        var couponCode: String? = null
        var deepLinkButtonTitle: String? = null
        // Keys may arrive in any order and in any subset, and each index is handled on its own.
        while (decoding) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 is the decoder's signal that no elements remain.
            if (decodeElementIndex == -1) {
                decoding = false
            }
            else {
                when (decodeElementIndex) {
                    0 -> {
                        // Each branch passes the value decoded so far as the previous value; for
                        // these scalar serializers a repeated key simply replaces it.
                        campaignName = beginStructure.decodeNullableSerializableElement(descriptor,
                            0, String.serializer(), campaignName
                        )
                    }
                    1 -> {
                        couponCode = beginStructure.decodeNullableSerializableElement(descriptor,
                            1, String.serializer(), couponCode
                        )
                    }
                    // startDate and endDate are kept as raw strings, and no date parsing happens
                    // during decoding.
                    2 -> {
                        startDate = beginStructure.decodeNullableSerializableElement(descriptor,
                            2, String.serializer(), startDate
                        )
                    }
                    3 -> {
                        endDate = beginStructure.decodeNullableSerializableElement(descriptor,
                            3, String.serializer(), endDate
                        )
                    }
                    4 -> {
                        description = beginStructure.decodeNullableSerializableElement(descriptor,
                            4, String.serializer(), description
                        )
                    }
                    5 -> {
                        couponStatus = beginStructure.decodeNullableSerializableElement(descriptor,
                            5, String.serializer(), couponStatus
                        )
                    }
                    6 -> {
                        // status must stay an Int here, in childSerializers and in CouponDto
                        // together.
                        status = beginStructure.decodeNullableSerializableElement(descriptor,
                            6, Int.serializer(), status
                        )
                    }
                    7 -> {
                        productListUrl = beginStructure.decodeNullableSerializableElement(descriptor,
                            7, String.serializer(), productListUrl
                        )
                    }
                    // isAutomated is decoded as a Boolean, so the input must carry a boolean or
                    // null for this key.
                    8 -> {
                        isAutomated = beginStructure.decodeNullableSerializableElement(descriptor,
                            8, Boolean.serializer(), isAutomated
                        )
                    }
                    9 -> {
                        // Indices 9, 10 and 11 are the three Long identifiers.
                        genderId = beginStructure.decodeNullableSerializableElement(descriptor,
                            9, Long.serializer(), genderId
                        )
                    }
                    10 -> {
                        productGroupId = beginStructure.decodeNullableSerializableElement(descriptor,
                            10, Long.serializer(), productGroupId
                        )
                    }
                    11 -> {
                        categoryId = beginStructure.decodeNullableSerializableElement(descriptor,
                            11, Long.serializer(), categoryId
                        )
                    }
                    12 -> {
                        tagPage = beginStructure.decodeNullableSerializableElement(descriptor,
                            12, String.serializer(), tagPage
                        )
                    }
                    // deepLinkUrl and productListUrl are plain strings here, and nothing in this
                    // serializer checks their format.
                    13 -> {
                        deepLinkUrl = beginStructure.decodeNullableSerializableElement(descriptor,
                            13, String.serializer(), deepLinkUrl
                        )
                    }
                    14 -> {
                        deepLinkButtonTitle = beginStructure.decodeNullableSerializableElement(descriptor,
                            14, String.serializer(), deepLinkButtonTitle
                        )
                    }
                    else -> {
                        // Reached only if the decoder yields an index that this fifteen-element
                        // descriptor does not define.
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
        }
        // The structure is closed before the object is built, and any key never seen leaves its
        // local null, matching CouponDto's defaults.
        beginStructure.endStructure(descriptor)
        // Arguments are positional, so this order must match CouponDto's parameter order, not the
        // order in which the locals were declared.
        return CouponDto(
            campaignName,
            couponCode,
            startDate,
            endDate,
            description,
            couponStatus,
            status,
            productListUrl,
            isAutomated,
            genderId,
            productGroupId,
            categoryId,
            tagPage,
            deepLinkUrl,
            deepLinkButtonTitle
        )
    }

    /**
     * Writes elements in index order 0 to 14 inside one structure.
     */
    override fun serialize(
        encoder: Encoder,
        value: CouponDto
    ) {
        val beginStructure = encoder.beginStructure(descriptor)

        // shouldEncodeElementDefault decides whether a field equal to its default null is still
        // written. For example, CouponDto(couponCode = "A") with defaults not encoded produces
        // only element 1, while with defaults encoded all fifteen appear, the others as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) ||
            value.campaignName != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.campaignName)
        }

        // The same test repeats for each index below, so a null field appears as an explicit null
        // only when defaults are encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) ||
            value.couponCode != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.couponCode)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) ||
            value.startDate != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.startDate)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) ||
            value.endDate != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.endDate)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) ||
            value.description != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.description)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) ||
            value.couponStatus != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.couponStatus)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) ||
            value.status != null ) {
            // Index 6 is written with Int.serializer to match the Int slot declared in
            // childSerializers.
            beginStructure.encodeNullableSerializableElement(descriptor, 6, Int.serializer(), value.status)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 7) ||
            value.productListUrl != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.productListUrl)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 8) ||
            value.isAutomated != null ) {
            // isAutomated uses Boolean.serializer at index 8, the only Boolean element.
            beginStructure.encodeNullableSerializableElement(descriptor, 8, Boolean.serializer(), value.isAutomated)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 9) ||
            value.genderId != null ) {
            // genderId, productGroupId and categoryId are written as Long at indices 9 to 11.
            beginStructure.encodeNullableSerializableElement(descriptor, 9, Long.serializer(), value.genderId)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 10) ||
            value.productGroupId != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 10, Long.serializer(), value.productGroupId)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 11) ||
            value.categoryId != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 11, Long.serializer(), value.categoryId)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 12) ||
            value.tagPage != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 12, String.serializer(), value.tagPage)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 13) ||
            value.deepLinkUrl != null ) {
            beginStructure.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.deepLinkUrl)
        }

        if (beginStructure.shouldEncodeElementDefault(descriptor, 14) ||
            value.deepLinkButtonTitle != null ) {
            // deepLinkButtonTitle is the last element, at index 14.
            beginStructure.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.deepLinkButtonTitle)
        }

        // Must follow the last element so that the encoder can close the object opened by
        // beginStructure.
        beginStructure.endStructure(descriptor)
    }
}
