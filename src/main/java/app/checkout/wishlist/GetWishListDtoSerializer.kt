/*
 * Converts GetWishListDto to and from any kotlinx.serialization format with an eighteen-element
 * descriptor whose indices 0 to 17 follow the data class's constructor order. The descriptor names
 * the keys, childSerializers lists one nullable serializer per index, deserialize maps each
 * decoded index onto a local, and serialize walks the indices in order. Because these parts share
 * one numbering, adding, removing or moving a property means changing the descriptor, the
 * serializer array, the decode branches, the constructor call and the encode blocks together. No
 * value is converted or checked here beyond what each primitive serializer does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.wishlist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GetWishListDtoSerializer : GeneratedSerializer<GetWishListDto> {
    /**
     * Every element is optional, so a payload with only productId decodes to an item whose other
     * seventeen fields are null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.wishList.GetWishListDto", this, 18).apply {
            // Indices 0 to 3 hold the Long-typed fields, 4 to 8 text, and 9 to 12 alternate
            // between price numbers and price text.
            addElement("productId", true)
            addElement("optionId", true)
            addElement("optionRef", true)
            addElement("modelId", true)
            addElement("modelTitle", true)
            addElement("storeName", true)
            addElement("color", true)
            addElement("size", true)
            addElement("specialCode", true)
            addElement("firstPrice", true)
            addElement("firstPriceStr", true)
            addElement("price", true)
            addElement("priceStr", true)
            addElement("requestedProductQuantity", true)
            addElement("purchasedProductQuantity", true)
            addElement("statusInfo", true)
            addElement("imageUrl", true)
            addElement("statusInfoBgColorHexCode", true)
        }

    /**
     * Array positions must line up with the descriptor indices: 0 to 3 are Long, 9 and 11 are
     * Double, 13 and 14 are Int, and the rest are String.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        DoubleSerializer.nullable,
        StringSerializer.nullable,
        DoubleSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    /**
     * Decodes keys in whatever order the input uses; the decoder maps each key name to its
     * descriptor index.
     */
    override fun deserialize(decoder: Decoder): GetWishListDto {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Each local starts as null, which is also the result for any key the input omits.
        var productId: Long? = null
        var optionId: Long? = null
        var optionRef: Long? = null
        var modelId: Long? = null
        var modelTitle: String? = null
        var storeName: String? = null
        var color: String? = null
        var size: String? = null
        var specialCode: String? = null
        var firstPrice: Double? = null
        var firstPriceStr: String? = null
        var price: Double? = null
        var priceStr: String? = null
        var requestedProductQuantity: Int? = null
        var purchasedProductQuantity: Int? = null
        var statusInfo: String? = null
        var imageUrl: String? = null
        var statusInfoBgColorHexCode: String? = null

        // The loop ends only when the decoder returns -1; an index outside 0 to 17 throws
        // UnknownFieldException.
        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                // The returned value is assigned back to the local, so a key that appears twice
                // leaves the later value.
                0 -> productId = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, productId)
                1 -> optionId = input.decodeNullableSerializableElement(descriptor, 1, LongSerializer, optionId)
                2 -> optionRef = input.decodeNullableSerializableElement(descriptor, 2, LongSerializer, optionRef)
                3 -> modelId = input.decodeNullableSerializableElement(descriptor, 3, LongSerializer, modelId)
                4 -> modelTitle = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, modelTitle)
                5 -> storeName = input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, storeName)
                6 -> color = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, color)
                7 -> size = input.decodeNullableSerializableElement(descriptor, 7, StringSerializer, size)
                8 -> specialCode = input.decodeNullableSerializableElement(descriptor, 8, StringSerializer, specialCode)
                // firstPrice and price arrive as Double, and their text forms at 10 and 12 arrive
                // as separate strings; nothing here derives one from the other, so 19.9 and
                // "21,00" are both kept as sent.
                9 -> firstPrice = input.decodeNullableSerializableElement(descriptor, 9, DoubleSerializer, firstPrice)
                10 -> firstPriceStr = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, firstPriceStr)
                11 -> price = input.decodeNullableSerializableElement(descriptor, 11, DoubleSerializer, price)
                12 -> priceStr = input.decodeNullableSerializableElement(descriptor, 12, StringSerializer, priceStr)
                // Quantities use IntSerializer, so range checking of the incoming number is left
                // to the format's decodeInt.
                13 -> requestedProductQuantity = input.decodeNullableSerializableElement(descriptor, 13, IntSerializer, requestedProductQuantity)
                14 -> purchasedProductQuantity = input.decodeNullableSerializableElement(descriptor, 14, IntSerializer, purchasedProductQuantity)
                15 -> statusInfo = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, statusInfo)
                16 -> imageUrl = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer, imageUrl)
                // Index 17 is the last element; the colour code string is stored as received, with
                // no format checks.
                17 -> statusInfoBgColorHexCode = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer, statusInfoBgColorHexCode)

                -1 -> break
                else -> throw UnknownFieldException(x)
            }
        }
        // endStructure runs only after every element is read, so the decoder can close the object
        // before construction.
        input.endStructure(descriptor)
        // Arguments are positional and several neighbours share a type, so swapping two String
        // locals here would still compile and would silently move values between fields.
        return GetWishListDto(productId, optionId, optionRef, modelId, modelTitle, storeName, color, size, specialCode, firstPrice, firstPriceStr, price, priceStr, requestedProductQuantity, purchasedProductQuantity, statusInfo, imageUrl, statusInfoBgColorHexCode)
    }

    /**
     * Writes elements in index order 0 to 17, whatever order the input had when it was decoded.
     */
    override fun serialize(encoder: Encoder, value: GetWishListDto) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // Each block writes its field when it is non-null or when the format encodes defaults; in
        // the second case a null field is written as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.productId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.productId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.optionId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.optionId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.optionRef != null) {
            output.encodeNullableSerializableElement(descriptor, 2, LongSerializer, value.optionRef)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.modelId != null) {
            output.encodeNullableSerializableElement(descriptor, 3, LongSerializer, value.modelId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.modelTitle != null) {
            output.encodeNullableSerializableElement(descriptor, 4, StringSerializer, value.modelTitle)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.storeName != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.storeName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.color != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, value.color)
        }
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.size != null) {
            output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.size)
        }
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.specialCode != null) {
            output.encodeNullableSerializableElement(descriptor, 8, StringSerializer, value.specialCode)
        }
        // A firstPrice of 0.0 is still written, because the check is against null, not against
        // zero.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.firstPrice != null) {
            output.encodeNullableSerializableElement(descriptor, 9, DoubleSerializer, value.firstPrice)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.firstPriceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 10, StringSerializer, value.firstPriceStr)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.price != null) {
            output.encodeNullableSerializableElement(descriptor, 11, DoubleSerializer, value.price)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.priceStr != null) {
            output.encodeNullableSerializableElement(descriptor, 12, StringSerializer, value.priceStr)
        }
        // With defaults omitted, requestedProductQuantity = 3 and purchasedProductQuantity null
        // writes key 13 but not key 14.
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.requestedProductQuantity != null) {
            output.encodeNullableSerializableElement(descriptor, 13, IntSerializer, value.requestedProductQuantity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.purchasedProductQuantity != null) {
            output.encodeNullableSerializableElement(descriptor, 14, IntSerializer, value.purchasedProductQuantity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.statusInfo != null) {
            output.encodeNullableSerializableElement(descriptor, 15, StringSerializer, value.statusInfo)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.imageUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 16, StringSerializer, value.imageUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.statusInfoBgColorHexCode != null) {
            output.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.statusInfoBgColorHexCode)
        }
        // Closing the structure ends the encoded object; elements skipped above do not appear in
        // it at all.
        output.endStructure(descriptor)
    }
}
