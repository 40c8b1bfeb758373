/*
 * Decodes and encodes UploadImageSearchResponse as status at index 0 and result at index 1, both
 * optional. deserialize gathers whichever elements the decoder reports and marks status with bit 1
 * and result with bit 2 of seen. It hands all three to the response constructor, which drops
 * result when bit 2 is clear. serialize calls BaseResponse.write$Self, writes result when it is
 * non-null or defaults are requested, and closes the structure.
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
object UploadImageSearchResponseSerializer : GeneratedSerializer<UploadImageSearchResponse> {
    override val descriptor: SerialDescriptor
        get() {
            return serialDescriptor
        }
    private val serialDescriptor: SerialDescriptor
    /**
     * Order must match init. Result uses the serializer returned by
     * UploadImageSearchDto.serializer(), wrapped as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            UploadImageSearchDto.serializer().nullable
        )
        return kSerializerArr
    }

    override fun deserialize(decoder: Decoder): UploadImageSearchResponse {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var status: ResponseStatus? = null
        var reading = true
        // Example: input holding only result gives seen = 2, so the constructor keeps result and
        // BaseResponse receives seen 2 with a null status.
        var seen = 0
        var result: UploadImageSearchDto? = null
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
                    result = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        UploadImageSearchDto.serializer(),
                        result
                    )
                    seen = 2 or seen
                } else {
                    // Indices other than 0 and 1 stop decoding with UnknownFieldException.
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                reading = false
            }
        }
        beginStructure.endStructure(serialDesc)
        return UploadImageSearchResponse(
            seen,
            status,
            result
        )
    }

    override fun serialize(encoder: Encoder, value: UploadImageSearchResponse) {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Index 0 is not written in this method. The BaseResponse.write$Self call comes before the
        // result element.
        BaseResponse.`write$Self`(value, beginStructure, serialDesc)
        // Skipping a null result matches decoding, where an absent result element comes back as
        // null.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || value.result != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                UploadImageSearchDto.serializer(),
                value.result
            )
        }
        beginStructure.endStructure(serialDesc)
    }

    init {
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.search.UploadImageSearchResponse",
            this,
            2
        )
        // Both elements are optional, so neither status nor result is required on input.
        generatedSerialDescriptor.addElement("status", true)
        generatedSerialDescriptor.addElement("result", true)
        serialDescriptor = generatedSerialDescriptor
    }
}
