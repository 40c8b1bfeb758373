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
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for SearchImageConfigResponse: element 0 is status, element 1 the required result.
 */
@OptIn(InternalSerializationApi::class)
object SearchImageConfigResponseSerializer : GeneratedSerializer<SearchImageConfigResponse> {

    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.search.SearchImageConfigResponse", this, 2).apply {
            addElement("status", true)
            addElement("result", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(ResponseStatusSerializer.nullable, SearchConfigDto.serializer())

    override fun deserialize(decoder: Decoder): SearchImageConfigResponse {
        val input = decoder.beginStructure(descriptor)
        var seen = 0
        var status: ResponseStatus? = null
        var result: SearchConfigDto? = null
        while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> { status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status); seen = seen or 1 }
                1 -> { result = input.decodeSerializableElement(descriptor, 1, SearchConfigDto.serializer(), result); seen = seen or 2 }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return SearchImageConfigResponse(seen, status, result)
    }

    override fun serialize(encoder: Encoder, value: SearchImageConfigResponse) {
        val output = encoder.beginStructure(descriptor)
        BaseResponse.writeSelf(value, output, descriptor)
        output.encodeSerializableElement(descriptor, 1, SearchConfigDto.serializer(), value.result)
        output.endStructure(descriptor)
    }
}
