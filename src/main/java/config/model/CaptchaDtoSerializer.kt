/*
 * Converts CaptchaDto to and from any kotlinx.serialization format through the library's internal
 * generated-serializer API, which is why the file suppresses visibility checks. The descriptor
 * lists the two elements by index, childSerializers gives their serializers in that same order,
 * and deserialize and serialize address each element by that index. Decoding loops over whatever
 * keys the input holds and leaves absent ones null. Encoding skips null values unless the format
 * asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

@OptIn(kotlinx.serialization.InternalSerializationApi::class)
object CaptchaDtoSerializer : kotlinx.serialization.internal.GeneratedSerializer<CaptchaDto> {
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.CaptchaDto", this, 2).apply {
            addElement("difficultyLevel", isOptional = true)
            addElement("type", isOptional = true)
        }

    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> = arrayOf(
        Int.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): CaptchaDto {
        val dec = decoder.beginStructure(descriptor)
        var fields = 0
        var difficultyLevel: Int? = null
        var type: String? = null

        var loop = true
        while (loop) {
            // A key missing from the input never produces its index, so its local stays null. For
            // input {} the result is CaptchaDto(null, null).
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                0 -> {
                    difficultyLevel = dec.decodeNullableSerializableElement(descriptor, 0, Int.serializer(), difficultyLevel)
                    fields = fields or 0b01
                }
                1 -> {
                    type = dec.decodeNullableSerializableElement(descriptor, 1, String.serializer(), type)
                    fields = fields or 0b10
                }
                kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw kotlinx.serialization.UnknownFieldException(idx)
            }
        }
        dec.endStructure(descriptor)
        return CaptchaDto(difficultyLevel, type)
    }

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: CaptchaDto) {
        val enc = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault reports whether the format wants default values written. With
        // it false, CaptchaDto(3, null) encodes only difficultyLevel.
        if (enc.shouldEncodeElementDefault(descriptor, 0) || value.difficultyLevel != null) {
            enc.encodeNullableSerializableElement(descriptor, 0, Int.serializer(), value.difficultyLevel)
        }
        if (enc.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            enc.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        enc.endStructure(descriptor)
    }
}
