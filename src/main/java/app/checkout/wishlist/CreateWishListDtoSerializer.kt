/*
 * Converts CreateWishListDto to and from any kotlinx.serialization format with a two-element
 * descriptor, where index 0 is message and index 1 is wishListId. deserialize reads elements in
 * whatever order the input gives them and builds the data class once the decoder reports the end.
 * serialize writes only the fields the format asks for. The descriptor, childSerializers and both
 * methods must keep the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.wishlist

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CreateWishListDtoSerializer : GeneratedSerializer<CreateWishListDto> {
    /**
     * Both elements are marked optional, so input that lacks either key still decodes and leaves
     * that field null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.wishList.CreateWishListDto", this, 2).apply {
            addElement("message", true)
            addElement("wishListId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): CreateWishListDto {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        var message: String? = null
        var wishListId: String? = null

        while (true) {
            // -1 is the decoder's end marker; any other index without a branch raises
            // UnknownFieldException.
            when (val x = input.decodeElementIndex(descriptor)) {
                0 -> message = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, message)
                1 -> wishListId = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, wishListId)

                -1 -> break
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        return CreateWishListDto(message, wishListId)
    }

    override fun serialize(encoder: Encoder, value: CreateWishListDto) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // A null field is skipped unless the format encodes defaults; for example, message "hi"
        // with wishListId null writes only the message key.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.message != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.message)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.wishListId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.wishListId)
        }
        output.endStructure(descriptor)
    }
}
