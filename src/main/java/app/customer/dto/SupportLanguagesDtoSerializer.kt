/*
 * Reads and writes SupportLanguagesDto as a structure of two optional elements: languageId at
 * index 0 as a Long and languageName at index 1 as a String. Decoding gathers both into locals,
 * closes the structure and then calls the constructor by position, so the argument order has to
 * follow the constructor's parameter order. Encoding decides on each element separately, so either
 * one can be absent from the output.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.customer.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SupportLanguagesDtoSerializer : GeneratedSerializer<SupportLanguagesDto> {
    /**
     * Both elements are optional, so input carrying only languageName decodes with languageId =
     * null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.login.SupportLanguagesDto", this, 2).apply {
            addElement("languageId", true)
            addElement("languageName", true)
        }

    /**
     * The index order matches the descriptor: the Long serializer for 0 and the String serializer
     * for 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer().nullable,
            String.serializer().nullable
        )

    override fun deserialize(input: Decoder): SupportLanguagesDto =
        input.beginStructure(descriptor).run {
            var languageId: Long? = null
            var languageName: String? = null
            var input = true
            while (input) {
                // The elements may come in either order; -1 stops the loop, and an index above 1
                // throws UnknownFieldException.
                when (val index = decodeElementIndex(descriptor)) {
                    -1 -> input = false
                    0 -> languageId = decodeNullableSerializableElement(descriptor, 0, Long.serializer(), languageId)
                    1 -> languageName = decodeNullableSerializableElement(descriptor, 1, String.serializer(), languageName)
                    else -> throw UnknownFieldException(index)
                }
            }
            endStructure(descriptor)
            SupportLanguagesDto(languageId, languageName)
        }

    override fun serialize(output: Encoder, value: SupportLanguagesDto) =
        output.beginStructure(descriptor).run {
            with(value) {
                // An element is skipped when null unless the format requests defaults; for
                // example, languageId = null with defaults off writes only languageName.
                if (shouldEncodeElementDefault(descriptor, 0) || languageId != null)
                    encodeNullableSerializableElement(descriptor, 0, Long.serializer(), languageId)
                if (shouldEncodeElementDefault(descriptor, 1) || languageName != null)
                    encodeNullableSerializableElement(descriptor, 1, String.serializer(), languageName)
                endStructure(descriptor)
            }
        }
}
