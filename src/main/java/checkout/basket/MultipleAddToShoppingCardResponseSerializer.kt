/*
 * Reads and writes BulkAddToCartResponse as an object with two optional elements, status and
 * multipleAddToShoppingCart. Decoding loops over the indices the decoder reports until
 * DECODE_DONE, sets bit 0x1 for status and 0x2 for the cart payload, and hands the mask and both
 * values to the BulkAddToCartResponse constructor. Encoding passes the inherited part to
 * BaseResponse's write$Self and then writes the payload itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object MultipleAddToShoppingCardResponseSerializer : GeneratedSerializer<BulkAddToCartResponse> {
            /**
             * The serial name here differs from the BulkAddToCartResponse class name. serialize
             * writes index 1 itself and leaves the rest to BaseResponse.write$Self, which receives
             * this same descriptor.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.MultipleAddToShoppingCardResponse", MultipleAddToShoppingCardResponseSerializer, 2)
              .apply {
                addElement("status", isOptional = true)
                addElement("multipleAddToShoppingCart", isOptional = true)
              }
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            ResponseStatusSerializer.nullable,
            MultipleAddToShoppingCart.serializer().nullable)
            override fun deserialize(decoder: Decoder): BulkAddToCartResponse {
                val dec: CompositeDecoder = decoder.beginStructure(descriptor)
                var bitMask0 = 0
                var status: ResponseStatus? = null
                var multipleAddToShoppingCart: MultipleAddToShoppingCart? = null
                // The loop is labelled so that the DECODE_DONE branch breaks out of the while, not
                // just out of the when. Any other unexpected index throws UnknownFieldException.
                loop@ while (true) {
                    when(val index = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> {
                            break@loop
                        }
                        0 -> {
                            status = dec.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                            bitMask0 = bitMask0 or 0x1
                        }
                        1 -> {
                            multipleAddToShoppingCart = dec.decodeNullableSerializableElement(descriptor, 1, MultipleAddToShoppingCart.serializer(), multipleAddToShoppingCart)
                            bitMask0 = bitMask0 or 0x2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                
                dec.endStructure(descriptor)
                // Example: input holding only status gives mask 0x1 and a null
                // multipleAddToShoppingCart.
                return BulkAddToCartResponse(bitMask0, status, multipleAddToShoppingCart)
            }
            override fun serialize(encoder: Encoder, value: BulkAddToCartResponse) {
                val output = encoder.beginStructure(descriptor)
                // write$Self writes the inherited fields through this same output and descriptor,
                // so it must run between beginStructure and endStructure.
                BaseResponse.`write$Self`(value, output, descriptor)
                // The payload is written when it is non-null or when the format encodes defaults.
                if (output.shouldEncodeElementDefault(descriptor, 1) || value.multipleAddToShoppingCart != null) output.encodeNullableSerializableElement(descriptor, 1, MultipleAddToShoppingCart.serializer(), value.multipleAddToShoppingCart)
                output.endStructure(descriptor)
            }
}
