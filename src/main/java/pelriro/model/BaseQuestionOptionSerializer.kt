/*
 * Reads and writes BaseQuestionOption through a hand-written GeneratedSerializer whose descriptor,
 * child serializer array and element indices 0 to 6 must stay in the same order. Decoding walks
 * the elements the decoder reports, records each seen index as a bit, and after the structure ends
 * rejects input that lacks any of hash, title, iconFull or pref. Encoding always writes those
 * four, even as null, but writes id, isSelected and isYearSelected only when they are non-null or
 * the encoder asks for defaults, so its output always passes the decoder's check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object BaseQuestionOptionSerializer : GeneratedSerializer<BaseQuestionOption> {
    /**
     * The second argument of addElement marks an element as optional. Only indices 0 to 2 are
     * optional, so a missing id, isSelected or isYearSelected becomes null, while the other four
     * must appear.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.BaseQuestionOption", this, 7).apply {
        addElement("id", true)
        addElement("isSelected", true)
        addElement("isYearSelected", true)
        addElement("hash", false)
        addElement("title", false)
        // The serial name iconFull is stored in the property fullIcon, both when reading and when
        // writing.
        addElement("iconFull", false)
        addElement("pref", false)
    }

    // Note: This will have 7 elements in total.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): BaseQuestionOption {
        val desc = descriptor
        val composite = decoder.beginStructure(desc)

        // Bit n is set when element n is read. The mask 0x78 covers bits 3 to 6, which are the
        // four required elements.
        var bitMask = 0

        var loop = true
        var optionId: Long? = null
        var isSelected: Boolean? = null
        var isYearSelected: Boolean? = null
        var hash: String? = null
        var title: String? = null
        var iconFull: String? = null
        var pref: String? = null

        while (loop) {
            // Returns the next element index, or -1 once the input has no more elements. An index
            // outside 0 to 6 ends in UnknownFieldException.
            val retVal = composite.decodeElementIndex(desc)
            when (retVal) {
                0 -> {
                    // The value already held is passed in as the previous value, so a key that
                    // appears twice is decoded with the earlier value available.
                    optionId = composite.decodeNullableSerializableElement(desc, 0, Long.serializer(), optionId)
                    bitMask = bitMask or 0x01
                }
                1 -> {
                    isSelected = composite.decodeNullableSerializableElement(desc, 1, Boolean.serializer(), isSelected)
                    bitMask = bitMask or 0x02
                }
                2 -> {
                    isYearSelected = composite.decodeNullableSerializableElement(desc, 2, Boolean.serializer(), isYearSelected)
                    bitMask = bitMask or 0x04
                }
                3 -> {
                    hash = composite.decodeNullableSerializableElement(desc, 3, String.serializer(), hash)
                    bitMask = bitMask or 0x08
                }
                4 -> {
                    title = composite.decodeNullableSerializableElement(desc, 4, String.serializer(), title)
                    bitMask = bitMask or 0x10
                }
                5 -> {
                    iconFull = composite.decodeNullableSerializableElement(desc, 5, String.serializer(), iconFull)
                    bitMask = bitMask or 0x20
                }
                6 -> {
                    pref = composite.decodeNullableSerializableElement(desc, 6, String.serializer(), pref)
                    bitMask = bitMask or 0x40
                }
                -1 -> loop = false
                else -> throw UnknownFieldException(retVal)
            }
        }
        composite.endStructure(desc)
        return BaseQuestionOption().apply {
            // Example: input with only hash and title gives 0x18, and 0x78 and 0x18 is 0x18, not
            // 0x78, so decoding throws. An explicit null still sets its bit and passes the check.
            if (0x78 != (0x78 and bitMask)) throwMissingFieldException(bitMask, 0x78, desc)
            // An optional element that was never read is set to null, the same as the constructor
            // default.
            if (bitMask and 0x01 == 0) this.id = null else this.id = optionId
            if (bitMask and 0x02 == 0) this.isSelected = null else this.isSelected = isSelected
            if (bitMask and 0x04 == 0) this.isYearSelected = null else this.isYearSelected = isYearSelected
            this.hash = hash
            this.title = title
            this.fullIcon = iconFull
            this.pref = pref
        }

    }

    /**
     * The locals below are read only to decide whether each optional element is written.
     */
    override fun serialize(encoder: Encoder, value: BaseQuestionOption) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        val optionId = value.id
        val isSelected = value.isSelected
        val isYearSelected = value.isYearSelected
        // When defaults are not requested, a null id is left out, and decoding that output gives
        // null again through the optional path.
        if (output.shouldEncodeElementDefault(desc, 0) || optionId != null) output.encodeNullableSerializableElement(desc, 0, Long.serializer(), value.id)
        if (output.shouldEncodeElementDefault(desc, 1) || isSelected != null) output.encodeNullableSerializableElement(desc, 1, Boolean.serializer(), value.isSelected)
        if (output.shouldEncodeElementDefault(desc, 2) || isYearSelected != null) output.encodeNullableSerializableElement(desc, 2, Boolean.serializer(), value.isYearSelected)
        // Required elements are written even when null, so the output always carries all four keys
        // that the decoder demands.
        output.encodeNullableSerializableElement(desc, 3, String.serializer(), value.hash)
        output.encodeNullableSerializableElement(desc, 4, String.serializer(), value.title)
        output.encodeNullableSerializableElement(desc, 5, String.serializer(), value.fullIcon)
        output.encodeNullableSerializableElement(desc, 6, String.serializer(), value.pref)
        output.endStructure(desc)
    }
}
