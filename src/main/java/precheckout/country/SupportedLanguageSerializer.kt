/*
 * Converts SupportedLanguage to and from any kotlinx.serialization format by hand. It suppresses
 * visibility checks so it can implement the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor. The descriptor fixes nine element names and indexes, and
 * childSerializers, deserialize and serialize all address elements by those same indexes, so all
 * four must stay in the same order. Decoding fills one local per index, then builds the data class
 * once the decoder reports it is done. Encoding writes each property at its index, skips nulls
 * unless the format asks for defaults, and hands the nested translates object to
 * TranslatesSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package precheckout.country

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object SupportedLanguageSerializer : GeneratedSerializer<SupportedLanguage> {
    /**
     * The serial name is the fixed string given here, and the element count 9 must equal the
     * number of addElement calls below. Each element is marked optional (second argument true), so
     * a missing key leaves that property null instead of failing the decode.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.lcw.feature.precheckout.data.model.country.SupportedLanguage", this@SupportedLanguageSerializer, 9
    ) {
        init {
            addElement("culture", true)
            addElement("isDefault", true)
            // The key in the data is "isRtl", not the property name isRTL; index 2 maps it to
            // isRTL in both directions.
            addElement("isRtl", true)
            addElement("languageId", true)
            addElement("languageName", true)
            addElement("languageNativeName", true)
            addElement("localizationKey", true)
            addElement("shortLangCode", true)
            addElement("translates", true)
        }
    }

    /**
     * Gives one nullable serializer per element in index order, matching the descriptor; index 8
     * reuses TranslatesSerializer for the nested object.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            TranslatesSerializer.nullable
        )
    }

    /**
     * Reads elements in whatever order the decoder yields them. Example: input with keys isRtl
     * then culture gives index 2 then index 0, so local2 and local0 are set and the other seven
     * stay null.
     */
    override fun deserialize(decoder: Decoder): SupportedLanguage {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var local0: String? = null
        var local1: Boolean? = null
        var local2: Boolean? = null
        var local3: Long? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: Translates? = null
        var loop = true
        while (loop) {
            // Each branch passes the current local as the previous value, so for the scalar fields
            // a repeated key replaces the earlier value. The else branch runs only if the decoder
            // returns an index outside 0..8.
            when (val i = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), local1)
                }
                2 -> {
                    local2 = dec.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), local2)
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(desc, 3, Long.serializer(), local3)
                }
                4 -> {
                    local4 = dec.decodeNullableSerializableElement(desc, 4, String.serializer(), local4)
                }
                5 -> {
                    local5 = dec.decodeNullableSerializableElement(desc, 5, String.serializer(), local5)
                }
                6 -> {
                    local6 = dec.decodeNullableSerializableElement(desc, 6, String.serializer(), local6)
                }
                7 -> {
                    local7 = dec.decodeNullableSerializableElement(desc, 7, String.serializer(), local7)
                }
                8 -> {
                    local8 = dec.decodeNullableSerializableElement(desc, 8, TranslatesSerializer, local8)
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // Must run after DECODE_DONE so the decoder closes this object before the caller continues
        // with the surrounding data.
        dec.endStructure(desc)
        // Properties never seen in the input keep null, the same as the data class defaults.
        return SupportedLanguage(
            culture = local0,
            isDefault = local1,
            isRTL = local2,
            languageId = local3,
            languageName = local4,
            languageNativeName = local5,
            localizationKey = local6,
            shortLangCode = local7,
            translates = local8
        )
    }

    /**
     * Each element is written only when the format wants defaults encoded or the value is
     * non-null. Example: SupportedLanguage(culture = "en", languageId = 3) with defaults off
     * writes just culture and languageId; with defaults on, all nine keys appear and the rest are
     * null.
     */
    override fun serialize(encoder: Encoder, value: SupportedLanguage) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.culture != null)
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.culture)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.isDefault != null)
            output.encodeNullableSerializableElement(descriptor, 1, Boolean.serializer(), value.isDefault)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.isRTL != null)
            output.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isRTL)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.languageId != null)
            output.encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.languageId)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.languageName != null)
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.languageName)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.languageNativeName != null)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.languageNativeName)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.localizationKey != null)
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.localizationKey)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.shortLangCode != null)
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.shortLangCode)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.translates != null)
            output.encodeNullableSerializableElement(descriptor, 8, TranslatesSerializer, value.translates)
        // Closes the object; skipped elements do not appear in the output at all.
        output.endStructure(descriptor)
    }
}
