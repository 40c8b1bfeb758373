/*
 * Reads and writes SearchProductByImageRequest as two optional elements: fileName at index 0 and
 * detectedObjectNo at index 1. deserialize collects whichever elements the decoder reports and
 * marks each one in seen. It then passes seen to the request's three-argument constructor, which
 * nulls any field not marked. serialize leaves out null fields unless the format asks for
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchProductByImageRequestSerializer : GeneratedSerializer<SearchProductByImageRequest> {
    override val descriptor: SerialDescriptor
        get() {
            return serialDescriptor
        }
    private val serialDescriptor: SerialDescriptor
    /**
     * Order must match init: a nullable String for index 0, then a nullable Int for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            Int.serializer().nullable,
        )
        return kSerializerArr
    }

    override fun deserialize(decoder: Decoder): SearchProductByImageRequest {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var reading = true
        var detectedObjectNo: Int? = null
        // Bit 1 marks fileName and bit 2 marks detectedObjectNo. For example, input naming only
        // detectedObjectNo ends with seen = 2.
        var seen = 0
        var fileName: String? = null
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // Here the bit is set before the value is decoded. The order does not change
                    // the result, because a decoding failure throws out of the method before any
                    // request is built.
                    seen = 1 or seen
                    fileName = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        String.serializer(),
                        fileName
                    )
                } else if (decodeElementIndex == 1) {
                    seen = 2 or seen
                    detectedObjectNo = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        Int.serializer(),
                        detectedObjectNo
                    )
                } else {
                    // Indices other than 0 and 1 raise UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(serialDesc)
        // Absent elements stay null both as locals and through the seen check. An element read as
        // null also gives null.
        return SearchProductByImageRequest(seen, fileName, detectedObjectNo)
    }

    /**
     * The request has no base-class part, so only its own two elements are written, in index
     * order.
     */
    override fun serialize(encoder: Encoder, value: SearchProductByImageRequest) {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // With fileName null and defaults not requested, the element is omitted. Decoding that
        // output gives a seen without bit 1, so fileName comes back null.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.fileName != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                value.fileName
            )
        }
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.detectedObjectNo != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                Int.serializer(),
                value.detectedObjectNo
            )
        }
        beginStructure.endStructure(serialDesc)
    }

    /**
     * Both elements are registered as optional, so an empty structure decodes to a request with
     * both fields null.
     */
    init {
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.search.SearchProductByImageRequest",
            this,
            2
        )
        generatedSerialDescriptor.addElement("fileName", true)
        generatedSerialDescriptor.addElement("detectedObjectNo", true)
        serialDescriptor = generatedSerialDescriptor
    }
}
