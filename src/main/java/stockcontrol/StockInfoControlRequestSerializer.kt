package stockcontrol

import dx0.KSerializer
import dx0.UnknownFieldException
import fx0.SerialDescriptor
import gx0.CompositeDecoder
import gx0.Decoder
import gx0.Encoder
import gx0.decodeStructure
import gx0.encodeStructure
import hx0.PluginGeneratedSerialDescriptor
import hx0.GeneratedSerializer
import hx0.LongSerializer
import hx0.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * Three optional elements: email at 0, productId at 1 and productIds at 2. These indices are
 * shared by childSerializers, deserialize and serialize.
 */
internal object StockInfoControlRequestSerializer : GeneratedSerializer<StockInfoControlRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.nostock.StockInfoControlRequest", this, 3).apply {
            addElement("email", true)
            addElement("productId", true)
            addElement("productIds", true)
        }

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
            // Bits 1, 2 and 4 mark email, productId and productIds. A payload with only email and
            // productIds gives 5.
            var seenBitMask = 0

            decodeLoop@ while (true) {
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
                        // The same `$childSerializers` entry is used here as in serialize, so both
                        // directions use one list format.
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

            StockInfoControlRequest(seen = seenBitMask, email = email, productId = productId, productIds = productIds)
        }

    override fun serialize(encoder: Encoder, value: StockInfoControlRequest): Unit =
        encoder.encodeStructure(descriptor) {
            // Each field is written only when non-null, or when g(descriptor) holds.
            if (g(descriptor) || value.email != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.email)
            }
            if (g(descriptor) || value.productId != null) {
                encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.productId)
            }
            if (g(descriptor) || value.productIds != null) {
                encodeNullableSerializableElement(descriptor, 2, StockInfoControlRequest.`$childSerializers`[2].value, value.productIds)
            }
        }
}
