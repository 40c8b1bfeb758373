/*
 * Converts StoryLayer poll layers to and from any kotlinx.serialization format by hand, in the
 * shape the serialization plugin generates. The descriptor fixes 27 element names and indices.
 * childSerializers lists each index's serializer in that same order, and deserialize and serialize
 * address elements by those indices, so all four must change together. Decoding gathers elements
 * in any order into locals, records which arrived in a bit mask, and passes both to StoryLayer's
 * constructor. Encoding always writes six required elements, and writes each optional one only
 * when it differs from its default or the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.peltedor.model

import app.peltedor.serializers.ColorPalette
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.StringSerializer

/**
 * The file-level suppressions and opt-ins let this object use the library's internal serializer
 * and descriptor classes.
 */
object PeltedorPollLayerSerializer : GeneratedSerializer<StoryLayer> {
    /**
     * Indices 0–5 are marked required and 6–26 optional. The order here sets the index under which
     * each element is read and written, so inserting an element shifts every later index in
     * deserialize, serialize and childSerializers.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorPollLayer", this, 27).apply {
            // Element names are the keys a format such as JSON reads and writes. Both methods go
            // by index, so renaming a Kotlin property leaves the wire format alone, but changing a
            // name string here changes it.
            addElement("l_o_vote_count", isOptional = false)
            addElement("r_o_vote_count", isOptional = false)
            addElement("l_o_text", isOptional = false)
            addElement("r_o_text", isOptional = false)
            addElement("p_text", isOptional = false)
            addElement("o_h", isOptional = false)
            // From here on elements are optional, and serialize may leave each of them out when it
            // holds its default.
            addElement("theme", isOptional = true)
            addElement("scale", isOptional = true)
            addElement("has_title", isOptional = true)
            addElement("primary_color", isOptional = true)
            addElement("secondary_color", isOptional = true)
            addElement("p_border_color", isOptional = true)
            addElement("p_middle_color", isOptional = true)
            addElement("p_text_color", isOptional = true)
            addElement("p_text_shadow_color", isOptional = true)
            addElement("l_o_text_color", isOptional = true)
            addElement("r_o_text_color", isOptional = true)
            addElement("o_percentage_color", isOptional = true)
            addElement("o_button_color", isOptional = true)
            addElement("is_bold", isOptional = true)
            addElement("is_italic", isOptional = true)
            addElement("p_option_is_bold", isOptional = true)
            addElement("p_option_is_italic", isOptional = true)
            addElement("is_result", isOptional = true)
            addElement("r_p_v", isOptional = true)
            // These last two elements are optional but not nullable, unlike the colors at indices
            // 9–18.
            addElement("defaultPrimaryColor", isOptional = true)
            addElement("defaultSecondaryColor", isOptional = true)
        }
    /**
     * Returns the serializer for each element in descriptor order. Index 6 and indices 9–18 are
     * wrapped in nullable because those elements may hold null, while 25 and 26 use the plain
     * Color2 serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        IntSerializer,
        IntSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        FloatSerializer,
        StringSerializer.nullable,
        IntSerializer,
        BooleanSerializer,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        Color2.serializer().nullable,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        BooleanSerializer,
        Color2.serializer(),
        Color2.serializer(),
    )

    /**
     * Reads elements in whatever order the format yields them until it reports -1, then builds the
     * layer from the collected locals.
     */
    override fun deserialize(decoder: Decoder): StoryLayer {
        // Each set bit marks an element that was present in the input
        var bitMask0 = 0
        // Locals start at zero, false or null, not at the defaults serialize omits (scale 2,
        // hasTitle true). bitMask0 is therefore the only thing passed on that tells an element
        // absent from the input apart from one decoded with that same value.
        var modelId: Int = 0
        var rOVoteCount: Int = 0
        var lOText: String? = null
        var rOText: String? = null
        var pText: String? = null
        var oH: Float = 0.toFloat()
        var theme: String? = null
        var scale: Int = 0
        var hasTitle: Boolean = false
        var primaryColor: Color2? = null
        var secondaryColor: Color2? = null
        var pBorderColor: Color2? = null
        var pMiddleColor: Color2? = null
        var pTextColor: Color2? = null
        var pTextShadowColor: Color2? = null
        var lOTextColor: Color2? = null
        var rOTextColor: Color2? = null
        var oPercentageColor: Color2? = null
        var oButtonColor: Color2? = null
        var isBold: Boolean = false
        var isItalic: Boolean = false
        var pOptionIsBold: Boolean = false
        var pOptionIsItalic: Boolean = false
        var isResult: Boolean = false
        var rPV: Boolean = false
        var defaultPrimaryColor: Color2? = null
        var defaultSecondaryColor: Color2? = null
        // beginStructure must come before any element read and is paired with endStructure after
        // the loop.
        val input = decoder.beginStructure(descriptor)

        // Starting at 0 rather than -1 makes the loop body run at least once.
        var index = 0
        readLoop@
        while (index != -1) {
            // A repeated key lands in the same branch again: the later value replaces the earlier
            // one, and its bit, already set, stays set.
            index = input.decodeElementIndex(descriptor)
            when (index) {
                0 -> {
                    modelId = input.decodeIntElement(descriptor, 0)
                    // Bit n stands for element n. For input holding only elements 0 to 5, the mask
                    // ends as 1+2+4+8+16+32 = 63.
                    bitMask0 = bitMask0 or (1 shl 0)
                }

                1 -> {
                    rOVoteCount = input.decodeIntElement(descriptor, 1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }

                2 -> {
                    lOText = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }

                3 -> {
                    rOText = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }

                4 -> {
                    pText = input.decodeStringElement(descriptor, 4)
                    bitMask0 = bitMask0 or (1 shl 4)
                }

                5 -> {
                    oH = input.decodeFloatElement(descriptor, 5)
                    bitMask0 = bitMask0 or (1 shl 5)
                }

                6 -> {
                    // The current value goes in as previousValue for formats that merge repeated
                    // elements. A null in the input makes the local null but still sets the bit.
                    theme = input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, theme)
                    bitMask0 = bitMask0 or (1 shl 6)
                }

                7 -> {
                    scale = input.decodeIntElement(descriptor, 7)
                    bitMask0 = bitMask0 or (1 shl 7)
                }

                8 -> {
                    hasTitle = input.decodeBooleanElement(descriptor, 8)
                    bitMask0 = bitMask0 or (1 shl 8)
                }

                9 -> {
                    primaryColor = input.decodeNullableSerializableElement(descriptor, 9, Color2.serializer(), primaryColor)
                    bitMask0 = bitMask0 or (1 shl 9)
                }

                10 -> {
                    secondaryColor = input.decodeNullableSerializableElement(descriptor, 10, Color2.serializer(), secondaryColor)
                    bitMask0 = bitMask0 or (1 shl 10)
                }

                11 -> {
                    pBorderColor = input.decodeNullableSerializableElement(descriptor, 11, Color2.serializer(), pBorderColor)
                    bitMask0 = bitMask0 or (1 shl 11)
                }

                12 -> {
                    pMiddleColor = input.decodeNullableSerializableElement(descriptor, 12, Color2.serializer(), pMiddleColor)
                    bitMask0 = bitMask0 or (1 shl 12)
                }

                13 -> {
                    pTextColor = input.decodeNullableSerializableElement(descriptor, 13, Color2.serializer(), pTextColor)
                    bitMask0 = bitMask0 or (1 shl 13)
                }

                14 -> {
                    pTextShadowColor = input.decodeNullableSerializableElement(descriptor, 14, Color2.serializer(), pTextShadowColor)
                    bitMask0 = bitMask0 or (1 shl 14)
                }

                15 -> {
                    lOTextColor = input.decodeNullableSerializableElement(descriptor, 15, Color2.serializer(), lOTextColor)
                    bitMask0 = bitMask0 or (1 shl 15)
                }

                16 -> {
                    rOTextColor = input.decodeNullableSerializableElement(descriptor, 16, Color2.serializer(), rOTextColor)
                    bitMask0 = bitMask0 or (1 shl 16)
                }

                17 -> {
                    oPercentageColor = input.decodeNullableSerializableElement(descriptor, 17, Color2.serializer(), oPercentageColor)
                    bitMask0 = bitMask0 or (1 shl 17)
                }

                18 -> {
                    oButtonColor = input.decodeNullableSerializableElement(descriptor, 18, Color2.serializer(), oButtonColor)
                    bitMask0 = bitMask0 or (1 shl 18)
                }

                19 -> {
                    isBold = input.decodeBooleanElement(descriptor, 19)
                    bitMask0 = bitMask0 or (1 shl 19)
                }

                20 -> {
                    isItalic = input.decodeBooleanElement(descriptor, 20)
                    bitMask0 = bitMask0 or (1 shl 20)
                }

                21 -> {
                    pOptionIsBold = input.decodeBooleanElement(descriptor, 21)
                    bitMask0 = bitMask0 or (1 shl 21)
                }

                22 -> {
                    pOptionIsItalic = input.decodeBooleanElement(descriptor, 22)
                    bitMask0 = bitMask0 or (1 shl 22)
                }

                23 -> {
                    isResult = input.decodeBooleanElement(descriptor, 23)
                    bitMask0 = bitMask0 or (1 shl 23)
                }

                24 -> {
                    rPV = input.decodeBooleanElement(descriptor, 24)
                    bitMask0 = bitMask0 or (1 shl 24)
                }

                25 -> {
                    // Read with the non-nullable Color2 serializer, unlike the nullable colors at
                    // 9–18.
                    defaultPrimaryColor = input.decodeSerializableElement(descriptor, 25, Color2.serializer(), defaultPrimaryColor)
                    bitMask0 = bitMask0 or (1 shl 25)
                }

                26 -> {
                    defaultSecondaryColor = input.decodeSerializableElement(descriptor, 26, Color2.serializer(), defaultSecondaryColor)
                    // The highest bit used is 26, so all 27 presence flags fit in one Int.
                    bitMask0 = bitMask0 or (1 shl 26)
                }

                -1 -> break@readLoop
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure lets the format finish the object, for example by consuming the
        // closing brace in JSON, before anything after it is read.
        input.endStructure(descriptor)

        // The mask goes first, and the remaining arguments follow descriptor index order 0–26. Any
        // element absent from the input arrives as its local's starting value, with its bit clear.
        return StoryLayer(bitMask0, modelId, rOVoteCount, lOText, rOText, pText, oH,
            theme, scale, hasTitle, primaryColor, secondaryColor, pBorderColor, pMiddleColor, pTextColor, pTextShadowColor, lOTextColor,
            rOTextColor, oPercentageColor, oButtonColor, isBold, isItalic, pOptionIsBold, pOptionIsItalic, isResult, rPV,
            defaultPrimaryColor, defaultSecondaryColor)
    }

    /**
     * Writes the required elements unconditionally. Each optional element is written only when
     * shouldEncodeElementDefault asks for defaults or the value differs from the default its check
     * compares against.
     */
    override fun serialize(encoder: Encoder, value: StoryLayer) {
        val output = encoder.beginStructure(descriptor)
        SerializationUtil.writeSelf<StoryLayer>(value, output, this.descriptor)
        // Indices 0–5 are required in the descriptor, so they are written with no default check.
        output.encodeIntElement(descriptor, 0, value.modelId)
        output.encodeIntElement(descriptor, 1, value.rOVoteCount)
        output.encodeStringElement(descriptor, 2, value.lOText)
        output.encodeStringElement(descriptor, 3, value.rOText)
        output.encodeStringElement(descriptor, 4, value.pText)
        output.encodeFloatElement(descriptor, 5, value.oH)
        // The default theme is null, so theme is written only when set or when the format encodes
        // defaults.
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.theme != null) {
            output.encodeNullableSerializableElement<String>(descriptor, 6, StringSerializer, value.theme)
        }
        // The default scale is 2: a scale of 2 is left out unless the format encodes defaults,
        // while a scale of 3 is written.
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.scale != 2) {
            output.encodeIntElement(descriptor, 7, value.scale)
        }
        // hasTitle defaults to true, so only false is written. The same inverted test makes true
        // the default for isBold, pOptionIsBold and rPV.
        if (output.shouldEncodeElementDefault(descriptor, 8) || !value.hasTitle) {
            output.encodeBooleanElement(descriptor, 8, value.hasTitle)
        }
        // Colors 9–18 default to null. A null color is written, as null, only when the format
        // encodes defaults.
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.primaryColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 9, Color2.serializer(), value.primaryColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.secondaryColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 10, Color2.serializer(), value.secondaryColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.pBorderColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 11, Color2.serializer(), value.pBorderColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.pMiddleColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 12, Color2.serializer(), value.pMiddleColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.pTextColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 13, Color2.serializer(), value.pTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.pTextShadowColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 14, Color2.serializer(), value.pTextShadowColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 15) || value.lOTextColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 15, Color2.serializer(), value.lOTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.rOTextColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 16, Color2.serializer(), value.rOTextColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.oPercentageColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 17, Color2.serializer(), value.oPercentageColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.oButtonColor != null) {
            output.encodeNullableSerializableElement<Color2>(descriptor, 18, Color2.serializer(), value.oButtonColor)
        }
        if (output.shouldEncodeElementDefault(descriptor, 19) || !value.isBold) {
            output.encodeBooleanElement(descriptor, 19, value.isBold)
        }
        // isItalic, pOptionIsItalic and isResult default to false and are written only when true.
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.isItalic) {
            output.encodeBooleanElement(descriptor, 20, value.isItalic)
        }
        if (output.shouldEncodeElementDefault(descriptor, 21) || !value.pOptionIsBold) {
            output.encodeBooleanElement(descriptor, 21, value.pOptionIsBold)
        }
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.pOptionIsItalic) {
            output.encodeBooleanElement(descriptor, 22, value.pOptionIsItalic)
        }
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.isResult) {
            output.encodeBooleanElement(descriptor, 23, value.isResult)
        }
        if (output.shouldEncodeElementDefault(descriptor, 24) || !value.rPV) {
            output.encodeBooleanElement(descriptor, 24, value.rPV)
        }
        // The default colors depend on whether the theme is "Dark"
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                25
            ) || value.defaultPrimaryColor != if (value.theme == "Dark") Color2(
                -16777216
            ) else Color2(-1)
        ) {
            // The default compared against follows the current theme. A theme of exactly "Dark"
            // gives Color2(-16777216), and any other theme, null included, gives Color2(-1). So
            // Color2(-1) is omitted under a null theme but written under "Dark".
            output.encodeSerializableElement<Color2>(
                this.descriptor,
                25,
                Color2.serializer(),
                value.defaultPrimaryColor
            )
        }
        // The secondary default follows the same rule: ColorPalette.COLOR_CCFFFFFF for "Dark" and
        // COLOR_CC000000 otherwise, each turned into a Color2 by toColor before comparing.
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                26
            ) || value.defaultSecondaryColor != (if (value.theme == "Dark") ColorPalette.COLOR_CCFFFFFF else ColorPalette.COLOR_CC000000).toColor()
        ) {
            output.encodeSerializableElement<Color2>(
                this.descriptor,
                26,
                Color2.serializer(),
                value.defaultSecondaryColor
            )
        }
        // Ends the structure opened at the start, so every element write above must come before
        // it.
        output.endStructure(descriptor)
    }

    /**
     * StoryLayer has no type parameters, so there are no parameter serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
