/*
 * Serializer for ImageDto, written by hand against the kotlinx.serialization internal API, which
 * the file-level Suppress and OptIn make reachable. The descriptor names four optional string
 * elements at indices 0 to 3. childSerializers, deserialize and serialize all address fields by
 * those same indices, so reordering or adding an element means changing every place together.
 * Decoding collects fields into locals in whatever order the input gives and builds ImageDto once
 * the structure ends. Encoding writes a field only when it is non-null or the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.UnknownFieldException

object ImageDtoSerializer : GeneratedSerializer<ImageDto> {
    /**
     * elementsCount must equal the number of addElement calls below. The true flag marks each
     * element optional, so an input that leaves a key out still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        serialName = "com.lcw.feature.product.data.model.product.ImageDto", generatedSerializer = ImageDtoSerializer, elementsCount = 4
    ).apply {
        addElement("extraLargeImage", true)
        addElement("largeImage", true)
        addElement("mediumImage", true)
        addElement("smallImage", true)
    }

    /**
     * One entry per descriptor index, in the same order. Each is nullable because any of the four
     * fields may hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    /**
     * For example, input {"smallImage":"s","largeImage":"l"} yields index 3, then 1, then -1,
     * giving ImageDto(null, "l", null, "s").
     */
    override fun deserialize(decoder: Decoder): ImageDto {
        val _descriptor: SerialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor = _descriptor)
        var extraLargeImage: String? = null
        var largeImage: String? = null
        var mediumImage: String? = null
        var smallImage: String? = null
        // Stays true until the decoder signals that no elements remain.
        var loopFlag: Boolean = true
        while (loopFlag) {
            // Returns the index of the next key present in the input, in input order, not
            // descriptor order.
            val index = compositeDecoder.decodeElementIndex(descriptor = _descriptor)
            when (index) {
                // -1 marks the end of the structure
                -1 -> loopFlag = false
                0 -> {
                    // previousValue passes in whatever this key already holds, so a key seen twice
                    // is decoded again onto the same local.
                    extraLargeImage = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 0, deserializer = StringSerializer, previousValue = extraLargeImage)
                }

                1 -> {
                    largeImage = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 1, deserializer = StringSerializer, previousValue = largeImage)
                }

                2 -> {
                    mediumImage = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 2, deserializer = StringSerializer, previousValue = mediumImage)
                }

                3 -> {
                    smallImage = compositeDecoder.decodeNullableSerializableElement(descriptor = _descriptor, index = 3, deserializer = StringSerializer, previousValue = smallImage)
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must run after the loop and before building the result, so the decoder finishes the
        // structure it opened.
        compositeDecoder.endStructure(descriptor = _descriptor)
        // Any key absent from the input leaves its local at null.
        return ImageDto(extraLargeImage = extraLargeImage, largeImage = largeImage, mediumImage = mediumImage, smallImage = smallImage)
    }

    /**
     * Each guarded block writes a field when the value is non-null or shouldEncodeElementDefault
     * says defaults are wanted. With defaults off, a null field is simply left out, and decoding
     * that output gives null back.
     */
    override fun serialize(encoder: Encoder, value: ImageDto) {
        val _descriptor: SerialDescriptor = descriptor
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor = _descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 0) || value.extraLargeImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 0, serializer = StringSerializer, value = value.extraLargeImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 1) || value.largeImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 1, serializer = StringSerializer, value = value.largeImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 2) || value.mediumImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 2, serializer = StringSerializer, value = value.mediumImage)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor = _descriptor, index = 3) || value.smallImage != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor = _descriptor, index = 3, serializer = StringSerializer, value = value.smallImage)
        }
        // Closes the structure opened by beginStructure; the matching begin/end pair is required
        // by the encoder.
        compositeEncoder.endStructure(descriptor = _descriptor)
    }
}
