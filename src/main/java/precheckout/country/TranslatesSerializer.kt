/*
 * Reads and writes Translates, a flat object of eleven optional strings, through
 * kotlinx.serialization. Visibility checks are suppressed so the library's internal
 * GeneratedSerializer and PluginGeneratedSerialDescriptor can be used. SupportedLanguageSerializer
 * calls it for its translates element. The descriptor gives each key an index from 0 to 10, and
 * childSerializers, deserialize and serialize rely on that same numbering, so adding or reordering
 * a field means changing all four places together. Decoding gathers values into locals by index
 * before building the data class, and encoding emits only non-null values unless the format asks
 * for defaults.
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
internal object TranslatesSerializer : GeneratedSerializer<Translates> {
    /**
     * The 11 passed here is the element count and has to match the addElement calls; the serial
     * name is the fixed string shown.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        "com.lcw.feature.precheckout.data.model.country.Translates", this@TranslatesSerializer, 11
    ) {
        // Every key is registered as optional, so input that carries only some of the texts still
        // decodes, with the others null. Unlike in SupportedLanguageSerializer, each key here is
        // spelled exactly like its property.
        init {
            addElement("cancelButtonTitle", true)
            addElement("clearBasketText", true)
            addElement("continueDialogText", true)
            addElement("languageName", true)
            addElement("saveButtonTitle", true)
            addElement("continueButtonTitle", true)
            addElement("screenTitle", true)
            addElement("countrySelectInfo", true)
            addElement("languagePageTitle", true)
            addElement("languageSelectInfo", true)
            addElement("search", true)
        }
    }

    /**
     * All eleven elements are nullable strings, listed in the same index order as the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable
        )
    }

    /**
     * Loops over element indexes from the decoder until DECODE_DONE. Example:
     * {"search":"Find","screenTitle":"Country"} yields index 10 then index 6, setting local10 and
     * local6, while the other nine stay null.
     */
    override fun deserialize(decoder: Decoder): Translates {
        val desc = descriptor
        val dec = decoder.beginStructure(desc)
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: String? = null
        var local5: String? = null
        var local6: String? = null
        var local7: String? = null
        var local8: String? = null
        var local9: String? = null
        var local10: String? = null
        var loop = true
        while (loop) {
            // A repeated key overwrites its local with the later string. Indexes outside 0..10 can
            // only come from a decoder that disagrees with this descriptor, and they raise
            // SerializationException.
            when (val i = dec.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    local0 = dec.decodeNullableSerializableElement(desc, 0, String.serializer(), local0)
                }
                1 -> {
                    local1 = dec.decodeNullableSerializableElement(desc, 1, String.serializer(), local1)
                }
                2 -> {
                    local2 = dec.decodeNullableSerializableElement(desc, 2, String.serializer(), local2)
                }
                3 -> {
                    local3 = dec.decodeNullableSerializableElement(desc, 3, String.serializer(), local3)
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
                    local8 = dec.decodeNullableSerializableElement(desc, 8, String.serializer(), local8)
                }
                9 -> {
                    local9 = dec.decodeNullableSerializableElement(desc, 9, String.serializer(), local9)
                }
                10 -> {
                    local10 = dec.decodeNullableSerializableElement(desc, 10, String.serializer(), local10)
                }
                else -> throw SerializationException("An unknown field for index $i")
            }
        }
        // Ends the structure only after the loop, so the decoder has consumed the whole object
        // before control returns, for example to SupportedLanguageSerializer reading the next
        // language field.
        dec.endStructure(desc)
        // Each local maps to its constructor parameter by index: local3 is languageName and
        // local10 is search.
        return Translates(
            cancelButtonTitle = local0,
            clearBasketText = local1,
            continueDialogText = local2,
            languageName = local3,
            saveButtonTitle = local4,
            continueButtonTitle = local5,
            screenTitle = local6,
            countrySelectInfo = local7,
            languagePageTitle = local8,
            languageSelectInfo = local9,
            search = local10
        )
    }

    /**
     * Writes each property at the same index that deserialize reads. With defaults not requested,
     * Translates(search = "Find") produces only the search key; if shouldEncodeElementDefault
     * returns true, every key is written, nulls included.
     */
    override fun serialize(encoder: Encoder, value: Translates) {
        val output = encoder.beginStructure(descriptor)
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.cancelButtonTitle != null)
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.cancelButtonTitle)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.clearBasketText != null)
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.clearBasketText)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.continueDialogText != null)
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.continueDialogText)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.languageName != null)
            output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.languageName)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.saveButtonTitle != null)
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.saveButtonTitle)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.continueButtonTitle != null)
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.continueButtonTitle)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.screenTitle != null)
            output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.screenTitle)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.countrySelectInfo != null)
            output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.countrySelectInfo)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.languagePageTitle != null)
            output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.languagePageTitle)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.languageSelectInfo != null)
            output.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.languageSelectInfo)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.search != null)
            output.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.search)
        // Closing the structure after all eleven checks completes the nested object inside the
        // enclosing language.
        output.endStructure(descriptor)
    }
}
