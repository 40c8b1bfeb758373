/*
 * Serializes and deserializes BarcodeRequest, which has one optional element, barcodeNumber.
 * deserialize walks the element indices the decoder reports and builds the request, leaving the
 * number null when the input lacks it. serialize writes the element only when it is non-null or
 * when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.barcode

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BarcodeRequestSerializer : GeneratedSerializer<BarcodeRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.barcode.BarcodeRequest", this, 1).apply {
            // The true flag marks the element optional, so input without barcodeNumber decodes
            // instead of failing.
            addElement("barcodeNumber", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer.nullable)

    override fun deserialize(decoder: Decoder): BarcodeRequest {
        val descriptor = descriptor
        var barcodeNumber: kotlin.String? = null
        var seenMask = 0
        var reading = true
        val input = decoder.beginStructure(descriptor)
        while (reading) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> reading = false
                // The value read so far is passed in as the previous value; any index other than 0
                // throws UnknownFieldException.
                0 -> barcodeNumber = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, barcodeNumber) .also { seenMask = seenMask or 0x1 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return BarcodeRequest(barcodeNumber)
    }

    override fun serialize(encoder: Encoder, value: BarcodeRequest) {
        val barcodeNumber = value.barcodeNumber
        val output = encoder.beginStructure(descriptor)
        // Null is still written when the format requests defaults; otherwise a null number is left
        // out, so null gives an object with no fields and "123" gives barcodeNumber "123".
        when {
            output.shouldEncodeElementDefault(descriptor, 0) -> output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, barcodeNumber)
            barcodeNumber != null -> output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, barcodeNumber)
        }
        output.endStructure(descriptor)
    }
}
