/*
 * Converts SharedFavoriteListResponse to and from a two-element structure. Element 0 is the
 * status, and element 1 is the shared model, sent under the name getFavoriteListShareUrlResult.
 * Decoding collects both into nullable locals and constructs the response, which passes status on
 * to BaseResponse. Encoding gives element 0 to BaseResponse.writeSelf and writes element 1 only
 * when it is non-null or the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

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
object SharedFavoriteListResponseSerializer : GeneratedSerializer<SharedFavoriteListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.favorite.SharedFavoriteListResponse", this, 2).apply {
        addElement("status", isOptional = true)
        addElement("getFavoriteListShareUrlResult", isOptional = true)
    }

    /**
     * Entries follow descriptor order: status, then shared model.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        SharedFavoriteModelDtoSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SharedFavoriteListResponse {
        var local0: ResponseStatus? = null
        var local1: SharedFavoriteModelDto? = null
        val beginStructure = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // The loop ends when the decoder returns -1. Keys absent from the input leave their
            // locals null.
            if (index == -1) {
                shouldContinue = false
                continue
            }
            // Indexes above 1 are not in the descriptor and throw UnknownFieldException.
            when (index) {
                0 -> local0 = beginStructure.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, local0)
                1 -> local1 = beginStructure.decodeNullableSerializableElement(descriptor, 1, SharedFavoriteModelDtoSerializer, local1)
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the format can close the structure.
        beginStructure.endStructure(descriptor)
        return SharedFavoriteListResponse(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: SharedFavoriteListResponse) {
        val self = value
        val beginStructure = encoder.beginStructure(descriptor)
        // Runs before element 1 with the same encoder and descriptor, so the status handling stays
        // in the base class.
        BaseResponse.writeSelf(self, beginStructure, descriptor)
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || self.sharedFavoriteModelDto != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, SharedFavoriteModelDtoSerializer, self.sharedFavoriteModelDto)
        }
        beginStructure.endStructure(descriptor)
    }
}
