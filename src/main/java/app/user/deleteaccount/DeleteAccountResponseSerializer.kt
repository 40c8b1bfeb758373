/*
 * Converts DeleteAccountResponse, a status plus a ResultDto, to and from kotlinx.serialization
 * formats. Decoding reads both elements itself and delegates the nested objects to
 * ResponseStatusSerializer and ResultDtoSerializer. Encoding leaves the status element to
 * BaseResponse.writeSelf and writes only result here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.deleteaccount

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.UnknownFieldException

@OptIn(InternalSerializationApi::class)
object DeleteAccountResponseSerializer : GeneratedSerializer<DeleteAccountResponse> {
    /**
     * Index 0 is status and index 1 is result; the serialize body depends on result staying at
     * index 1.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.deleteaccount.DeleteAccountResponse",
        this, 2).apply {
        addElement("status", isOptional = true)
        addElement("result", isOptional = true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ResponseStatusSerializer.nullable,
        ResultDtoSerializer.nullable)

    override fun deserialize(decoder: Decoder): DeleteAccountResponse = decoder.decodeStructure(descriptor) {
        var local0: ResponseStatus? = null
        var local1: ResultDto? = null
        // Either element may be missing, in which case it stays null; an index other than 0 or 1
        // throws UnknownFieldException.
        var input = true
        while (input) {
            when (val index = decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> input = false

                0 -> {
                    local0 = decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer,
                        local0)
                }

                1 -> {
                    local1 = decodeNullableSerializableElement(descriptor, 1, ResultDtoSerializer, local1)
                }

                else -> throw UnknownFieldException(index)
            }
        }

        // Built positionally as status, then result.
        DeleteAccountResponse(
            local0,
            local1
        )
    }

    override fun serialize(encoder: Encoder, value: DeleteAccountResponse) {
        encoder.encodeStructure(descriptor) {
            // The inherited "status" element is written by the base response.
            BaseResponse.writeSelf(value, this, descriptor)
            // Result is written only when non-null or when the format requests defaults, so a
            // response with a null result carries just what writeSelf emits.
            if (shouldEncodeElementDefault(descriptor, 1) || value.result != null) {
                encodeNullableSerializableElement(descriptor, 1, ResultDtoSerializer, value.result)
            }
        }
    }
}
