/*
 * Converts BasketResponse to and from a structured format with kotlinx.serialization by hand,
 * mapping four optional elements to fixed indices 0 to 3. The descriptor built in the init block
 * is shared by deserialize and serialize. Every index used in them must match the order of the
 * addElement calls and of childSerializers. Decoding reads whatever element indices the decoder
 * reports, records each one in a bitmask, and then builds the object. Encoding hands status to
 * BaseResponse.writeSelf and writes the other three elements only when they are non-null or when
 * the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object BasketResponseSerializer : GeneratedSerializer<BasketResponse> {
    override val descriptor: SerialDescriptor

    init {
        // The count 4 must equal the number of addElement calls below. Passing true marks each
        // element optional, so input that lacks any of them still decodes.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.basket.BasketResponse",
            this,
            4
        )
        serialDescriptor.addElement("status", true)
        serialDescriptor.addElement("shoppingCart", true)
        serialDescriptor.addElement("shoppingCartItemCount", true)
        serialDescriptor.addElement("giftBoxData", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returns one serializer per descriptor index, in the same order. Each one is nullable
        // because every property accepts null.
        return arrayOf(
            ResponseStatusSerializer.nullable,
            ShoppingCart.serializer().nullable,
            Int.serializer().nullable,
            GiftBoxData.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BasketResponse {
        // Start the decoding process.
        val beginStructure = decoder.beginStructure(descriptor)
        // Bitmask of the elements actually read: status 1, shoppingCart 2, shoppingCartItemCount
        // 4, giftBoxData 8. For input that holds only status and giftBoxData it ends as 1 or 8 =
        // 9.
        var i = 0

        // Variables to hold the deserialized properties.
        var responseStatus: ResponseStatus? = null
        var shoppingCart: ShoppingCart? = null
        var shoppingCartItemCount: Int? = null
        var giftBoxData: GiftBoxData? = null

        // Loop until all properties are decoded.
        var decodingComplete = true
        while (decodingComplete) {
            // An index of -1 is the decoder's done signal and ends the loop. An index outside 0 to
            // 3 throws UnknownFieldException rather than being skipped.
            when (val decodedIndex = beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decodingComplete = false
                0 -> {
                    // The value decoded so far is passed back in, so if the same key appears twice
                    // it is decoded with the earlier value as its previous value.
                    responseStatus = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ResponseStatusSerializer,
                        responseStatus
                    )
                    i = i or 1
                }
                1 -> {
                    shoppingCart = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        ShoppingCart.serializer(),
                        shoppingCart
                    )
                    i = i or 2
                }
                2 -> {
                    shoppingCartItemCount = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        Int.serializer(),
                        shoppingCartItemCount
                    )
                    i = i or 4
                }
                3 -> {
                    giftBoxData = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        GiftBoxData.serializer(),
                        giftBoxData
                    )
                    i = i or 8
                }
                else -> throw UnknownFieldException(decodedIndex)
            }
        }

        // End the structure and create the BasketResponse instance.
        beginStructure.endStructure(descriptor)
        // Properties missing from the input stay null here, and the mask is passed as seen0
        // together with them.
        return BasketResponse(
            seen0 = i,
            status = responseStatus,
            shoppingCart = shoppingCart,
            shoppingCartItemCount = shoppingCartItemCount,
            giftBoxData = giftBoxData
        )
    }

    override fun serialize(encoder: Encoder, value: BasketResponse) {
        // Read the properties to encode.
        val originalGiftBoxData = value.giftBoxData
        val originalShoppingCartItemCount = value.shoppingCartItemCount
        val originalShoppingCart = value.shoppingCart

        // Start the encoding process.
        val beginStructure = encoder.beginStructure(descriptor)

        // Write the inherited status property.
        BaseResponse.writeSelf(value, beginStructure, descriptor)

        // Conditionally encode the shopping cart if it's not null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || originalShoppingCart != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                1,
                ShoppingCart.serializer(),
                originalShoppingCart
            )
        }

        // Conditionally encode the shopping cart item count if it's not null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || originalShoppingCartItemCount != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                2,
                Int.serializer(),
                originalShoppingCartItemCount
            )
        }

        // Conditionally encode the gift box data if it's not null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || originalGiftBoxData != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                GiftBoxData.serializer(),
                originalGiftBoxData
            )
        }

        // End the structure.
        beginStructure.endStructure(descriptor)
    }
}
