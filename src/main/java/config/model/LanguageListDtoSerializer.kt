/*
 * Reads and writes LanguageListDto element by element. The descriptor names three optional
 * elements, and deserialize fills locals by index until the decoder reports no more elements, then
 * builds the object. Serialize writes a field only when it differs from its default or when the
 * format asks for defaults. These elements are non-nullable and use the primitive long and string
 * calls, so the defaults are -1L and an empty string rather than null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package config.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object LanguageListDtoSerializer : GeneratedSerializer<LanguageListDto> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.config.data.model.LanguageListDto", this, 3).apply {
        addElement("languageId", true)
        addElement("languageName", true)
        addElement("languageNativeName", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        LongSerializer,
        StringSerializer,
        StringSerializer,
    )

    override fun deserialize(decoder: Decoder): LanguageListDto {
        val input = decoder.beginStructure(descriptor)
        var i = -1
        // The initial values copy the data class defaults, so {"languageName":"x"} decodes to id
        // -1 and an empty native name.
        var v = -1L
        var v1 = ""
        var v2 = ""
        var more = true
        while (more) {
            when (input.decodeElementIndex(descriptor).also { i = it }) {
                -1 -> more = false
                0 -> v = input.decodeLongElement(descriptor, 0)
                1 -> v1 = input.decodeStringElement(descriptor, 1)
                2 -> v2 = input.decodeStringElement(descriptor, 2)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // The arguments are positional: id, then name, then native name.
        return LanguageListDto(v, v1, v2)
    }

    override fun serialize(encoder: Encoder, value: LanguageListDto) {
        val output = encoder.beginStructure(descriptor)
        // Values equal to their defaults are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.languageId != -1L) {
            output.encodeLongElement(descriptor, 0, value.languageId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.languageName != "") {
            output.encodeStringElement(descriptor, 1, value.languageName)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.languageNativeName != "") {
            output.encodeStringElement(descriptor, 2, value.languageNativeName)
        }
        output.endStructure(descriptor)
    }
}
