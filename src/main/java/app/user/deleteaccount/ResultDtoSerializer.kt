/*
 * Converts ResultDto to and from kotlinx.serialization formats, with a nullable Boolean at index 0
 * and a nullable CustomerAnonymizeResultStatus at index 1. The nested object is read and written
 * through CustomerAnonymizeResultStatusSerializer. Its three inner fields therefore follow that
 * serializer's rules for omitted values and unknown indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.deleteaccount

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ResultDtoSerializer : GeneratedSerializer<ResultDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.deleteaccount.ResultDto",
        this, 2).apply {
        addElement("isAnonymized", isOptional = true)
        addElement("resultStatus", isOptional = true)
    }

    /**
     * Element order mirrors the descriptor; the nested entry wraps the status serializer in
     * nullable so that an explicit null is accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Boolean.serializer().nullable,
        CustomerAnonymizeResultStatusSerializer.nullable)

    override fun deserialize(decoder: Decoder): ResultDto = decoder.decodeStructure(descriptor) {
        var local0: Boolean? = null
        var local1: CustomerAnonymizeResultStatus? = null
        // Missing keys leave null; an index other than 0 or 1 throws UnknownFieldException.
        var input = true
        while (input) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input = false

                0 -> {
                    local0 = decodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), local0)
                }

                1 -> {
                    // The value decoded so far, null on first sight, is passed as the previous
                    // value to the nested serializer.
                    local1 = decodeNullableSerializableElement(descriptor, 1, CustomerAnonymizeResultStatusSerializer,
                        local1)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        ResultDto(
            local0,
            local1
        )
    }

    override fun serialize(encoder: Encoder, value: ResultDto) {
        encoder.encodeStructure(descriptor) {
            // Null fields are skipped unless the format encodes defaults; for example,
            // isAnonymized = true with a null status writes only isAnonymized.
            if (shouldEncodeElementDefault(descriptor, 0) || value.isAnonymized != null) {
                encodeNullableSerializableElement(descriptor, 0, Boolean.serializer(), value.isAnonymized)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.resultStatus != null) {
                encodeNullableSerializableElement(descriptor, 1, CustomerAnonymizeResultStatusSerializer,
                    value.resultStatus)
            }
        }
    }
}
