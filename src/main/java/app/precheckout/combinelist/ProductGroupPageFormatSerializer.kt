/*
 * Encodes and decodes ProductGroupPageFormat as a structure of five optional nullable elements.
 * The descriptor, built from childSerializers, fixes the element names and the indices 0 to 4 that
 * both deserialize and serialize use, so all three must list the fields in the constructor's
 * order. Decoding fills one local per index and builds the object once the decoder reports the
 * end. Encoding writes each field in index order between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.combinelist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object ProductGroupPageFormatSerializer : GeneratedSerializer<ProductGroupPageFormat> {
    /**
     * Element i takes its descriptor from childSerializers()[i]. Every element is marked optional,
     * so a missing key is not an error and leaves the constructor default of null.
     */
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.combineList.ProductGroupPageFormat") {
        val children = childSerializers()
        element("cssClassName", children[0].descriptor, isOptional = true)
        element("mediaHeight", children[1].descriptor, isOptional = true)
        element("mediaWidth", children[2].descriptor, isOptional = true)
        element("productGroupPageFormatID", children[3].descriptor, isOptional = true)
        element("userControlName", children[4].descriptor, isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them. For example, input with only
     * mediaWidth 300 and cssClassName "x" gives index 2, then 0, then -1, producing
     * ProductGroupPageFormat("x", null, 300, null, null).
     */
    override fun deserialize(decoder: Decoder): ProductGroupPageFormat {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var value: String? = null
        var value2: Long? = null
        var value3: Long? = null
        var value4: Long? = null
        var value5: String? = null
        var z = true
        while (z) {
            // An index beyond 4 means the decoder matched no known element, and the else branch
            // throws UnknownFieldException.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDesc)) {
                -1 -> z = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated key simply
                    // leaves its last value.
                    value = compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), value)
                }
                1 -> {
                    value2 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, Long.serializer(), value2)
                }
                2 -> {
                    value3 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, Long.serializer(), value3)
                }
                3 -> {
                    value4 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 3, Long.serializer(), value4)
                }
                4 -> {
                    value5 = compositeDecoder.decodeNullableSerializableElement(serialDesc, 4, String.serializer(), value5)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(serialDesc)
        return ProductGroupPageFormat(value, value2, value3, value4, value5)
    }

    /**
     * Null fields are skipped unless the encoder asks for default values to be written, as kotlinx
     * Json does with encodeDefaults on. Non-null fields are always written.
     */
    override fun serialize(encoder: Encoder, value: ProductGroupPageFormat) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 0) || value.cssClassName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), value.cssClassName)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.mediaHeight != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 1, Long.serializer(), value.mediaHeight)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 2) || value.mediaWidth != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 2, Long.serializer(), value.mediaWidth)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 3) || value.productGroupPageFormatID != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 3, Long.serializer(), value.productGroupPageFormatID)
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 4) || value.userControlName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), value.userControlName)
        }
        compositeEncoder.endStructure(serialDesc)
    }
}
