/*
 * Converts ApplicationHandlerDto to and from a kotlinx.serialization format by hand, addressing
 * the six flags by index. The descriptor fixes each element's name and index, and childSerializers
 * lists serializers in that same order. Deserialize and serialize use those same indices, so all
 * four must change together when a field is added or moved. Decoding keeps absent keys at null and
 * rejects unknown indices. Encoding drops null flags unless the format asks for defaults, and the
 * suppression lets the file use the internal Boolean serializer and descriptor classes.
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

object ApplicationHandlerDtoSerializer : GeneratedSerializer<ApplicationHandlerDto> {
    /**
     * Six elements, each marked optional by the true argument, so a decoder accepts input that
     * lacks any of them.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.ApplicationHandlerDto", this, 6).apply {
        addElement("adjust", true)
        addElement("clarity", true)
        addElement("facebook", true)
        addElement("insider", true)
        addElement("masterpass", true)
        addElement("signalSight", true)
    }

    /**
     * A position here must match the element's index in the descriptor: slot 0 is adjust and slot
     * 5 is signalSight.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
        BooleanSerializer.nullable,
    )

    override fun deserialize(decoder: Decoder): ApplicationHandlerDto {
        val input = decoder.beginStructure(descriptor)
        var i = -1
        // Each local starts at null, the constructor default, so a key that never appears leaves
        // its field null.
        var v: Boolean? = null
        var v1: Boolean? = null
        var v2: Boolean? = null
        var v3: Boolean? = null
        var v4: Boolean? = null
        var v5: Boolean? = null
        var more = true
        while (more) {
            // decodeElementIndex returns -1 once the structure has no more elements. If a key
            // repeats, the later value overwrites the earlier one, which is passed in as the
            // previous value.
            when (input.decodeElementIndex(descriptor).also { i = it }) {
                -1 -> more = false
                0 -> v = input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer, v)
                1 -> v1 = input.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, v1)
                2 -> v2 = input.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, v2)
                3 -> v3 = input.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, v3)
                4 -> v4 = input.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, v4)
                5 -> v5 = input.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, v5)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The arguments are positional, so v through v5 must follow the constructor order adjust,
        // clarity, facebook, insider, masterpass, signalSight.
        return ApplicationHandlerDto(v, v1, v2, v3, v4, v5)
    }

    override fun serialize(encoder: Encoder, value: ApplicationHandlerDto) {
        val output = encoder.beginStructure(descriptor)
        // Null values are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.adjust != null) {
            output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer, value.adjust)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clarity != null) {
            output.encodeNullableSerializableElement(descriptor, 1, BooleanSerializer, value.clarity)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.facebook != null) {
            output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.facebook)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.insider != null) {
            output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.insider)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.masterpass != null) {
            output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.masterpass)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.signalSight != null) {
            output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.signalSight)
        }
        output.endStructure(descriptor)
    }
}
