package app.net

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonObject

/**
 * A story text's font as the stories' JSON gives it (an object); no caller reads a part of it yet,
 * so it is kept as a whole. A style without one gets StrFont().
 */
@Serializable(with = StrFont.Serializer::class)
class StrFont(val json: JsonObject = JsonObject(emptyMap())) {

    object Serializer : KSerializer<StrFont> {
        override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

        override fun deserialize(decoder: Decoder): StrFont =
            StrFont((decoder as JsonDecoder).decodeSerializableValue(JsonObject.serializer()))

        override fun serialize(encoder: Encoder, value: StrFont) =
            encoder.encodeSerializableValue(JsonObject.serializer(), value.json)
    }
}
