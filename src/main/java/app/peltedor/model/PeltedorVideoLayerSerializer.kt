/*
 * Converts PeltedorVideoLayer to and from a structured format using five optional elements. Their
 * positions are shared by the index constants, the descriptor and childSerializers. deserialize
 * starts four fields at null and videoType at StoryVideoType.Short, replaces only what the decoder
 * reports, then builds the layer. serialize calls SerializationUtil.writeSelf first, then writes
 * each element only when the encoder asks for defaults or the value differs from those starting
 * values. The file-level suppression allows use of the library's internal serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@ExperimentalSerializationApi
@InternalSerializationApi
object PeltedorVideoLayerSerializer : GeneratedSerializer<PeltedorVideoLayer> {
    /**
     * Element positions, matching both the addElement order and the childSerializers array.
     */
    private const val sizingIndex = 0
    private const val positionIndex = 1
    private const val videoUrlIndex = 2
    private const val thumbnailUrlIndex = 3
    private const val videoTypeIndex = 4

    /**
     * thumbnailUrl is stored under the key poster_url. Every element is marked optional, so each
     * may be absent from the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorVideoLayer", this, 5).apply {
        addElement("sizing", true)
        addElement("position", true)
        addElement("video_url", true)
        addElement("poster_url", true)
        addElement("video_type", true)
    }

    /**
     * videoType alone uses a non-nullable serializer, consistent with its non-nullable decode and
     * encode calls.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StorySizing.serializer().nullable,
        Position.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        StoryVideoType.serializer()
    )

    override fun deserialize(decoder: Decoder): PeltedorVideoLayer {
        val dec: CompositeDecoder = decoder.beginStructure(descriptor)
        var sizing: StorySizing? = null
        var position: Position? = null
        var videoUrl: String? = null
        var thumbnailUrl: String? = null
        // The only non-null default: an absent video_type yields Short.
        var videoType: StoryVideoType = StoryVideoType.Short

        var loop = true
        while (loop) {
            // Elements arrive in the decoder's order. Any index other than 0 to 4 or DECODE_DONE
            // throws.
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                sizingIndex -> sizing = dec.decodeNullableSerializableElement(
                    descriptor,
                    sizingIndex,
                    StorySizing.serializer(),
                    sizing
                )

                positionIndex -> position = dec.decodeNullableSerializableElement(
                    descriptor,
                    positionIndex,
                    Position.serializer(),
                    position
                )

                videoUrlIndex -> videoUrl = dec.decodeNullableSerializableElement(
                    descriptor,
                    videoUrlIndex,
                    String.serializer(),
                    videoUrl
                )

                thumbnailUrlIndex -> thumbnailUrl = dec.decodeNullableSerializableElement(
                    descriptor,
                    thumbnailUrlIndex,
                    String.serializer(),
                    thumbnailUrl
                )

                // Read with the non-nullable call, so an explicit null is not taken as a value the
                // way it is for the other four elements.
                videoTypeIndex -> videoType = dec.decodeSerializableElement(
                    descriptor,
                    videoTypeIndex,
                    StoryVideoType.serializer(),
                    videoType
                )

                else -> throw SerializationException("An unknown field for index $index")
            }
        }

        // Must run after the loop and before the layer is returned.
        dec.endStructure(descriptor)
        return PeltedorVideoLayer(
            sizing = sizing,
            position = position,
            videoUrl = videoUrl,
            thumbnailUrl = thumbnailUrl,
            videoType = videoType
        )
    }

    override fun serialize(encoder: Encoder, value: PeltedorVideoLayer) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Called after beginStructure and before any element, with the same encoder and
        // descriptor, so whatever it writes comes ahead of the five elements.
        SerializationUtil.writeSelf(value, output, descriptor)
        // Null fields are omitted unless defaults are encoded. Because deserialize also defaults
        // them to null, the read-back value is the same.
        if (output.shouldEncodeElementDefault(descriptor, sizingIndex) || value.sizing != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                sizingIndex,
                StorySizing.serializer(),
                value.sizing
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, positionIndex) || value.position != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                positionIndex,
                Position.serializer(),
                value.position
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, videoUrlIndex) || value.videoUrl != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                videoUrlIndex,
                String.serializer(),
                value.videoUrl
            )
        }

        if (output.shouldEncodeElementDefault(descriptor, thumbnailUrlIndex) || value.thumbnailUrl != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                thumbnailUrlIndex,
                String.serializer(),
                value.thumbnailUrl
            )
        }

        // Short is omitted when defaults are skipped and restored by deserialize; any other type
        // is always written.
        if (output.shouldEncodeElementDefault(descriptor, videoTypeIndex) || value.videoType != StoryVideoType.Short) {
            output.encodeSerializableElement(
                descriptor,
                videoTypeIndex,
                StoryVideoType.serializer(),
                value.videoType
            )
        }

        // Closes the structure, so all element writes must come before it.
        output.endStructure(descriptor)
    }

    /**
     * PeltedorVideoLayer takes no type parameters.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }
}
