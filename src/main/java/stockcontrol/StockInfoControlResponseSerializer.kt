/*
 * Converts StockInfoControlResponse to and from a structure of two optional elements, status and
 * stockControlInfo. Decoding collects both elements and a seen bit mask, then builds the response
 * through its seen constructor. Encoding leaves status to BaseResponse.writeSelf and writes
 * stockControlInfo itself. StockControlInfo.serializer() is used in both directions. The
 * file-level suppression permits references to declarations that this module could not otherwise
 * see.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package stockcontrol

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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
import kotlinx.serialization.builtins.nullable

object StockInfoControlResponseSerializer : GeneratedSerializer<StockInfoControlResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.nostock.StockInfoControlResponse", this, 2).apply {
            addElement("status", true)
            addElement("stockControlInfo", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            ResponseStatusSerializer.nullable,
            StockControlInfo.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): StockInfoControlResponse =
        decoder.decodeStructure(descriptor) {
            var status: ResponseStatus? = null
            var stockControlInfo: StockControlInfo? = null
            // Bit 1 marks status and bit 2 marks stockControlInfo. A body holding only
            // stockControlInfo gives mask 2, so status stays null.
            var seenBitMask = 0

            decodeLoop@ while (true) {
                // An index other than 0 or 1 throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@decodeLoop
                    0 -> {
                        status = decodeNullableSerializableElement(descriptor, index, ResponseStatusSerializer, status)
                        seenBitMask = seenBitMask or 1
                    }
                    1 -> {
                        // The nested object is decoded by StockControlInfo.serializer(), so its own
                        // optional fields follow that serializer's rules.
                        stockControlInfo = decodeNullableSerializableElement(descriptor, index, StockControlInfo.serializer(), stockControlInfo)
                        seenBitMask = seenBitMask or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            StockInfoControlResponse(seen = seenBitMask, status = status, stockControlInfo = stockControlInfo)
        }

    override fun serialize(encoder: Encoder, value: StockInfoControlResponse): Unit =
        encoder.encodeStructure(descriptor) {
            // Element 0, status, is not written in this block. It is left to
            // BaseResponse.writeSelf, which gets the same composite encoder and descriptor, so
            // only element 1 is written here.
            BaseResponse.writeSelf(value, this, descriptor)
            // stockControlInfo is omitted when null unless the format asks for defaults.
            if (shouldEncodeElementDefault(descriptor, 1) || value.stockControlInfo != null) {
                encodeNullableSerializableElement(descriptor, 1, StockControlInfo.serializer(), value.stockControlInfo)
            }
        }
}
