package stockcontrol

import dx0.KSerializer
import gx0.CompositeDecoder
import gx0.Decoder
import gx0.Encoder
import gx0.decodeStructure
import gx0.encodeStructure
import fx0.SerialDescriptor
import hx0.BooleanSerializer
import hx0.PluginGeneratedSerialDescriptor
import hx0.GeneratedSerializer
import hx0.StringSerializer
import dx0.UnknownFieldException
import kotlinx.serialization.builtins.nullable

/**
 * Both elements are optional (the true in addElement). Their indices, 0 and 1, must match the
 * order of the addElement calls.
 */
internal object StockControlInfoSerializer : GeneratedSerializer<StockControlInfo> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.nostock.StockControlInfo", this, 2).apply {
            addElement("stockMessages", true)
            addElement("stockControlResult", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            StringSerializer.nullable,
            BooleanSerializer.nullable,
        )

    override fun deserialize(decoder: Decoder): StockControlInfo =
        decoder.decodeStructure(descriptor) {
            var stockMessages: String? = null
            var stockControlResult: Boolean? = null
            // Bit 1 marks stockMessages as present and bit 2 marks stockControlResult.
            var seenBitMask = 0

            decodeLoop@ while (true) {
                // Elements may arrive in any order. A repeated element receives the value decoded
                // so far as its old value.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop
                    0 -> {
                        stockMessages = decodeNullableSerializableElement(descriptor, index, StringSerializer, stockMessages)
                        seenBitMask = seenBitMask or 1
                    }
                    1 -> {
                        stockControlResult = decodeNullableSerializableElement(descriptor, index, BooleanSerializer, stockControlResult)
                        seenBitMask = seenBitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            StockControlInfo(seen = seenBitMask, stockMessages = stockMessages, stockControlResult = stockControlResult)
        }

    override fun serialize(encoder: Encoder, value: StockControlInfo): Unit =
        encoder.encodeStructure(descriptor) {
            // A null field is omitted unless g(descriptor) holds.
            if (g(descriptor) || value.stockMessages != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.stockMessages)
            }
            if (g(descriptor) || value.stockControlResult != null) {
                encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.stockControlResult)
            }
        }
}
