/*
 * Reads and writes AddOrRemoveFavoriteResponse as a two-element structure, with status at index 0
 * and data at index 1; data is handed to MyFavoritesDtoSerializer. Both elements are optional, so
 * a missing key leaves its value null. Writing lets BaseResponse write the inherited part first,
 * and only then does this object add data.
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
object AddOrRemoveFavoriteResponseSerializer :
    GeneratedSerializer<AddOrRemoveFavoriteResponse> {
    override val descriptor: SerialDescriptor

    init {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.favorite.data.model.favorite.AddOrRemoveFavoriteResponse", this, 2
        )
        serialDescriptor.addElement("status", true)
        serialDescriptor.addElement("data", true)
        descriptor = serialDescriptor
    }

    /**
     * Order must match the descriptor: the ResponseStatus serializer for index 0, then the nested
     * favorites DTO serializer for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        MyFavoritesDtoSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): AddOrRemoveFavoriteResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var status: ResponseStatus? = null
        var data: MyFavoritesDto? = null
        var loop = true

        while (loop) {
            // Loops until the decoder returns -1. Index 1 makes MyFavoritesDtoSerializer read a
            // nested structure with its own begin and end calls. Any index other than 0 or 1
            // throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    status =
                        input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                }
                1 -> {
                    data =
                        input.decodeNullableSerializableElement(descriptor, 1, MyFavoritesDtoSerializer, data)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        return AddOrRemoveFavoriteResponse(data)
    }

    override fun serialize(encoder: Encoder, value: AddOrRemoveFavoriteResponse) {
        val data = value.data
        val output = encoder.beginStructure(descriptor)
        // Writes the fields inherited from BaseResponse
        BaseResponse.writeSelf(value, output, descriptor)

        // data is written only when it is non-null or the format asks for defaults; otherwise a
        // null data field is left out.
        if (output.shouldEncodeElementDefault(descriptor, 1) || data != null) {
            output.encodeNullableSerializableElement(descriptor, 1, MyFavoritesDtoSerializer, data)
        }
        output.endStructure(descriptor)
    }
}
