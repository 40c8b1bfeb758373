// The generated-serializer API used here is internal to the serialization library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package orderreturn

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import product.dto.AmountInfoDto
import product.dto.AmountInfoDtoSerializer

/**
 * Encodes and decodes OrderDetailItemDto as a flat structure of 32 optional elements; the
 * descriptor, childSerializers, deserialize and serialize all rely on the same index for each
 * field, so a field added or moved must change all four together.
 */
object OrderDetailItemDtoSerializer : GeneratedSerializer<OrderDetailItemDto> {
    /**
     * The count argument, 32, must equal the number of addElement calls; each element's index is
     * its position in this list, starting from brandName at 0 and ending with amountInfoModel at
     * 31. Every element is optional, so input may leave any key out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.orderreturn.OrderDetailItemDto", this, 32).apply {
            // brandName, categoryName, color and currencySymbol at 0 to 3 are plain Strings.
            addElement("brandName", true)
            addElement("categoryName", true)
            addElement("color", true)
            addElement("currencySymbol", true)
            // Index 4 is the only element whose serializer comes from
            // OrderDetailItemDto.lazySerializers; its serial name is discountMessages, while
            // serialize reads the property discountMessageList.
            addElement("discountMessages", true)
            addElement("expiredCommentText", true)
            // Elements 6, 7, 9, 10, 11 and 13 are Booleans in childSerializers, while
            // isPromotionItemText at 12 is a String even though it sits between them.
            addElement("hasAnyComment", true)
            addElement("hasShowedPrice", true)
            addElement("icon", true)
            addElement("isClickable", true)
            addElement("isCommented", true)
            addElement("isPromotionItem", true)
            addElement("isPromotionItemText", true)
            addElement("isReturnable", true)
            // itemId is decoded as a String, while the ids that follow it, modelId, optionId and
            // productId, use LongSerializer.
            addElement("itemId", true)
            addElement("modelId", true)
            addElement("optionId", true)
            addElement("productId", true)
            addElement("productLink", true)
            addElement("productOutOfStockText", true)
            // productType, quantity and returnQuantity at 20 to 22 are the only Int elements;
            // returnReasonId at 23 returns to Long.
            addElement("productType", true)
            addElement("quantity", true)
            addElement("returnQuantity", true)
            // returnReasonId and returnReasonName at 23 and 24 are separate elements, one Long and
            // one String, each optional on its own.
            addElement("returnReasonId", true)
            addElement("returnReasonName", true)
            addElement("returnableMessage", true)
            addElement("returnableWarningMessage", true)
            // sellerId at 27 is a Long like returnReasonId, and the remaining elements up to 30
            // are Strings.
            addElement("sellerId", true)
            addElement("sellerStoreName", true)
            addElement("title", true)
            addElement("size", true)
            // The serial name amountInfoModel maps to the property amountInfo in serialize and is
            // handled by AmountInfoDtoSerializer.
            addElement("amountInfoModel", true)
        }

    /**
     * Returns one nullable serializer per element, in descriptor order, so null values are
     * accepted for every element.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 4 of OrderDetailItemDto.lazySerializers is read, through its value, and that
        // entry must match element 4, discountMessages.
        val lazySerializers = OrderDetailItemDto.lazySerializers
        // Position n of this array describes element n, so for example position 15 is
        // LongSerializer for modelId and position 31 is AmountInfoDtoSerializer for
        // amountInfoModel.
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            lazySerializers[4].value.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            AmountInfoDtoSerializer.nullable
        )
    }

    /**
     * Each field starts as null and is set only when its key is decoded, so a missing key yields
     * null in the built object rather than an error.
     */
    override fun deserialize(decoder: Decoder): OrderDetailItemDto {
        val input = decoder.beginStructure(descriptor)
        // Fetched once so element 4 can use its serializer inside the loop.
        val serializers = OrderDetailItemDto.lazySerializers
        var brandName: String? = null
        var categoryName: String? = null
        var color: String? = null
        var currencySymbol: String? = null
        var discountMessages: List<String>? = null
        var expiredCommentText: String? = null
        var hasAnyComment: Boolean? = null
        var hasShowedPrice: Boolean? = null
        var icon: String? = null
        var isClickable: Boolean? = null
        var isCommented: Boolean? = null
        var isPromotionItem: Boolean? = null
        var isPromotionItemText: String? = null
        var isReturnable: Boolean? = null
        var itemId: String? = null
        var modelId: Long? = null
        var optionId: Long? = null
        var productId: Long? = null
        var productLink: String? = null
        var productOutOfStockText: String? = null
        var productType: Int? = null
        var quantity: Int? = null
        var returnQuantity: Int? = null
        var returnReasonId: Long? = null
        var returnReasonName: String? = null
        var returnableMessage: String? = null
        var returnableWarningMessage: String? = null
        var sellerId: Long? = null
        var sellerStoreName: String? = null
        var title: String? = null
        var size: String? = null
        var amountInfoModel: AmountInfoDto? = null
        // Cleared when the decoder reports -1, the end of the structure.
        var shouldContinue = true
        
        // Runs once per element present in the input, plus one final pass that reads -1.
        while (shouldContinue) {
            // decodeElementIndex returns the next element's index in whatever order the input has
            // it, so the loop handles keys in any order; index 4 read before index 0 still lands
            // in discountMessages and brandName.
            val index = input.decodeElementIndex(descriptor)
            // Indices 0 to 31 are stored, -1 ends the loop, and any other value throws
            // UnknownFieldException with that index.
            when (index) {
                -1 -> shouldContinue = false
                // The current value is passed as the previous value; if a key appears twice, the
                // result of the second decode replaces the first in the variable.
                0 -> brandName = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, brandName)
                1 -> categoryName = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, categoryName)
                2 -> color = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, color)
                3 -> currencySymbol = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, currencySymbol)
                // Unlike the other branches, element 4 takes its serializer from the lazy entry
                // fetched above, and the result is stored as List<String>?.
                4 -> discountMessages = input.decodeNullableSerializableElement(descriptor, 4, serializers[4].value, discountMessages)
                5 -> expiredCommentText = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, expiredCommentText)
                6 -> hasAnyComment = input.decodeNullableSerializableElement(descriptor, 6, BooleanSerializer, hasAnyComment)
                7 -> hasShowedPrice = input.decodeNullableSerializableElement(descriptor, 7, BooleanSerializer, hasShowedPrice)
                8 -> icon = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, icon)
                9 -> isClickable = input.decodeNullableSerializableElement(descriptor, 9, BooleanSerializer, isClickable)
                10 -> isCommented = input.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer, isCommented)
                11 -> isPromotionItem = input.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, isPromotionItem)
                12 -> isPromotionItemText = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, isPromotionItemText)
                13 -> isReturnable = input.decodeNullableSerializableElement(descriptor, 13, BooleanSerializer, isReturnable)
                14 -> itemId = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, itemId)
                // modelId, optionId and productId decode through LongSerializer, so each holds a
                // 64-bit value.
                15 -> modelId = input.decodeNullableSerializableElement(descriptor, 15, LongSerializer, modelId)
                16 -> optionId = input.decodeNullableSerializableElement(descriptor, 16, LongSerializer, optionId)
                17 -> productId = input.decodeNullableSerializableElement(descriptor, 17, LongSerializer, productId)
                18 -> productLink = input.decodeNullableSerializableElement(descriptor, 18, StringSerializer, productLink)
                19 -> productOutOfStockText = input.decodeNullableSerializableElement(descriptor, 19, StringSerializer, productOutOfStockText)
                // productType, quantity and returnQuantity decode as Int, the only 32-bit elements
                // here.
                20 -> productType = input.decodeNullableSerializableElement(descriptor, 20, IntSerializer, productType)
                21 -> quantity = input.decodeNullableSerializableElement(descriptor, 21, IntSerializer, quantity)
                22 -> returnQuantity = input.decodeNullableSerializableElement(descriptor, 22, IntSerializer, returnQuantity)
                23 -> returnReasonId = input.decodeNullableSerializableElement(descriptor, 23, LongSerializer, returnReasonId)
                24 -> returnReasonName = input.decodeNullableSerializableElement(descriptor, 24, StringSerializer, returnReasonName)
                // The two returnable messages at 25 and 26 are independent Strings; either may be
                // missing.
                25 -> returnableMessage = input.decodeNullableSerializableElement(descriptor, 25, StringSerializer, returnableMessage)
                26 -> returnableWarningMessage = input.decodeNullableSerializableElement(descriptor, 26, StringSerializer, returnableWarningMessage)
                27 -> sellerId = input.decodeNullableSerializableElement(descriptor, 27, LongSerializer, sellerId)
                28 -> sellerStoreName = input.decodeNullableSerializableElement(descriptor, 28, StringSerializer, sellerStoreName)
                29 -> title = input.decodeNullableSerializableElement(descriptor, 29, StringSerializer, title)
                30 -> size = input.decodeNullableSerializableElement(descriptor, 30, StringSerializer, size)
                // The nested amount info is decoded as a whole structure by
                // AmountInfoDtoSerializer.
                31 -> amountInfoModel = input.decodeNullableSerializableElement(descriptor, 31, AmountInfoDtoSerializer, amountInfoModel)
                else -> throw UnknownFieldException(index)
            }
        }
        // Ends the structure only after -1 has been read, closing what beginStructure opened.
        input.endStructure(descriptor)
        // Arguments are positional and follow descriptor order; since many neighbours share a
        // type, such as title and size, swapping two of them would still compile but fill the
        // wrong properties.
        return OrderDetailItemDto(brandName, categoryName, color, currencySymbol, discountMessages, expiredCommentText, hasAnyComment, hasShowedPrice, icon, isClickable, isCommented, isPromotionItem, isPromotionItemText, isReturnable, itemId, modelId, optionId, productId, productLink, productOutOfStockText, productType, quantity, returnQuantity, returnReasonId, returnReasonName, returnableMessage, returnableWarningMessage, sellerId, sellerStoreName, title, size, amountInfoModel)
    }

    /**
     * Writes each element only when it is non-null or the encoder asks for default values, then
     * closes the structure.
     */
    override fun serialize(encoder: Encoder, value: OrderDetailItemDto) {
        val output = encoder.beginStructure(descriptor)
        // Needed for element 4, the only one whose serializer is not named directly.
        val serializers = OrderDetailItemDto.lazySerializers
        // Under default JSON settings shouldEncodeElementDefault is false, so a null brandName
        // adds no key; with encodeDefaults enabled the null is passed to the encoder.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.brandName != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.brandName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.categoryName != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.categoryName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.color)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.currencySymbol != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.currencySymbol)
        }
        // Reads discountMessageList but writes it under the serial name discountMessages, matching
        // what deserialize reads back at index 4.
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.discountMessageList != null) {
            output.encodeNullableSerializableElement(descriptor, 4, serializers[4].value, value.discountMessageList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.expiredCommentText != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.expiredCommentText)
        }
        // Booleans are written whether true or false; only null leads to skipping, so a false
        // value is not dropped.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.hasAnyComment != null) {
            output.encodeNullableSerializableElement(descriptor, 6, BooleanSerializer, value.hasAnyComment)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.hasShowedPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 7, BooleanSerializer, value.hasShowedPrice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.icon != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.icon)
        }
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.isClickable != null) {
            output.encodeNullableSerializableElement(descriptor, 9, BooleanSerializer, value.isClickable)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.isCommented != null) {
            output.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer, value.isCommented)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.isPromotionItem != null) {
            output.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer, value.isPromotionItem)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.isPromotionItemText != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.isPromotionItemText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.isReturnable != null) {
            output.encodeNullableSerializableElement(descriptor, 13, BooleanSerializer, value.isReturnable)
        }
        // itemId goes through StringSerializer, keeping it text on output just as deserialize
        // reads it.
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.itemId != null) {
            output.encodeNullableSerializableElement(descriptor, 14, StringSerializer, value.itemId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.modelId != null) {
            output.encodeNullableSerializableElement(descriptor, 15, LongSerializer, value.modelId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.optionId != null) {
            output.encodeNullableSerializableElement(descriptor, 16, LongSerializer, value.optionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.productId != null) {
            output.encodeNullableSerializableElement(descriptor, 17, LongSerializer, value.productId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.productLink != null) {
            output.encodeNullableSerializableElement(descriptor, 18, StringSerializer, value.productLink)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.productOutOfStockText != null) {
            output.encodeNullableSerializableElement(descriptor, 19, StringSerializer, value.productOutOfStockText)
        }
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.productType != null) {
            output.encodeNullableSerializableElement(descriptor, 20, IntSerializer, value.productType)
        }
        // A quantity of 0 is still written, since only null triggers the skip.
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.quantity != null) {
            output.encodeNullableSerializableElement(descriptor, 21, IntSerializer, value.quantity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.returnQuantity != null) {
            output.encodeNullableSerializableElement(descriptor, 22, IntSerializer, value.returnQuantity)
        }
        // With returnReasonId null and defaults off, the returnReasonId key is left out, which
        // deserialize then reads back as null.
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.returnReasonId != null) {
            output.encodeNullableSerializableElement(descriptor, 23, LongSerializer, value.returnReasonId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.returnReasonName != null) {
            output.encodeNullableSerializableElement(descriptor, 24, StringSerializer, value.returnReasonName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.returnableMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 25, StringSerializer, value.returnableMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 26) || value.returnableWarningMessage != null) {
            output.encodeNullableSerializableElement(descriptor, 26, StringSerializer, value.returnableWarningMessage)
        }
        if (output.shouldEncodeElementDefault(descriptor, 27) || value.sellerId != null) {
            output.encodeNullableSerializableElement(descriptor, 27, LongSerializer, value.sellerId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 28) || value.sellerStoreName != null) {
            output.encodeNullableSerializableElement(descriptor, 28, StringSerializer, value.sellerStoreName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 29) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 29, StringSerializer, value.title)
        }
        if (output.shouldEncodeElementDefault(descriptor, 30) || value.size != null) {
            output.encodeNullableSerializableElement(descriptor, 30, StringSerializer, value.size)
        }
        // amountInfo is written under the serial name amountInfoModel by AmountInfoDtoSerializer,
        // which writes its nested fields.
        if (output.shouldEncodeElementDefault(descriptor, 31) || value.amountInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 31, AmountInfoDtoSerializer, value.amountInfo)
        }
        // Must follow the last element so the encoder can close the structure, as at the end of
        // deserialize.
        output.endStructure(descriptor)
    }
}
