/*
 * Reads and writes SearchProductByImageResponse as two optional elements: status at index 0 and
 * result at index 1. Result is a nested SearchProductByImageDto handled by
 * SearchProductByImageDtoSerializer. deserialize loops until the decoder reports -1, sets bit 1 of
 * seen for status and bit 2 for result, and passes seen and both values to the response
 * constructor. serialize calls BaseResponse.write$Self first, then writes result only when it is
 * non-null or defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SearchProductByImageResponseSerializer : GeneratedSerializer<SearchProductByImageResponse> {
    override val descriptor: SerialDescriptor
        get() {
            return serialDescriptor
        }
    private val serialDescriptor: SerialDescriptor
    /**
     * Order follows init, status then result, and both are wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            SearchProductByImageDtoSerializer.nullable
        )
        return kSerializerArr
    }

    override fun deserialize(decoder: Decoder): SearchProductByImageResponse {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var status: ResponseStatus? = null
        var reading = true
        var seen = 0
        var result: SearchProductByImageDto? = null
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    status =
                        beginStructure.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            ResponseStatusSerializer,
                            status
                        )
                    seen = 1 or seen
                } else if (decodeElementIndex == 1) {
                    // The nested result is decoded by the DTO serializer, which runs its own
                    // element loop and bitmask inside this element.
                    result = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        SearchProductByImageDtoSerializer,
                        result
                    )
                    // seen reaches 3 when both elements arrive and 2 when only result arrives.
                    seen = 2 or seen
                } else {
                    // Any index other than 0 or 1 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(serialDesc)
        return SearchProductByImageResponse(
            seen,
            status, result
        )
    }

    override fun serialize(encoder: Encoder, value: SearchProductByImageResponse) {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Index 0 is not written in this method. Only result at index 1 is written after the
        // BaseResponse.write$Self call.
        BaseResponse.`write$Self`(value, beginStructure, serialDesc)
        // A null result is left out unless the format asks for defaults. Decoding that output
        // gives a seen without bit 2.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.result != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                SearchProductByImageDtoSerializer,
                value.result
            )
        }
        beginStructure.endStructure(serialDesc)
    }

    init {
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.search.SearchProductByImageResponse",
            this,
            2
        )
        // Both elements are optional, so neither status nor result is required on input.
        generatedSerialDescriptor.addElement("status", true)
        generatedSerialDescriptor.addElement("result", true)
        serialDescriptor = generatedSerialDescriptor
    }
}
