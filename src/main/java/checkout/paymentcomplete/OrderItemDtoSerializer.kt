/*
 * Converts OrderItemDto to and from any kotlinx.serialization format as one flat structure of 53
 * optional, nullable elements. The descriptor fixes each element's name and index. The
 * childSerializers array, the when branches in deserialize, the encode calls in serialize and the
 * argument order of the OrderItemDto constructor all follow that same index order, so adding,
 * removing or moving a field means changing all five places together. deserialize collects values
 * into locals and records which indices appeared as bits in two Int masks, then hands the masks
 * and values to the constructor; serialize writes an element only when it is non-null or the
 * encoder asks for defaults. The suppression lets this file reach library members that are not
 * publicly visible, such as the internal primitive serializers imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.paymentcomplete

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Opting in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor are marked
 * as internal serialization API. The object's only property is the descriptor, and each call works
 * on its own local variables, so the single instance is shared by every encode and decode.
 */
@OptIn(InternalSerializationApi::class)
object OrderItemDtoSerializer : GeneratedSerializer<OrderItemDto> {

    /**
     * The string is the serial name that formats report for this type, and 53 is the element
     * count, which must equal the number of addElement calls below. Passing this serializer lets
     * the descriptor call childSerializers() to build the per-element descriptors.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.checkout.paymentcomplete.OrderItemDto", OrderItemDtoSerializer, 53).apply {
            // Indices are assigned in call order, so brandName is 0, and every element is marked
            // optional. An absent key is therefore not an error: its local in deserialize stays
            // null and its presence bit stays clear.
            addElement("brandName", true)
            addElement("categoryName", true)
            addElement("color", true)
            addElement("currencySymbol", true)
            // Index 4 is the only element whose value is a list rather than a scalar; its
            // serializer comes from OrderItemDto.childSerializers and not from a primitive
            // serializer.
            addElement("discountMessages", true)
            addElement("expiredCommentText", true)
            addElement("hasAnyComment", true)
            addElement("hasShowedPrice", true)
            addElement("height", true)
            addElement("icon", true)
            // Index 10 is id; the Long serializer used for it appears at position 10 in
            // childSerializers and in both the decode branch and the encode call.
            addElement("id", true)
            addElement("imageUrl", true)
            addElement("isClickable", true)
            addElement("isCommented", true)
            addElement("isPromotionItem", true)
            addElement("isPromotionItemText", true)
            addElement("isReturnable", true)
            addElement("isStoreReturnable", true)
            // itemId is index 18 and is also read with the Long serializer; reordering these lines
            // renumbers every element after the moved one.
            addElement("itemId", true)
            addElement("modelCode", true)
            addElement("modelId", true)
            addElement("optionId", true)
            addElement("optionName", true)
            addElement("optionRef", true)
            addElement("price", true)
            addElement("priceStr", true)
            addElement("productCode", true)
            addElement("productGroup", true)
            addElement("productId", true)
            addElement("productLink", true)
            addElement("productOutOfStockText", true)
            // productType is index 31, the last element whose presence bit fits in bitMasks0.
            addElement("productType", true)
            // quantity is index 32, the first element tracked in bitMasks1, at bit 0 there.
            addElement("quantity", true)
            addElement("returnProductSelectMessage", true)
            addElement("returnQuantity", true)
            addElement("returnReasonId", true)
            addElement("returnReasonName", true)
            addElement("returnableMessage", true)
            addElement("returnableWarningMessage", true)
            addElement("sellerId", true)
            addElement("sellerStoreName", true)
            addElement("shareText", true)
            addElement("shippingListDescription", true)
            addElement("shippingListId", true)
            addElement("shippingListNo", true)
            // showedPrice (45) is a String while the neighbouring showedUnitPrice (46) is an Int,
            // and each local in deserialize must have the same type as the serializer at its
            // index.
            addElement("showedPrice", true)
            addElement("showedUnitPrice", true)
            addElement("size", true)
            addElement("title", true)
            addElement("unitPrice", true)
            addElement("unitPriceForAnalytics", true)
            addElement("unitPriceStr", true)
            // warehouseName is index 52, the last element, giving 53 in total; a new element added
            // after it would take index 53 and bit 21 of bitMasks1.
            addElement("warehouseName", true)
        }

    /**
     * Returns one serializer per element in descriptor index order, each wrapped with nullable so
     * that an explicit null in the input is accepted. The descriptor derives its element
     * descriptors from this array, so its types must agree with the serializers passed to the
     * decode and encode calls at the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // A new array is built on each call. Entry 4 is the serializer stored in
        // OrderItemDto.childSerializers at index 4, read through its value and then made nullable.
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            OrderItemDto.childSerializers[4].value.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            DoubleSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            DoubleSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them and stores each one in a local. It
     * finishes the structure and then builds the DTO from the locals plus the two presence masks.
     * An empty input structure yields a DTO with every field null and both masks zero.
     */
    override fun deserialize(decoder: Decoder): OrderItemDto {
        // beginStructure must come before any element read, and it is paired with endStructure
        // after the loop.
        val composite : CompositeDecoder = decoder.beginStructure(descriptor)
        // Only index 4 needs this shared array; every other element uses a primitive serializer
        // directly.
        val _childSerializers = OrderItemDto.childSerializers
        // Each bit marks an element that was present; elements 0-31 go to bitMasks0, 32-52 to bitMasks1
        var bitMasks0 = 0
        // bitMasks1 uses only bits 0 to 20, for indices 32 to 52; its higher bits stay zero.
        var bitMasks1 = 0
        // Set only when the decoder reports DECODE_DONE, which is the sole exit from the loop
        // other than an exception.
        var decodeDone = false

        // Every local starts at null, so an element that never appears reaches the constructor as
        // null with its presence bit clear.
        var brandName : String ? = null
        var categoryName : String ? = null
        var color : String ? = null
        var currencySymbol : String ? = null
        // discountMessages is the one list-typed local; it is filled by the serializer taken from
        // OrderItemDto.childSerializers at index 4.
        var discountMessages : List<String> ? = null
        var expiredCommentText : String ? = null
        var hasAnyComment : Boolean ? =null
        var hasShowedPrice : Boolean ? = null
        var height : String ? = null
        var icon : String ? = null
        // id is Long to match LongSerializer at index 10; a type change here must be matched in
        // childSerializers and in the decode branch.
        var id : Long ? = null
        var imageUrl : String ? = null
        var isClickable : Boolean ? =null
        var isCommented : Boolean ? = null
        var isPromotionItem : Boolean ? = null
        var isPromotionItemText : String ? =null
        var isReturnable : Boolean ? =null
        var isStoreReturnable : Boolean ? =null
        var itemId : Long ? =null
        var modelCode : String ?=null
        var modelId : Long ? =null
        var optionId : Long ? = null
        var optionName : String ? =null
        // optionRef is Int while optionId just above is Long, and each matches the serializer at
        // its own index.
        var optionRef: Int ? =null
        // price is Double, matching DoubleSerializer at index 24, while priceStr holds the text
        // form at index 25.
        var price : Double ? = null
        var priceStr : String ?=null
        var productCode : String ?=null
        var productGroup : String ?=null
        var productId : Long ?=null
        var productLink : String ? = null
        var productOutOfStockText : String ?= null
        var productType : Int ? =null
        var quantity : Int ?=null
        var returnProductSelectMessage : String ? = null
        var returnQuantity : Int ? = null
        var returnReasonId : Long ? = null
        var returnReasonName : String ? = null
        var returnableMessage : String ? = null
        var returnableWarningMessage : String ? = null
        var sellerId : Long ? = null
        var sellerStoreName : String ? = null
        var shareText : String ?= null
        var shippingListDescription : String ?= null
        var shippingListId : Long ?= null
        var shippingListNo : String ? = null
        var showedPrice : String ? = null
        // showedUnitPrice is Int while showedPrice is String; keep each type aligned with its
        // serializer at indices 46 and 45.
        var showedUnitPrice : Int ? = null
        var size : String ? =null
        var title : String ?= null
        var unitPrice : Double ?= null
        // unitPriceForAnalytics is Int at index 50, while unitPrice is Double at index 49.
        var unitPriceForAnalytics : Int ? = null
        var unitPriceStr : String ?= null
        var warehouseName : String ? = null

        // The decoder may yield indices in any order and may yield the same index more than once;
        // each branch simply overwrites its local and re-sets the same bit.
        while (!decodeDone) {
            // decodeElementIndex maps the next input key to a descriptor index. Any index outside
            // 0 to 52 ends decoding with UnknownFieldException, thrown before endStructure is
            // reached.
            when (val index = composite.decodeElementIndex(descriptor)) {
                // Ending the loop here leaves any element not yet seen at null.
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                0 -> {
                    // The current local is passed in as the previous value, and the returned value
                    // replaces it. An explicit null in the input stores null here but still sets
                    // the presence bit, so present-null and absent stay distinguishable in the
                    // masks.
                    brandName = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, brandName)
                    // Element i sets bit i of bitMasks0, so brandName at index 0 sets value 1.
                    bitMasks0 = bitMasks0 or 0b1
                }
                1 -> {
                    categoryName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, categoryName)
                    bitMasks0 = bitMasks0 or 0b10
                }
                2 -> {
                    color = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, color)
                    bitMasks0 = bitMasks0 or 0b100
                }
                3 -> {
                    currencySymbol = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, currencySymbol)
                    bitMasks0 = bitMasks0 or 0b1000
                }
                4 -> {
                    // This uses the unwrapped serializer from OrderItemDto.childSerializers,
                    // whereas childSerializers() wraps the same entry with nullable; the nullable
                    // decode call handles null itself.
                    discountMessages = composite.decodeNullableSerializableElement(descriptor, 4, _childSerializers[4].value, discountMessages)
                    // Index 4 sets bit 4, value 16.
                    bitMasks0 = bitMasks0 or 0b10000
                }
                5 -> {
                    expiredCommentText = composite.decodeNullableSerializableElement(descriptor, 5, StringSerializer, expiredCommentText)
                    bitMasks0 = bitMasks0 or 0b100000
                }
                6 -> {
                    hasAnyComment = composite.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hasAnyComment)
                    bitMasks0 = bitMasks0 or 0b1000000
                }
                7 -> {
                    hasShowedPrice = composite.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, hasShowedPrice)
                    bitMasks0 = bitMasks0 or 0b10000000
                }
                8 -> {
                    height = composite.decodeNullableSerializableElement(descriptor, 8, StringSerializer, height)
                    bitMasks0 = bitMasks0 or 0b100000000
                }
                9 -> {
                    icon = composite.decodeNullableSerializableElement(descriptor, 9, StringSerializer, icon)
                    bitMasks0 = bitMasks0 or 0b1000000000
                }
                10 -> {
                    id = composite.decodeNullableSerializableElement(descriptor, 10, LongSerializer, id)
                    // Index 10 sets bit 10, value 1024.
                    bitMasks0 = bitMasks0 or 0b10000000000
                }
                11 -> {
                    imageUrl = composite.decodeNullableSerializableElement(descriptor, 11, StringSerializer, imageUrl)
                    bitMasks0 = bitMasks0 or 0b100000000000
                }
                12 -> {
                    isClickable = composite.decodeNullableSerializableElement(descriptor, 12, BooleanSerializer, isClickable)
                    bitMasks0 = bitMasks0 or 0b1000000000000
                }
                13 -> {
                    isCommented = composite.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, isCommented)
                    bitMasks0 = bitMasks0 or 0b10000000000000
                }
                14 -> {
                    isPromotionItem = composite.decodeNullableSerializableElement(descriptor, 14, BooleanSerializer, isPromotionItem)
                    bitMasks0 = bitMasks0 or 0b100000000000000
                }
                15 -> {
                    isPromotionItemText = composite.decodeNullableSerializableElement(descriptor, 15, StringSerializer, isPromotionItemText)
                    bitMasks0 = bitMasks0 or 0b1000000000000000
                }
                16 -> {
                    isReturnable = composite.decodeNullableSerializableElement(descriptor, 16, BooleanSerializer, isReturnable)
                    bitMasks0 = bitMasks0 or 0b10000000000000000
                }
                17 -> {
                    isStoreReturnable = composite.decodeNullableSerializableElement(descriptor, 17, BooleanSerializer, isStoreReturnable)
                    bitMasks0 = bitMasks0 or 0b100000000000000000
                }
                18 -> {
                    itemId = composite.decodeNullableSerializableElement(descriptor, 18, LongSerializer, itemId)
                    // Index 18 sets bit 18, value 262144.
                    bitMasks0 = bitMasks0 or 0b1000000000000000000
                }
                19 -> {
                    modelCode = composite.decodeNullableSerializableElement(descriptor, 19, StringSerializer, modelCode)
                    bitMasks0 = bitMasks0 or 0b10000000000000000000
                }
                20 -> {
                    modelId = composite.decodeNullableSerializableElement(descriptor, 20, LongSerializer, modelId)
                    bitMasks0 = bitMasks0 or 0b100000000000000000000
                }
                21 -> {
                    optionId = composite.decodeNullableSerializableElement(descriptor, 21, LongSerializer, optionId)
                    bitMasks0 = bitMasks0 or 0b1000000000000000000000
                }
                22 -> {
                    optionName = composite.decodeNullableSerializableElement(descriptor, 22, StringSerializer, optionName)
                    bitMasks0 = bitMasks0 or 0b10000000000000000000000
                }
                23 -> {
                    optionRef = composite.decodeNullableSerializableElement(descriptor, 23, IntSerializer, optionRef)
                    bitMasks0 = bitMasks0 or 0b100000000000000000000000
                }
                24 -> {
                    price = composite.decodeNullableSerializableElement(descriptor, 24, DoubleSerializer, price)
                    // Index 24 sets bit 24, value 16777216.
                    bitMasks0 = bitMasks0 or 0b1000000000000000000000000
                }
                25 -> {
                    priceStr = composite.decodeNullableSerializableElement(descriptor, 25, StringSerializer, priceStr)
                    bitMasks0 = bitMasks0 or 0b10000000000000000000000000
                }
                26 -> {
                    productCode = composite.decodeNullableSerializableElement(descriptor, 26, StringSerializer, productCode)
                    bitMasks0 = bitMasks0 or 0b100000000000000000000000000
                }
                27 -> {
                    productGroup = composite.decodeNullableSerializableElement(descriptor, 27, StringSerializer, productGroup)
                    bitMasks0 = bitMasks0 or 0b1000000000000000000000000000
                }
                28 -> {
                    productId = composite.decodeNullableSerializableElement(descriptor, 28, LongSerializer, productId)
                    bitMasks0 = bitMasks0 or 0b10000000000000000000000000000
                }
                29 -> {
                    productLink = composite.decodeNullableSerializableElement(descriptor, 29, StringSerializer, productLink)
                    bitMasks0 = bitMasks0 or 0b100000000000000000000000000000
                }
                30 -> {
                    productOutOfStockText = composite.decodeNullableSerializableElement(descriptor, 30, StringSerializer, productOutOfStockText)
                    bitMasks0 = bitMasks0 or 0b1000000000000000000000000000000
                }
                31 -> {
                    productType = composite.decodeNullableSerializableElement(descriptor, 31, IntSerializer, productType)
                    // This literal is 2147483648, which is larger than Int.MAX_VALUE, so it is
                    // typed Long; toInt turns it into the sign bit, -2147483648, which is bit 31
                    // of the Int mask.
                    bitMasks0 = bitMasks0 or 0b10000000000000000000000000000000.toInt()
                }
                32 -> {
                    quantity = composite.decodeNullableSerializableElement(descriptor, 32, IntSerializer, quantity)
                    // From index 32 on, the bit number is index minus 32, so quantity sets bit 0
                    // of bitMasks1.
                    bitMasks1 = bitMasks1 or 0b1
                }
                33 -> {
                    returnProductSelectMessage = composite.decodeNullableSerializableElement(descriptor, 33, StringSerializer, returnProductSelectMessage)
                    bitMasks1 = bitMasks1 or 0b10
                }
                34 -> {
                    returnQuantity = composite.decodeNullableSerializableElement(descriptor, 34, IntSerializer, returnQuantity)
                    // returnQuantity is index 34, so it sets bit 2 of bitMasks1, value 4.
                    bitMasks1 = bitMasks1 or 0b100
                }
                35 -> {
                    returnReasonId = composite.decodeNullableSerializableElement(descriptor, 35, LongSerializer, returnReasonId)
                    // Index 35 maps to bit 3, value 8. For an input holding only brandName and
                    // returnReasonId, bitMasks0 ends as 1 and bitMasks1 as 8.
                    bitMasks1 = bitMasks1 or 0b1000
                }
                36 -> {
                    returnReasonName = composite.decodeNullableSerializableElement(descriptor, 36, StringSerializer, returnReasonName)
                    bitMasks1 = bitMasks1 or 0b10000
                }
                37 -> {
                    returnableMessage = composite.decodeNullableSerializableElement(descriptor, 37, StringSerializer, returnableMessage)
                    bitMasks1 = bitMasks1 or 0b100000
                }
                38 -> {
                    returnableWarningMessage = composite.decodeNullableSerializableElement(descriptor, 38, StringSerializer, returnableWarningMessage)
                    bitMasks1 = bitMasks1 or 0b1000000
                }
                39 -> {
                    sellerId = composite.decodeNullableSerializableElement(descriptor, 39, LongSerializer, sellerId)
                    bitMasks1 = bitMasks1 or 0b10000000
                }
                40 -> {
                    sellerStoreName = composite.decodeNullableSerializableElement(descriptor, 40, StringSerializer, sellerStoreName)
                    bitMasks1 = bitMasks1 or 0b100000000
                }
                41 -> {
                    shareText = composite.decodeNullableSerializableElement(descriptor, 41, StringSerializer, shareText)
                    bitMasks1 = bitMasks1 or 0b1000000000
                }
                42 -> {
                    shippingListDescription = composite.decodeNullableSerializableElement(descriptor, 42, StringSerializer, shippingListDescription)
                    bitMasks1 = bitMasks1 or 0b10000000000
                }
                43 -> {
                    shippingListId = composite.decodeNullableSerializableElement(descriptor, 43, LongSerializer, shippingListId)
                    bitMasks1 = bitMasks1 or 0b100000000000
                }
                44 -> {
                    shippingListNo = composite.decodeNullableSerializableElement(descriptor, 44, StringSerializer, shippingListNo)
                    bitMasks1 = bitMasks1 or 0b1000000000000
                }
                45 -> {
                    showedPrice = composite.decodeNullableSerializableElement(descriptor, 45, StringSerializer, showedPrice)
                    bitMasks1 = bitMasks1 or 0b10000000000000
                }
                46 -> {
                    showedUnitPrice = composite.decodeNullableSerializableElement(descriptor, 46, IntSerializer, showedUnitPrice)
                    // Index 46 maps to bit 14 of bitMasks1, value 16384.
                    bitMasks1 = bitMasks1 or 0b100000000000000
                }
                47 -> {
                    size = composite.decodeNullableSerializableElement(descriptor, 47, StringSerializer, size)
                    bitMasks1 = bitMasks1 or 0b1000000000000000
                }
                48 -> {
                    title = composite.decodeNullableSerializableElement(descriptor, 48, StringSerializer, title)
                    bitMasks1 = bitMasks1 or 0b10000000000000000
                }
                49 -> {
                    unitPrice = composite.decodeNullableSerializableElement(descriptor, 49, DoubleSerializer, unitPrice)
                    bitMasks1 = bitMasks1 or 0b100000000000000000
                }
                50 -> {
                    unitPriceForAnalytics = composite.decodeNullableSerializableElement(descriptor, 50, IntSerializer, unitPriceForAnalytics)
                    bitMasks1 = bitMasks1 or 0b1000000000000000000
                }
                51 -> {
                    unitPriceStr = composite.decodeNullableSerializableElement(descriptor, 51, StringSerializer, unitPriceStr)
                    bitMasks1 = bitMasks1 or 0b10000000000000000000
                }
                52 -> {
                    warehouseName = composite.decodeNullableSerializableElement(descriptor, 52, StringSerializer, warehouseName)
                    // Index 52 maps to bit 20, value 1048576, the highest bit either mask uses for
                    // this type.
                    bitMasks1 = bitMasks1 or 0b100000000000000000000
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Called only after DECODE_DONE, so the decoder can consume the end of the structure
        // before the DTO is built; an exception thrown inside the loop skips it.
        composite.endStructure(descriptor)
        // The two presence masks come first, then all 53 values in descriptor index order.
        // Swapping two arguments of the same type would compile but put values in the wrong
        // fields, so this order must track the descriptor exactly.
        return OrderItemDto(
            bitMasks0,
            bitMasks1,
            brandName,
            categoryName,
            color,
            currencySymbol,
            discountMessages,
            expiredCommentText,
            hasAnyComment,
            hasShowedPrice,
            height,
            icon,
            id,
            imageUrl,
            isClickable,
            isCommented,
            isPromotionItem,
            isPromotionItemText,
            isReturnable,
            isStoreReturnable,
            itemId,
            modelCode,
            modelId,
            optionId,
            optionName,
            optionRef,
            price,
            priceStr,
            productCode,
            productGroup,
            productId,
            productLink,
            productOutOfStockText,
            productType,
            quantity,
            returnProductSelectMessage,
            returnQuantity,
            returnReasonId,
            returnReasonName,
            returnableMessage,
            returnableWarningMessage,
            sellerId,
            sellerStoreName,
            shareText,
            shippingListDescription,
            shippingListId,
            shippingListNo,
            showedPrice,
            showedUnitPrice,
            size,
            title,
            unitPrice,
            unitPriceForAnalytics,
            unitPriceStr,
            warehouseName,
        )
    }

    /**
     * Writes each element in index order between beginStructure and endStructure. A null field is
     * written only when the encoder asks for defaults, so with a format that omits defaults the
     * output contains just the non-null fields.
     */
    override fun serialize(encoder: Encoder, value: OrderItemDto) {
        // Opens the structure that endStructure closes once every element has been written.
        val composite : CompositeEncoder = encoder.beginStructure(descriptor)
        // As in deserialize, only index 4 needs the shared array.
        val _childSerializers = OrderItemDto.childSerializers
        // If shouldEncodeElementDefault returns true the element is written even when it is null;
        // otherwise it is written only when non-null. For example, a null brandName with defaults
        // off produces no key, and reading that output back leaves brandName null with bit 0
        // clear.
        if(composite.shouldEncodeElementDefault(descriptor, 0) || value.brandName != null) composite.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.brandName)
        if(composite.shouldEncodeElementDefault(descriptor, 1) || value.categoryName != null) composite.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.categoryName)
        if(composite.shouldEncodeElementDefault(descriptor, 2) || value.color != null) composite.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.color)
        if(composite.shouldEncodeElementDefault(descriptor, 3) || value.currencySymbol != null) composite.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.currencySymbol)
        // The list at index 4 is written with the same serializer deserialize reads it with, so
        // both sides agree on its shape.
        if(composite.shouldEncodeElementDefault(descriptor, 4) || value.discountMessages != null) composite.encodeNullableSerializableElement(descriptor, 4, _childSerializers[4].value, value.discountMessages)
        if(composite.shouldEncodeElementDefault(descriptor, 5) || value.expiredCommentText != null) composite.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.expiredCommentText)
        if(composite.shouldEncodeElementDefault(descriptor, 6) || value.hasAnyComment != null) composite.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.hasAnyComment)
        if(composite.shouldEncodeElementDefault(descriptor, 7) || value.hasShowedPrice != null) composite.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.hasShowedPrice)
        if(composite.shouldEncodeElementDefault(descriptor, 8) || value.height != null) composite.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.height)
        if(composite.shouldEncodeElementDefault(descriptor, 9) || value.icon != null) composite.encodeNullableSerializableElement(descriptor, 9, StringSerializer, value.icon)
        // id goes through LongSerializer at index 10, the same serializer and index used when
        // reading.
        if(composite.shouldEncodeElementDefault(descriptor, 10) || value.id != null) composite.encodeNullableSerializableElement(descriptor, 10, LongSerializer, value.id)
        if(composite.shouldEncodeElementDefault(descriptor, 11) || value.imageUrl != null) composite.encodeNullableSerializableElement(descriptor, 11, StringSerializer, value.imageUrl)
        if(composite.shouldEncodeElementDefault(descriptor, 12) || value.isClickable != null) composite.encodeNullableSerializableElement(descriptor, 12, BooleanSerializer, value.isClickable)
        if(composite.shouldEncodeElementDefault(descriptor, 13) || value.isCommented != null) composite.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.isCommented)
        if(composite.shouldEncodeElementDefault(descriptor, 14) || value.isPromotionItem != null) composite.encodeNullableSerializableElement(descriptor, 14, BooleanSerializer, value.isPromotionItem)
        if(composite.shouldEncodeElementDefault(descriptor, 15) || value.isPromotionItemText != null) composite.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.isPromotionItemText)
        if(composite.shouldEncodeElementDefault(descriptor, 16) || value.isReturnable != null) composite.encodeNullableSerializableElement(descriptor, 16, BooleanSerializer, value.isReturnable)
        if(composite.shouldEncodeElementDefault(descriptor, 17) || value.isStoreReturnable != null) composite.encodeNullableSerializableElement(descriptor, 17, BooleanSerializer, value.isStoreReturnable)
        if(composite.shouldEncodeElementDefault(descriptor, 18) || value.itemId != null) composite.encodeNullableSerializableElement(descriptor, 18, LongSerializer, value.itemId)
        if(composite.shouldEncodeElementDefault(descriptor, 19) || value.modelCode != null) composite.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.modelCode)
        if(composite.shouldEncodeElementDefault(descriptor, 20) || value.modelId != null) composite.encodeNullableSerializableElement(descriptor, 20, LongSerializer, value.modelId)
        if(composite.shouldEncodeElementDefault(descriptor, 21) || value.optionId != null) composite.encodeNullableSerializableElement(descriptor, 21, LongSerializer, value.optionId)
        if(composite.shouldEncodeElementDefault(descriptor, 22) || value.optionName != null) composite.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.optionName)
        if(composite.shouldEncodeElementDefault(descriptor, 23) || value.optionRef != null) composite.encodeNullableSerializableElement(descriptor, 23, IntSerializer, value.optionRef)
        // price is written as a Double at index 24; priceStr on the next line is a separate String
        // element.
        if(composite.shouldEncodeElementDefault(descriptor, 24) || value.price != null) composite.encodeNullableSerializableElement(descriptor, 24, DoubleSerializer, value.price)
        if(composite.shouldEncodeElementDefault(descriptor, 25) || value.priceStr != null) composite.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.priceStr)
        if(composite.shouldEncodeElementDefault(descriptor, 26) || value.productCode != null) composite.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.productCode)
        if(composite.shouldEncodeElementDefault(descriptor, 27) || value.productGroup != null) composite.encodeNullableSerializableElement(descriptor, 27, StringSerializer, value.productGroup)
        if(composite.shouldEncodeElementDefault(descriptor, 28) || value.productId != null) composite.encodeNullableSerializableElement(descriptor, 28, LongSerializer, value.productId)
        if(composite.shouldEncodeElementDefault(descriptor, 29) || value.productLink != null) composite.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.productLink)
        if(composite.shouldEncodeElementDefault(descriptor, 30) || value.productOutOfStockText != null) composite.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.productOutOfStockText)
        // productType is index 31, the last element tracked by bitMasks0 when read back.
        if(composite.shouldEncodeElementDefault(descriptor, 31) || value.productType != null) composite.encodeNullableSerializableElement(descriptor, 31, IntSerializer, value.productType)
        // quantity is index 32; on decode it sets bit 0 of bitMasks1.
        if(composite.shouldEncodeElementDefault(descriptor, 32) || value.quantity != null) composite.encodeNullableSerializableElement(descriptor, 32, IntSerializer, value.quantity)
        if(composite.shouldEncodeElementDefault(descriptor, 33) || value.returnProductSelectMessage != null) composite.encodeNullableSerializableElement(descriptor, 33, StringSerializer, value.returnProductSelectMessage)
        if(composite.shouldEncodeElementDefault(descriptor, 34) || value.returnQuantity != null) composite.encodeNullableSerializableElement(descriptor, 34, IntSerializer, value.returnQuantity)
        if(composite.shouldEncodeElementDefault(descriptor, 35) || value.returnReasonId != null) composite.encodeNullableSerializableElement(descriptor, 35, LongSerializer, value.returnReasonId)
        if(composite.shouldEncodeElementDefault(descriptor, 36) || value.returnReasonName != null) composite.encodeNullableSerializableElement(descriptor, 36, StringSerializer, value.returnReasonName)
        if(composite.shouldEncodeElementDefault(descriptor, 37) || value.returnableMessage != null) composite.encodeNullableSerializableElement(descriptor, 37, StringSerializer, value.returnableMessage)
        if(composite.shouldEncodeElementDefault(descriptor, 38) || value.returnableWarningMessage != null) composite.encodeNullableSerializableElement(descriptor, 38, StringSerializer, value.returnableWarningMessage)
        if(composite.shouldEncodeElementDefault(descriptor, 39) || value.sellerId != null) composite.encodeNullableSerializableElement(descriptor, 39, LongSerializer, value.sellerId)
        if(composite.shouldEncodeElementDefault(descriptor, 40) || value.sellerStoreName != null) composite.encodeNullableSerializableElement(descriptor, 40, StringSerializer, value.sellerStoreName)
        if(composite.shouldEncodeElementDefault(descriptor, 41) || value.shareText != null) composite.encodeNullableSerializableElement(descriptor, 41, StringSerializer, value.shareText)
        if(composite.shouldEncodeElementDefault(descriptor, 42) || value.shippingListDescription != null) composite.encodeNullableSerializableElement(descriptor, 42, StringSerializer, value.shippingListDescription)
        if(composite.shouldEncodeElementDefault(descriptor, 43) || value.shippingListId != null) composite.encodeNullableSerializableElement(descriptor, 43, LongSerializer, value.shippingListId)
        if(composite.shouldEncodeElementDefault(descriptor, 44) || value.shippingListNo != null) composite.encodeNullableSerializableElement(descriptor, 44, StringSerializer, value.shippingListNo)
        if(composite.shouldEncodeElementDefault(descriptor, 45) || value.showedPrice != null) composite.encodeNullableSerializableElement(descriptor, 45, StringSerializer, value.showedPrice)
        // showedUnitPrice is written with IntSerializer at index 46, matching its Int local in
        // deserialize.
        if(composite.shouldEncodeElementDefault(descriptor, 46) || value.showedUnitPrice != null) composite.encodeNullableSerializableElement(descriptor, 46, IntSerializer, value.showedUnitPrice)
        if(composite.shouldEncodeElementDefault(descriptor, 47) || value.size != null) composite.encodeNullableSerializableElement(descriptor, 47, StringSerializer, value.size)
        if(composite.shouldEncodeElementDefault(descriptor, 48) || value.title != null) composite.encodeNullableSerializableElement(descriptor, 48, StringSerializer, value.title)
        if(composite.shouldEncodeElementDefault(descriptor, 49) || value.unitPrice != null) composite.encodeNullableSerializableElement(descriptor, 49, DoubleSerializer, value.unitPrice)
        if(composite.shouldEncodeElementDefault(descriptor, 50) || value.unitPriceForAnalytics != null) composite.encodeNullableSerializableElement(descriptor, 50, IntSerializer, value.unitPriceForAnalytics)
        if(composite.shouldEncodeElementDefault(descriptor, 51) || value.unitPriceStr != null) composite.encodeNullableSerializableElement(descriptor, 51, StringSerializer, value.unitPriceStr)
        // warehouseName at index 52 is the final element; any new element needs its own encode
        // call after this one with the next index.
        if(composite.shouldEncodeElementDefault(descriptor, 52) || value.warehouseName != null) composite.encodeNullableSerializableElement(descriptor, 52, StringSerializer, value.warehouseName)


        // Closes the structure opened at the top, which for a text format such as JSON is where
        // the closing brace is written; it must follow every element write.
        composite.endStructure(descriptor)
    }

}
