/*
 * Converts FollowUnfollowCollectionRequest to and from a one-element structure holding an optional
 * collectionId string. deserialize records in a bit mask whether collectionId was present and
 * passes the mask and value to the request's constructor. serialize writes collectionId when it is
 * non-null, or when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
object FollowUnfollowCollectionRequestSerializer : GeneratedSerializer<FollowUnfollowCollectionRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.FollowUnfollowCollectionRequest", this, 1).apply {
            // collectionId is marked optional, so input without it decodes without error and
            // leaves bit 0 clear.
            addElement("collectionId", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): FollowUnfollowCollectionRequest {
        var bitMask0 = 0
        var local0: String? = null
        decoder.decodeStructure(descriptor) {
            var loopFlag = true
            while (loopFlag) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    // The only valid results are index 0 and DECODE_DONE; any other index throws
                    // UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The mask comes first, then the value. For input with no elements the mask is 0 and
        // collectionId is null.
        return FollowUnfollowCollectionRequest(
            bitMask0,
            local0,
        )
    }

    override fun serialize(encoder: Encoder, value: FollowUnfollowCollectionRequest) = encoder.encodeStructure(descriptor) {
        val tmp = value.collectionId
        // A null collectionId is left out of the output unless the format encodes defaults.
        if (shouldEncodeElementDefault(descriptor, 0) || tmp != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), tmp)
        }
    }
}
