/*
 * Custom serializer for DeliveryInfoProductDto's two optional, nullable elements: imageUrl at
 * index 0 and productId at index 1. Decoding loops over the indexes the format supplies until
 * DECODE_DONE, then builds the object from whatever arrived. Encoding writes each element only
 * when it is non-null or when the encoder asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.deliveryinfo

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

@OptIn(InternalSerializationApi::class)
object DeliveryInfoProductDtoSerializer : GeneratedSerializer<DeliveryInfoProductDto> {

    override val descriptor: SerialDescriptor

    init {
        // The count 2 must match the addElement calls, and the order of those calls fixes the
        // indexes used below.
        val serialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.checkout.data.model.checkout.deliveryinfo.DeliveryInfoProductDto",
                this,
                2
            )
        serialDescriptor.addElement("imageUrl", isOptional = true)
        serialDescriptor.addElement("productId", isOptional = true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry order mirrors the descriptor indexes: index 0 is String? and index 1 is Long?.
        return arrayOf<KSerializer<*>>(String.serializer().nullable, Long.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): DeliveryInfoProductDto {
        val compositeDecoder = decoder.beginStructure(descriptor)
        var imageUrl: String? = null
        var productId: Long? = null
        var decodeDone = false
        // Keys may arrive in any order. An absent key leaves its local null, which matches the
        // class defaults.
        while (!decodeDone) {
            val elemIndex = compositeDecoder.decodeElementIndex(descriptor)
            when (elemIndex) {
                0 -> imageUrl = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 0,
                    deserializer = String.serializer(),
                    previousValue = imageUrl
                )

                // productId is read with Long.serializer(), so decoding fails if the format cannot
                // read the value as a Long.
                1 -> productId = compositeDecoder.decodeNullableSerializableElement(
                    descriptor = descriptor,
                    index = 1,
                    deserializer = Long.serializer(),
                    previousValue = productId
                )

                // Unrecognised indexes stop decoding with UnknownFieldException instead of being
                // skipped.
                CompositeDecoder.DECODE_DONE -> decodeDone = true
                else -> throw UnknownFieldException(elemIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: input with only productId 42 gives DeliveryInfoProductDto(null, 42).
        return DeliveryInfoProductDto(imageUrl, productId)
    }

    override fun serialize(encoder: Encoder, value: DeliveryInfoProductDto) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null imageUrl is omitted unless shouldEncodeElementDefault reports that the format
        // wants defaults written.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 0,
                serializer = String.serializer(),
                value = value.imageUrl
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.productId != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor = descriptor,
                index = 1,
                serializer = Long.serializer(),
                value = value.productId
            )
        }
        // Closes the structure after both elements.
        compositeEncoder.endStructure(descriptor)
    }
}
