/*
 * Converts StockInfoControlRequest to and from a structure of three optional elements: email,
 * productId and productIds. Decoding gathers the values along with a seen bit mask and builds the
 * request through its seen constructor. Encoding skips null fields unless the format asks for
 * defaults. productIds uses the serializer stored in entry 2 of
 * StockInfoControlRequest.`$childSerializers`, reached through value. That same serializer is used
 * for childSerializers, decoding and encoding, so all three agree on the list's shape.
 */
package stockcontrol

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

internal object StockInfoControlRequestSerializer : GeneratedSerializer<StockInfoControlRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.nostock.StockInfoControlRequest", this, 3).apply {
            addElement("email", true)
            addElement("productId", true)
            addElement("productIds", true)
        }

    /**
     * The order of these entries must follow the element indices 0, 1 and 2 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            LongSerializer.nullable,
            StockInfoControlRequest.`$childSerializers`[2].value.nullable,
        )

    override fun deserialize(decoder: Decoder): StockInfoControlRequest =
        decoder.decodeStructure(descriptor) {
            var email: String? = null
            var productId: Long? = null
            var productIds: List<String>? = null
            // Bits 1, 2 and 4 stand for email, productId and productIds. A body with email and
            // productIds ends with mask 1 or 4 = 5, which leaves productId null.
            var seenBitMask = 0

            decodeLoop@ while (true) {
                // An index outside 0 to 2 throws UnknownFieldException instead of being ignored.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop
                    0 -> {
                        email = decodeNullableSerializableElement(descriptor, index, StringSerializer, email)
                        seenBitMask = seenBitMask or 1
                    }
                    1 -> {
                        productId = decodeNullableSerializableElement(descriptor, index, LongSerializer, productId)
                        seenBitMask = seenBitMask or 2
                    }
                    2 -> {
                        productIds = decodeNullableSerializableElement(
                            descriptor,
                            index,
                            StockInfoControlRequest.`$childSerializers`[2].value,
                            productIds,
                        )
                        seenBitMask = seenBitMask or 4
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            // The seen constructor turns each field whose bit is missing into null.
            StockInfoControlRequest(seen = seenBitMask, email = email, productId = productId, productIds = productIds)
        }

    override fun serialize(encoder: Encoder, value: StockInfoControlRequest): Unit =
        encoder.encodeStructure(descriptor) {
            // Each field is written only when non-null, or when shouldEncodeElementDefault(descriptor, 0) holds.
            if (shouldEncodeElementDefault(descriptor, 0) || value.email != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.email)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.productId != null) {
                encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.productId)
            }
            // An empty productIds list is still written, because only null is skipped.
            if (shouldEncodeElementDefault(descriptor, 2) || value.productIds != null) {
                encodeNullableSerializableElement(descriptor, 2, StockInfoControlRequest.`$childSerializers`[2].value, value.productIds)
            }
        }
}
