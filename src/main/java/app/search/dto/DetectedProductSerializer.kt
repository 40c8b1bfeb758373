/*
 * Maps DetectedProductDto to and from a two-element structure for kotlinx.serialization. The
 * descriptor fixes each element's index, childSerializers gives the nullable type at each index,
 * and deserialize and serialize address fields by those same indexes, so all three must change
 * together. Both elements are optional: reading leaves absent ones null, and writing skips null
 * ones unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search.dto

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
import kotlinx.serialization.internal.StringSerializer

object DetectedProductSerializer : GeneratedSerializer<DetectedProductDto> {
    /**
     * The count 2 must equal the number of addElement calls. The value true marks each element
     * optional, so input may leave it out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.search.DetectedProductDto", this, 2).apply {
            addElement("detectedObjectNo", true)
            addElement("boundingBox", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): DetectedProductDto {
        val dec = decoder.beginStructure(descriptor)
        var detectedObjectNo: Int? = null
        var boundingBox: String? = null
        while (true) {
            // Each index sets its field, and a key repeated in the input is assigned again, so the
            // later value wins. Any index other than 0, 1 or DECODE_DONE throws.
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> detectedObjectNo = dec.decodeNullableSerializableElement(descriptor, 0, IntSerializer, detectedObjectNo)
                1 -> boundingBox = dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer, boundingBox)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return DetectedProductDto(detectedObjectNo, boundingBox)
    }

    override fun serialize(encoder: Encoder, value: DetectedProductDto) {
        val enc = encoder.beginStructure(descriptor)
        // Example: DetectedProductDto(3, null), under a format that does not encode defaults,
        // writes only detectedObjectNo.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.detectedObjectNo != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, IntSerializer, value.detectedObjectNo)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.boundingBox != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, StringSerializer, value.boundingBox)
        }
        enc.endStructure(descriptor)
    }
}
