package app.peltedor.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

/**
 * Reads a part of the stories' JSON that nothing reads field by field yet as [T] around the
 * object itself, and writes that object back.
 */
open class JsonObjectSerializer<T>(private val wrap: (JsonObject) -> T, private val json: (T) -> JsonObject) :
    KSerializer<T> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): T = wrap(decoder.decodeSerializableValue(JsonObject.serializer()))

    override fun serialize(encoder: Encoder, value: T) =
        encoder.encodeSerializableValue(JsonObject.serializer(), json(value))
}
