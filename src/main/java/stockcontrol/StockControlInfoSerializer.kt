/*
 * Converts StockControlInfo to and from a structure with two elements, both marked optional.
 * deserialize reads elements in whatever order the decoder reports them and records each one it
 * sees in a bit mask. It then hands that mask to StockControlInfo's seen constructor. serialize
 * writes a field only when it is non-null or the format asks for defaults. Index 0 is
 * stockMessages and index 1 is stockControlResult, and this must match across the descriptor,
 * childSerializers, the when branches and mask bits 1 and 2.
 */
package stockcontrol

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable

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
            // Bit 1 marks stockMessages as seen and bit 2 marks stockControlResult. Input holding
            // only stockControlResult leaves the mask at 2, so stockMessages stays null.
            var seenBitMask = 0

            decodeLoop@ while (true) {
                // An index other than 0 or 1 stops decoding with UnknownFieldException; it is not
                // skipped.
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

            // The seen constructor turns every field whose bit is missing into null, so the result
            // depends on the mask as well as on the locals.
            StockControlInfo(seen = seenBitMask, stockMessages = stockMessages, stockControlResult = stockControlResult)
        }

    override fun serialize(encoder: Encoder, value: StockControlInfo): Unit =
        encoder.encodeStructure(descriptor) {
            // A null field is omitted unless shouldEncodeElementDefault(descriptor, 0) holds.
            if (shouldEncodeElementDefault(descriptor, 0) || value.stockMessages != null) {
                encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.stockMessages)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.stockControlResult != null) {
                encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.stockControlResult)
            }
        }
}
