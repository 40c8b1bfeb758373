/*
 * Converts GetFavoriteListResponse to and from a two-element structure. Status is at index 0, and
 * the favorite products payload is at index 1 under the wire name favoriteProducts. Deserialize
 * reads both into nullable locals and passes them to the constructor, where status goes on to
 * BaseResponse. Serialize leaves the base-class part to BaseResponse.writeSelf and writes only
 * element 1 itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import app.network.model.BaseResponse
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
object GetFavoriteListResponseSerializer: GeneratedSerializer<GetFavoriteListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.favorite.GetFavoriteListResponse", this, 2).apply {
        addElement("status", isOptional = true)
        addElement("favoriteProducts", isOptional = true)
    }

    /**
     * Order follows the descriptor: status, then payload, both nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        FavoriteProductsDtoSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): GetFavoriteListResponse {
        var local0: ResponseStatus? = null
        var local1: FavoriteProductsDto? = null
        val beginStructure = decoder.beginStructure(descriptor)
        var shouldContinue = true
        while (shouldContinue) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // -1 marks the end of the structure. Keys absent from the input leave their locals
            // null.
            if (index == -1) {
                shouldContinue = false
                continue
            }
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (index) {
                0 -> local0 = beginStructure.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, local0)
                1 -> local1 = beginStructure.decodeNullableSerializableElement(descriptor, 1, FavoriteProductsDtoSerializer, local1)
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        return GetFavoriteListResponse(local0, local1)
    }

    override fun serialize(encoder: Encoder, value: GetFavoriteListResponse) {
        val self = value
        val beginStructure = encoder.beginStructure(descriptor)
        // Called before element 1 with the same composite encoder and descriptor, so anything it
        // writes comes before the payload.
        BaseResponse.writeSelf(self, beginStructure, descriptor)
        // A null payload is skipped unless the format encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || self.favoriteProductsDto != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, FavoriteProductsDtoSerializer, self.favoriteProductsDto)
        }
        beginStructure.endStructure(descriptor)
    }
}
