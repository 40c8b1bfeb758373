/*
 * Converts OrderProductDto to and from a structure with four numeric ids and an image URL, all
 * optional. Element indices 0 to 4 link the descriptor, childSerializers and the decode and encode
 * branches, so a change to one must be made in the others as well. deserialize gathers values into
 * locals until the decoder signals the end, then calls the constructor with named arguments.
 * serialize copies each property into a local once and writes only the non-null ones unless the
 * format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderProductDtoSerializer : GeneratedSerializer<OrderProductDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.OrderProductDto", this, 5).apply {
            // The ids use LongSerializer, so values beyond the Int range, such as 3000000000,
            // decode without overflow.
            addElement("orderItemId", true)
            addElement("productId", true)
            addElement("modelId", true)
            addElement("optionId", true)
            addElement("productImageUrl", true)
        }

    /**
     * Four nullable Long serializers for the ids come first, then a nullable String for the URL,
     * in descriptor order.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): OrderProductDto {
        val structDecoder = decoder.beginStructure(descriptor)
        var tmpSetOrderItemId: Long? = null
        var tmpSetProductId: Long? = null
        var tmpSetModelId: Long? = null
        var tmpSetOptionId: Long? = null
        var tmpSetProductImageUrl: String? = null

        loop@ while (true) {
            // Keys may arrive in any order; each index updates its own local, and -1 ends the loop
            // once the structure has no more elements.
            when (val fieldIndex = structDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    tmpSetOrderItemId = structDecoder.decodeNullableSerializableElement(descriptor, 0, LongSerializer, tmpSetOrderItemId)
                }
                1 -> {
                    tmpSetProductId = structDecoder.decodeNullableSerializableElement(descriptor, 1, LongSerializer, tmpSetProductId)
                }
                2 -> {
                    tmpSetModelId = structDecoder.decodeNullableSerializableElement(descriptor, 2, LongSerializer, tmpSetModelId)
                }
                3 -> {
                    tmpSetOptionId = structDecoder.decodeNullableSerializableElement(descriptor, 3, LongSerializer, tmpSetOptionId)
                }
                4 -> {
                    tmpSetProductImageUrl = structDecoder.decodeNullableSerializableElement(descriptor, 4, StringSerializer, tmpSetProductImageUrl)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        // Any id not seen stays null, so an empty input structure yields an OrderProductDto with
        // all five fields null.
        structDecoder.endStructure(descriptor)
        return OrderProductDto(
            orderItemId = tmpSetOrderItemId,
            productId = tmpSetProductId,
            modelId = tmpSetModelId,
            optionId = tmpSetOptionId,
            productImageUrl = tmpSetProductImageUrl
        )
    }

    override fun serialize(encoder: Encoder, value: OrderProductDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Each property is read into a local once, so the null check and the write use the same
        // value.
        val orderItemId = value.orderItemId
        val productId = value.productId
        val modelId = value.modelId
        val optionId = value.optionId
        val productImageUrl = value.productImageUrl

        // Example: with orderItemId = 5 and every other field null, default settings write only
        // the orderItemId key; with defaults enabled all five keys are written, the others as
        // null.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0)
                || orderItemId != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, LongSerializer, orderItemId)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1)
                || productId != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, LongSerializer, productId)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2)
                || modelId != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 2, LongSerializer, modelId)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3)
                || optionId != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 3, LongSerializer, optionId)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4)
                || productImageUrl != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 4, StringSerializer, productImageUrl)
        }
        structEncoder.endStructure(descriptor)
    }
}
