/*
 * Converts DetailItemSOsDto to and from any kotlinx.serialization format by hand, in the same
 * shape the serialization plugin generates. The descriptor fixes 25 optional elements with indexes
 * 0 to 24. childSerializers, deserialize and serialize all address elements by those indexes, so
 * the three must stay in step with the addElement order. Decoding reads keys in whatever order the
 * input gives, records each present index as one bit of an Int mask, and hands the mask plus all
 * 25 values to the DTO constructor. Encoding writes each non-null field, and null fields as well
 * when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.orderreturn

import product.dto.AmountInfoDto
import product.dto.AmountInfoDtoSerializer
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

/**
 * GeneratedSerializer and PluginGeneratedSerialDescriptor are internal kotlinx.serialization API.
 * This opt-in and the file-level suppression let the object refer to them directly.
 */
@OptIn(InternalSerializationApi::class)
object DetailItemSOsDtoSerializer : GeneratedSerializer<DetailItemSOsDto> {
    /**
     * The third argument, 25, is the element count and must equal the number of addElement calls
     * below. Passing this lets the descriptor ask childSerializers for element descriptors when it
     * needs them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.orderdetail.orderreturn.returnoption.DetailItemSOsDto",
        this,
        25
    ).apply {
        // The true flag marks the element optional, so a missing key is allowed. Every element
        // here is added the same way, and its position in this list is the index used in every
        // method of the object.
        addElement("brandName", true)
        addElement("categoryName", true)
        addElement("color", true)
        addElement("currencySymbol", true)
        addElement("hasShowedPrice", true)
        addElement("height", true)
        addElement("icon", true)
        addElement("imageUrl", true)
        addElement("isStoreReturnable", true)
        addElement("itemId", true)
        addElement("modelId", true)
        addElement("optionId", true)
        addElement("optionName", true)
        addElement("optionRef", true)
        addElement("orderId", true)
        addElement("productId", true)
        addElement("quantity", true)
        addElement("returnQuantity", true)
        addElement("returnReasonId", true)
        addElement("returnReasonName", true)
        addElement("sellerId", true)
        addElement("sellerStoreName", true)
        addElement("size", true)
        addElement("title", true)
        // Index 24 is the only nested object; serialize reads it from value.amountInfoDto while
        // writing it under this key.
        addElement("amountInfoModel", true)
    }

    /**
     * Returns one nullable serializer per element in descriptor order. A type placed at the wrong
     * position would describe that element with the wrong kind even though decoding picks its own
     * serializer per index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each primitive serializer is wrapped with nullable because every element may hold an
        // explicit null as well as be absent. The four locals only shorten the array below.
        val stringType = String.serializer().nullable
        val booleanType = Boolean.serializer().nullable
        val longType = Long.serializer().nullable
        val intType = Int.serializer().nullable

        // Ids and reason ids use Long while optionRef and the two counts use Int. With Json, an
        // incoming count above 2147483647 fails to decode instead of wrapping.
        return arrayOf(
            stringType, // 0 brandName
            stringType, // 1 categoryName
            stringType, // 2 color
            stringType, // 3 currencySymbol
            booleanType, // 4 hasShowedPrice
            stringType, // 5 height
            stringType, // 6 icon
            stringType, // 7 imageUrl
            booleanType, // 8 isStoreReturnable
            stringType, // 9 itemId
            longType, // 10 modelId
            longType, // 11 optionId
            stringType, // 12 optionName
            intType, // 13 optionRef
            longType, // 14 orderId
            longType, // 15 productId
            intType, // 16 quantity
            intType, // 17 returnQuantity
            longType, // 18 returnReasonId
            stringType, // 19 returnReasonName
            longType, // 20 sellerId
            stringType, // 21 sellerStoreName
            stringType, // 22 size
            stringType, // 23 title
            AmountInfoDtoSerializer.nullable, // 24 amountInfoModel
        )
    }

    /**
     * Reads one object by looping over decodeElementIndex until the decoder signals the end,
     * decoding each reported element into its local. The DTO is built only after endStructure.
     * Elements may arrive in any order, and any of them may be missing; a missing one stays null.
     */
    override fun deserialize(decoder: Decoder): DetailItemSOsDto {
        val descriptor = this.descriptor
        // beginStructure opens the object and returns the decoder used for every element read
        // below. It is paired with the endStructure call after the loop.
        val composite = decoder.beginStructure(descriptor)
        // one bit per element index that was present in the input
        var seenMarkers = 0
        // Becomes true only when decodeElementIndex returns -1, which is
        // CompositeDecoder.DECODE_DONE.
        var finished = false

        // Every local starts as null, so an element absent from the input reaches the constructor
        // as null and its bit in seenMarkers stays 0.
        var brandName: String? = null
        var categoryName: String? = null
        var color: String? = null
        var currencySymbol: String? = null
        var hasShowedPrice: Boolean? = null
        var height: String? = null
        var icon: String? = null
        var imageUrl: String? = null
        var isStoreReturnable: Boolean? = null
        var itemId: String? = null
        var modelId: Long? = null
        var optionId: Long? = null
        var optionName: String? = null
        var optionRef: Int? = null
        var orderId: Long? = null
        var productId: Long? = null
        var quantity: Int? = null
        var returnQuantity: Int? = null
        var returnReasonId: Long? = null
        var returnReasonName: String? = null
        var sellerId: Long? = null
        var sellerStoreName: String? = null
        var size: String? = null
        var title: String? = null
        var amountInfoModel: AmountInfoDto? = null

        while (!finished) {
            // Any index other than 0..24 and -1 reaches the else branch and throws
            // UnknownFieldException. That includes CompositeDecoder.UNKNOWN_NAME (-3) and
            // DECODE_SEQUENTIALLY (-2). Unknown keys therefore pass only when the format skips
            // them itself, as Json does with ignoreUnknownKeys.
            when (val index = composite.decodeElementIndex(descriptor)) {

                0 -> { // brandName
                    // The current local is passed as the previous value. With Json, a key that
                    // appears twice ends up holding the later occurrence's value.
                    brandName = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        String.serializer(),
                        brandName
                    )
                    // Bit n of the mask stands for element index n, here 1 shl 0. A key present
                    // with a null value still sets its bit, so the mask records presence of the
                    // key, not a non-null value.
                    seenMarkers = seenMarkers or 0x1
                }

                1 -> { // categoryName
                    // The non-null String serializer is passed because
                    // decodeNullableSerializableElement handles the null token itself before
                    // delegating.
                    categoryName = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        String.serializer(),
                        categoryName
                    )
                    seenMarkers = seenMarkers or 0x2
                }

                2 -> { // color
                    color = composite.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        String.serializer(),
                        color
                    )
                    seenMarkers = seenMarkers or 0x4
                }

                3 -> { // currencySymbol
                    currencySymbol = composite.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        String.serializer(),
                        currencySymbol
                    )
                    seenMarkers = seenMarkers or 0x8
                }

                4 -> { // hasShowedPrice
                    // Booleans go through Boolean.serializer(), so the decoder must produce a
                    // boolean token for this key.
                    hasShowedPrice = composite.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        Boolean.serializer(),
                        hasShowedPrice
                    )
                    // 0x10 is 1 shl 4. If hasShowedPrice is the only key in the input, the
                    // finished mask is exactly 0x10.
                    seenMarkers = seenMarkers or 0x10
                }

                5 -> { // height
                    height = composite.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        String.serializer(),
                        height
                    )
                    seenMarkers = seenMarkers or 0x20
                }

                6 -> { // icon
                    icon = composite.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        String.serializer(),
                        icon
                    )
                    seenMarkers = seenMarkers or 0x40
                }

                7 -> { // imageUrl
                    imageUrl = composite.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        String.serializer(),
                        imageUrl
                    )
                    seenMarkers = seenMarkers or 0x80
                }

                8 -> { // isStoreReturnable
                    isStoreReturnable = composite.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        Boolean.serializer(),
                        isStoreReturnable
                    )
                    seenMarkers = seenMarkers or 0x100
                }

                9 -> { // itemId
                    // itemId is read as a String, unlike the numeric ids that follow.
                    itemId = composite.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        String.serializer(),
                        itemId
                    )
                    seenMarkers = seenMarkers or 0x200
                }

                10 -> { // modelId
                    // Long.serializer() keeps ids beyond Int range intact. For example, 3000000000
                    // decodes unchanged here, but it would fail in an Int element such as
                    // quantity.
                    modelId = composite.decodeNullableSerializableElement(
                        descriptor,
                        10,
                        Long.serializer(),
                        modelId
                    )
                    seenMarkers = seenMarkers or 0x400
                }

                11 -> { // optionId
                    optionId = composite.decodeNullableSerializableElement(
                        descriptor,
                        11,
                        Long.serializer(),
                        optionId
                    )
                    seenMarkers = seenMarkers or 0x800
                }

                12 -> { // optionName
                    optionName = composite.decodeNullableSerializableElement(
                        descriptor,
                        12,
                        String.serializer(),
                        optionName
                    )
                    // 0x1000 is 1 shl 12. The label, the index argument and the bit all come from
                    // the position 12 in the descriptor, so moving an element means changing all
                    // three and the constructor position together.
                    seenMarkers = seenMarkers or 0x1000
                }

                13 -> { // optionRef
                    optionRef = composite.decodeNullableSerializableElement(
                        descriptor,
                        13,
                        Int.serializer(),
                        optionRef
                    )
                    seenMarkers = seenMarkers or 0x2000
                }

                14 -> { // orderId
                    orderId = composite.decodeNullableSerializableElement(
                        descriptor,
                        14,
                        Long.serializer(),
                        orderId
                    )
                    seenMarkers = seenMarkers or 0x4000
                }

                15 -> { // productId
                    productId = composite.decodeNullableSerializableElement(
                        descriptor,
                        15,
                        Long.serializer(),
                        productId
                    )
                    seenMarkers = seenMarkers or 0x8000
                }

                16 -> { // quantity
                    quantity = composite.decodeNullableSerializableElement(
                        descriptor,
                        16,
                        Int.serializer(),
                        quantity
                    )
                    // 0x10000 is 1 shl 16. An input holding only brandName and quantity gives 0x1
                    // or 0x10000 = 0x10001.
                    seenMarkers = seenMarkers or 0x10000
                }

                17 -> { // returnQuantity
                    // returnQuantity is decoded independently of quantity. No relation between the
                    // two counts is checked here.
                    returnQuantity = composite.decodeNullableSerializableElement(
                        descriptor,
                        17,
                        Int.serializer(),
                        returnQuantity
                    )
                    seenMarkers = seenMarkers or 0x20000
                }

                18 -> { // returnReasonId
                    returnReasonId = composite.decodeNullableSerializableElement(
                        descriptor,
                        18,
                        Long.serializer(),
                        returnReasonId
                    )
                    seenMarkers = seenMarkers or 0x40000
                }

                19 -> { // returnReasonName
                    returnReasonName = composite.decodeNullableSerializableElement(
                        descriptor,
                        19,
                        String.serializer(),
                        returnReasonName
                    )
                    seenMarkers = seenMarkers or 0x80000
                }

                20 -> { // sellerId
                    sellerId = composite.decodeNullableSerializableElement(
                        descriptor,
                        20,
                        Long.serializer(),
                        sellerId
                    )
                    seenMarkers = seenMarkers or 0x100000
                }

                21 -> { // sellerStoreName
                    sellerStoreName = composite.decodeNullableSerializableElement(
                        descriptor,
                        21,
                        String.serializer(),
                        sellerStoreName
                    )
                    seenMarkers = seenMarkers or 0x200000
                }

                22 -> { // size
                    size = composite.decodeNullableSerializableElement(
                        descriptor,
                        22,
                        String.serializer(),
                        size
                    )
                    seenMarkers = seenMarkers or 0x400000
                }

                23 -> { // title
                    title = composite.decodeNullableSerializableElement(
                        descriptor,
                        23,
                        String.serializer(),
                        title
                    )
                    seenMarkers = seenMarkers or 0x800000
                }

                24 -> { // amountInfoModel
                    // The nested object is decoded by AmountInfoDtoSerializer. That serializer
                    // also supplies element 24's descriptor through childSerializers.
                    amountInfoModel = composite.decodeNullableSerializableElement(
                        descriptor,
                        24,
                        AmountInfoDtoSerializer,
                        amountInfoModel
                    )
                    // 0x1000000 is 1 shl 24, the highest bit used. An input carrying all 25 keys
                    // gives 0x1FFFFFF, well inside an Int's 32 bits.
                    seenMarkers = seenMarkers or 0x1000000
                }

                -1 -> finished = true
                else -> throw UnknownFieldException(index)
            }
        }

        // Reached only after the loop exits on DECODE_DONE. An UnknownFieldException thrown inside
        // the loop leaves before this call.
        composite.endStructure(descriptor)

        // The mask goes first, followed by the 25 values in descriptor order. Argument positions
        // must match the constructor exactly, because adjacent values of the same type, such as
        // two Strings, would swap silently.
        return DetailItemSOsDto(
            seenMarkers,
            brandName,
            categoryName,
            color,
            currencySymbol,
            hasShowedPrice,
            height,
            icon,
            imageUrl,
            isStoreReturnable,
            itemId,
            modelId,
            optionId,
            optionName,
            optionRef,
            orderId,
            productId,
            quantity,
            returnQuantity,
            returnReasonId,
            returnReasonName,
            sellerId,
            sellerStoreName,
            size,
            title,
            amountInfoModel
        )
    }

    /**
     * Writes elements in index order. Unlike deserialize it keeps no mask, so a field read as an
     * explicit null and a field that was absent encode the same way.
     */
    override fun serialize(encoder: Encoder, value: DetailItemSOsDto) {
        val descriptor = this.descriptor
        // Every encode call below goes through this composite, and all of them must come before
        // endStructure.
        val composite = encoder.beginStructure(descriptor)

        // shouldEncodeElementDefault is true when the format encodes defaults, as Json does with
        // encodeDefaults = true. With default Json settings a null brandName is left out entirely.
        // With encodeDefaults on and explicitNulls left on, it is written as "brandName": null. A
        // non-null value is always written.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || value.brandName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.brandName
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || value.categoryName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                1,
                String.serializer(),
                value.categoryName
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.color
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || value.currencySymbol != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                3,
                String.serializer(),
                value.currencySymbol
            )
        }

        // Same rule for a Boolean: false is non-null and is always written; only null depends on
        // the defaults setting.
        if (composite.shouldEncodeElementDefault(descriptor, 4) || value.hasShowedPrice != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                4,
                Boolean.serializer(),
                value.hasShowedPrice
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 5) || value.height != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                5,
                String.serializer(),
                value.height
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 6) || value.icon != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                6,
                String.serializer(),
                value.icon
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 7) || value.imageUrl != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                7,
                String.serializer(),
                value.imageUrl
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 8) || value.isStoreReturnable != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                8,
                Boolean.serializer(),
                value.isStoreReturnable
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 9) || value.itemId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                9,
                String.serializer(),
                value.itemId
            )
        }

        // Long values are written through Long.serializer(), mirroring the Long type chosen for
        // index 10 in childSerializers.
        if (composite.shouldEncodeElementDefault(descriptor, 10) || value.modelId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                10,
                Long.serializer(),
                value.modelId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 11) || value.optionId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                11,
                Long.serializer(),
                value.optionId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 12) || value.optionName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                12,
                String.serializer(),
                value.optionName
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 13) || value.optionRef != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                13,
                Int.serializer(),
                value.optionRef
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 14) || value.orderId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                14,
                Long.serializer(),
                value.orderId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 15) || value.productId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                15,
                Long.serializer(),
                value.productId
            )
        }
        // A quantity of 0 is non-null, so it is written even when defaults are not encoded.
        if (composite.shouldEncodeElementDefault(descriptor, 16) || value.quantity != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                16,
                Int.serializer(),
                value.quantity
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 17) || value.returnQuantity != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                17,
                Int.serializer(),
                value.returnQuantity
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 18) || value.returnReasonId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                18,
                Long.serializer(),
                value.returnReasonId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 19) || value.returnReasonName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                19,
                String.serializer(),
                value.returnReasonName
            )
        }

        if (composite.shouldEncodeElementDefault(descriptor, 20) || value.sellerId != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                20,
                Long.serializer(),
                value.sellerId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 21) || value.sellerStoreName != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                21,
                String.serializer(),
                value.sellerStoreName
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 22) || value.size != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                22,
                String.serializer(),
                value.size
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 23) || value.title != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                23,
                String.serializer(),
                value.title
            )
        }
        // Element 24 takes its value from value.amountInfoDto. It is written under the key
        // amountInfoModel, the name at index 24 of the descriptor.
        if (composite.shouldEncodeElementDefault(descriptor, 24) || value.amountInfoDto != null) {
            composite.encodeNullableSerializableElement(
                descriptor,
                24,
                AmountInfoDtoSerializer,
                value.amountInfoDto
            )
        }

        // Closes the object opened by beginStructure; with Json this emits the closing brace.
        composite.endStructure(descriptor)
    }
}
