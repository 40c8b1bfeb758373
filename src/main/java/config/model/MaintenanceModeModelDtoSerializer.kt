/*
 * Converts MaintenanceModeModelDto to and from a kotlinx.serialization format using the fixed
 * element indices 0 to 3: body, enabled, ending, title. The descriptor, childSerializers, the
 * decode branches and the encode blocks all rely on that one numbering, so they must be edited
 * together. Decoding leaves missing keys null and throws UnknownFieldException for any other
 * index. Encoding omits null fields unless the format requests defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MaintenanceModeModelDtoSerializer : GeneratedSerializer<MaintenanceModeModelDto> {
    /**
     * The count 4 must equal the number of addElement calls, and true marks each element optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.MaintenanceModeModelDto", this, 4).apply {
        addElement("body", true)
        addElement("enabled", true)
        addElement("ending", true)
        addElement("title", true)
    }

    /**
     * The order mirrors the descriptor, so index 1 is the only Boolean and the other three are
     * strings.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): MaintenanceModeModelDto {
        val input = decoder.beginStructure(descriptor)
        var i = -1
        // Each local starts at null, matching the constructor default for a key the input never
        // names.
        var v: String? = null
        var v1: Boolean? = null
        var v2: String? = null
        var v3: String? = null
        var more = true
        while (more) {
            // The loop ends when decodeElementIndex returns -1. If a key repeats, the later value
            // replaces the earlier one.
            when (input.decodeElementIndex(descriptor).also { i = it }) {
                -1 -> more = false
                0 -> v = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, v)
                1 -> v1 = input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, v1)
                2 -> v2 = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, v2)
                3 -> v3 = input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, v3)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // This is a positional call: v is body, v1 is enabled, v2 is ending and v3 is title.
        return MaintenanceModeModelDto(v, v1, v2, v3)
    }

    override fun serialize(encoder: Encoder, value: MaintenanceModeModelDto) {
        val output = encoder.beginStructure(descriptor)
        // Null values are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.body != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.body)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.enabled != null) {
            // For example, enabled = false is not null, so it is written even when defaults are
            // skipped, while enabled = null is written only on request.
            output.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.enabled)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.ending != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.ending)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.title)
        }
        output.endStructure(descriptor)
    }
}
