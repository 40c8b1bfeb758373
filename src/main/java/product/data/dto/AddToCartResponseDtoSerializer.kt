/*
 * Serializer for the cart-add response, whose two elements, status and shoppingCartItemCount, are
 * both optional and nullable. deserialize keeps no presence mask, so any element missing from the
 * input stays null instead of failing. serialize hands the inherited status part to
 * BaseResponse.writeSelf. It writes the item count itself only when the count is non-null or the
 * format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.data.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object AddToCartResponseDtoSerializer : GeneratedSerializer<AddToCartResponseDto> {
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.AddToCartResponseDto", this, 2)
        // true marks the element optional, so its absence is accepted on decode.
        serialDesc.addElement("status", true)
        serialDesc.addElement("shoppingCartItemCount", true)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        return arrayOf(ResponseStatusSerializer.nullable, IntSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): AddToCartResponseDto {
        val dec: Decoder = decoder
        val desc: SerialDescriptor = descriptor
        var readAll: Boolean
        readAll = true
        var index: Int;
        var statusTemp: ResponseStatus? = null
        var shoppingCartItemCountTemp: Int? = null
        // Status and count keep their null start when the input lacks them; for example, a body
        // with only the count gives a null status.
        val structDecoder: CompositeDecoder = dec.beginStructure(desc)
        while (readAll) {
            index = structDecoder.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    statusTemp = structDecoder.decodeNullableSerializableElement(desc, 0, ResponseStatusSerializer, statusTemp)
                }
                1 -> {
                    shoppingCartItemCountTemp = structDecoder.decodeNullableSerializableElement(desc, 1, IntSerializer, shoppingCartItemCountTemp)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structDecoder.endStructure(desc);
        return AddToCartResponseDto(statusTemp, shoppingCartItemCountTemp)
    }

    override fun serialize(encoder: Encoder, value: AddToCartResponseDto)
    {
        val encCompositeOutput = encoder.beginStructure(descriptor)
        val desc = descriptor
        // BaseResponse.writeSelf is called before index 1 is written, which keeps the elements in
        // descriptor order.
        BaseResponse.writeSelf(value, encCompositeOutput, desc)
        // Example: a null count is left out when defaults are not encoded, while a count of 3 is
        // always written.
        if (encCompositeOutput.shouldEncodeElementDefault(desc, 1) || value.shoppingCartItemCount != null) encCompositeOutput.encodeNullableSerializableElement(desc, 1, IntSerializer, value.shoppingCartItemCount)
        encCompositeOutput.endStructure(desc)
    }
}
