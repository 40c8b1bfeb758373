/*
 * Converts MyFavoritesDto to and from kotlinx.serialization formats, in the same hand-written
 * style as the other serializers here. One descriptor lists three optional elements, favourited,
 * favListItemCount and favouriteCountExceeded, at indexes 0, 1 and 2. Those indexes drive
 * childSerializers, the decode loop and the encode checks alike. Absent input fields decode to
 * null, and null fields are skipped on encode unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object MyFavoritesDtoSerializer : GeneratedSerializer<MyFavoritesDto> {
    override val descriptor: SerialDescriptor

    init {
        // The count 3 must match the three addElement calls, and each true lets input omit that
        // element.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.favorite.data.model.favorite.MyFavoritesDto", this, 3
        )
        serialDescriptor.addElement("favourited", true)
        serialDescriptor.addElement("favListItemCount", true)
        serialDescriptor.addElement("favouriteCountExceeded", true)
        descriptor = serialDescriptor
    }

    /**
     * Boolean, Int, Boolean in index order, each wrapped as nullable so that an explicit null is
     * accepted.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        BooleanSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): MyFavoritesDto {
        val descriptor: SerialDescriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        var loop = true
        var favourited: Boolean? = null
        var favListItemCount: Int? = null
        var favouriteCountExceeded: Boolean? = null

        while (loop) {
            // Fields may arrive in any order. For example,
            // {"favListItemCount":4,"favourited":true} gives index 1 then 0 and leaves
            // favouriteCountExceeded null. -1 ends the loop, and an index above 2 throws
            // UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> loop = false
                0 -> {
                    favourited =
                        input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, favourited)
                }
                1 -> {
                    favListItemCount =
                        input.decodeNullableSerializableElement(descriptor, 1, IntSerializer, favListItemCount)
                }
                2 -> {
                    favouriteCountExceeded =
                        input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, favouriteCountExceeded)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Built only after endStructure returns, so a structure that fails to close never yields
        // an object.
        return MyFavoritesDto(favourited, favListItemCount, favouriteCountExceeded)
    }
    override fun serialize(encoder: Encoder, value: MyFavoritesDto) {
        val favouriteCountExceeded = value.favouriteCountExceeded
        val favListItemCount = value.favListItemCount
        val favourited = value.favourited
        val output = encoder.beginStructure(descriptor)

        // Written when non-null, or always when the format encodes defaults, in which case null is
        // written explicitly.
        if (output.shouldEncodeElementDefault(descriptor, 0) || favourited != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, favourited)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || favListItemCount != null) {
            output.encodeNullableSerializableElement(descriptor, 1, IntSerializer, favListItemCount)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || favouriteCountExceeded != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, favouriteCountExceeded)
        }
        output.endStructure(descriptor)
    }
}
