/*
 * Converts CommentLayer to and from any kotlinx.serialization format through a hand-written
 * GeneratedSerializer with 26 indexed elements. The descriptor fixes each element's serial name
 * and index, and childSerializers lists one serializer per index in that same order. Both
 * deserialize and serialize address elements by these indexes, so all three must change together
 * when an element is added or moved. Decoding accepts elements in whatever order the format yields
 * them, records each index it sees as one bit of an Int, and hands that mask plus the values to
 * CommentLayer's constructor. Encoding always writes theme, and writes every other element only
 * when the format asks for defaults or the value differs from the one treated as default.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.FloatSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Opting in is required because the descriptor class, the primitive serializers and
 * EMPTY_SERIALIZER_ARRAY come from kotlinx.serialization's internal package.
 */
@OptIn(InternalSerializationApi::class)
object CommentLayerSerializer : GeneratedSerializer<CommentLayer> {
    /**
     * Element n here is the n the decode and encode calls pass; theme (index 0) is the only
     * element added as non-optional, and the remaining 25 are flagged optional so a format may
     * leave them out.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorCommentLayer", this, 26).apply {
            addElement("theme", false)
            addElement("scale", true)
            addElement("title", true)
            addElement("has_title", true)
            addElement("placeholder", true)
            addElement("is_bold", true)
            addElement("is_italic", true)
            addElement("primary_color", true)
            addElement("secondary_color", true)
            addElement("bg_color", true)
            addElement("border_color", true)
            addElement("t_color", true)
            addElement("i_bg_color", true)
            addElement("i_border_color", true)
            addElement("i_color", true)
            addElement("s_button_bg_color", true)
            addElement("s_button_color", true)
            addElement("a_t", true)
            addElement("a_h", true)
            addElement("a_l_c", true)
            addElement("a_l_h", true)
            addElement("r_a", true)
            addElement("r_m", true)
            addElement("defaultBorderColorAlpha", true)
            addElement("defaultInputBackgroundColorAlpha", true)
            addElement("defaultInputBorderColorAlpha", true)
        }

    /**
     * Position n must be the serializer used for element n, e.g. index 19 (a_l_c) is
     * IntSerializer.nullable, matching the IntSerializer passed for index 19 in both deserialize
     * and serialize; indexes 7 to 16 are the ten nullable Color2 elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        IntSerializer,
        StringSerializer,
        BooleanSerializer,
        StringSerializer,
        BooleanSerializer,
        BooleanSerializer,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable,
        Color2.serializer.nullable, StringSerializer.nullable,
        FloatSerializer.nullable,
        IntSerializer.nullable,
        FloatSerializer.nullable,
        BooleanSerializer.nullable,
        StringSerializer.nullable,
        FloatSerializer,
        FloatSerializer,
        FloatSerializer
    )

    /**
     * CommentLayer has no type parameters, so there is nothing to supply here.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Reads elements until the decoder reports the end, then builds a CommentLayer from whatever
     * arrived plus a mask of which indexes were present.
     */
    override fun deserialize(decoder: Decoder): CommentLayer {
        val descriptor: SerialDescriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        // Bit n is set when element n is read, e.g. input holding only theme and scale gives 1 or
        // 2 = 3; every bit above 25 stays clear.
        var bitField0: Int = 0
        // Element 0 (serial name theme) lands here; it stays null if the input never supplies it.
        var modelId: String? = null
        // Each local starts at a fallback that reaches the constructor unchanged when its element
        // is absent, e.g. a missing scale is passed as 0 with bit 2 clear.
        var scale: Int = 0
        var title: String? = null
        var hasTitle: Boolean = false
        var placeholder: String? = null
        var isBold: Boolean = false
        var isItalic: Boolean = false
        var primaryColor: Color2? = null
        var secondaryColor: Color2? = null
        var bgColor: Color2? = null
        var borderColor: Color2? = null
        var textColor: Color2? = null
        var inputBgColor: Color2? = null
        var inputBorderColor: Color2? = null
        var inputColor: Color2? = null
        var sendBgColor: Color2? = null
        var sendColor: Color2? = null
        var aT: String? = null
        var aH: Float? = null
        var aLC: Int? = null
        var aLH: Float? = null
        var rA: Boolean? = null
        var rM: String? = null
        // The three alpha locals start at 0.0F, not the 0.1f and 0.8f that serialize treats as
        // omittable, so an absent alpha is passed as 0.0F with its bit clear.
        var defaultBorderColorAlpha: Float = 0.0F
        var defaultInputBackgroundColorAlpha: Float = 0.0F
        var defaultInputBorderColorAlpha: Float = 0.0F
        // The format decides the order; if a key appears twice, the later value overwrites the
        // earlier one and the bit is simply set again.
        loop@ while (true) {
            // An index of -1 means no more elements, which ends the loop.
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> {
                    modelId = input.decodeStringElement(descriptor, 0)
                    bitField0 = bitField0 or 1
                }

                1 -> {
                    scale = input.decodeIntElement(descriptor, 1)
                    bitField0 = bitField0 or 2
                }

                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    bitField0 = bitField0 or 4
                }

                3 -> {
                    hasTitle = input.decodeBooleanElement(descriptor, 3)
                    bitField0 = bitField0 or 8
                }

                4 -> {
                    placeholder = input.decodeStringElement(descriptor, 4)
                    bitField0 = bitField0 or 16
                }

                5 -> {
                    isBold = input.decodeBooleanElement(descriptor, 5)
                    bitField0 = bitField0 or 32
                }

                6 -> {
                    isItalic = input.decodeBooleanElement(descriptor, 6)
                    bitField0 = bitField0 or 64
                }

                7 -> {
                    // The current value goes in as the previous value; an explicit null in the
                    // input yields null here but still sets bit 128, so present-but-null differs
                    // from absent.
                    primaryColor = input.decodeNullableSerializableElement(descriptor, 7, Color2.serializer, primaryColor)
                    bitField0 = bitField0 or 128
                }

                8 -> {
                    secondaryColor = input.decodeNullableSerializableElement(descriptor, 8, Color2.serializer, secondaryColor)
                    bitField0 = bitField0 or 256
                }

                9 -> {
                    bgColor = input.decodeNullableSerializableElement(descriptor, 9, Color2.serializer, bgColor)
                    bitField0 = bitField0 or 512
                }

                10 -> {
                    borderColor = input.decodeNullableSerializableElement(descriptor, 10, Color2.serializer, borderColor)
                    bitField0 = bitField0 or 1024
                }

                11 -> {
                    textColor = input.decodeNullableSerializableElement(descriptor, 11, Color2.serializer, textColor)
                    bitField0 = bitField0 or 2048
                }

                12 -> {
                    inputBgColor = input.decodeNullableSerializableElement(descriptor, 12, Color2.serializer, inputBgColor)
                    bitField0 = bitField0 or 4096
                }

                13 -> {
                    inputBorderColor = input.decodeNullableSerializableElement(descriptor, 13, Color2.serializer, inputBorderColor)
                    bitField0 = bitField0 or 8192
                }

                14 -> {
                    inputColor = input.decodeNullableSerializableElement(descriptor, 14, Color2.serializer, inputColor)
                    bitField0 = bitField0 or 16384
                }

                15 -> {
                    sendBgColor = input.decodeNullableSerializableElement(descriptor, 15, Color2.serializer, sendBgColor)
                    bitField0 = bitField0 or 32768
                }

                16 -> {
                    sendColor = input.decodeNullableSerializableElement(descriptor, 16, Color2.serializer, sendColor)
                    bitField0 = bitField0 or 65536
                }

                17 -> {
                    // Even the plain string, float, int and boolean elements from 17 to 22 go
                    // through the nullable path, so a null in the input is accepted for them.
                    aT = input.decodeNullableSerializableElement(descriptor, 17, StringSerializer, aT)
                    bitField0 = bitField0 or 131072
                }

                18 -> {
                    aH = input.decodeNullableSerializableElement(descriptor, 18, FloatSerializer, aH)
                    bitField0 = bitField0 or 262144
                }

                19 -> {
                    aLC = input.decodeNullableSerializableElement(descriptor, 19, IntSerializer, aLC)
                    bitField0 = bitField0 or 524288
                }

                20 -> {
                    aLH = input.decodeNullableSerializableElement(descriptor, 20, FloatSerializer, aLH)
                    bitField0 = bitField0 or 1048576
                }

                21 -> {
                    rA = input.decodeNullableSerializableElement(descriptor, 21, BooleanSerializer, rA)
                    bitField0 = bitField0 or 2097152
                }

                22 -> {
                    rM = input.decodeNullableSerializableElement(descriptor, 22, StringSerializer, rM)
                    bitField0 = bitField0 or 4194304
                }

                23 -> {
                    // The mask bits follow 1 shl index, so index 23 is 2^23 = 8388608 and index 25
                    // is 2^25 = 33554432.
                    defaultBorderColorAlpha = input.decodeFloatElement(descriptor, 23)
                    bitField0 = bitField0 or 8388608
                }

                24 -> {
                    defaultInputBackgroundColorAlpha = input.decodeFloatElement(descriptor, 24)
                    bitField0 = bitField0 or 16777216
                }

                25 -> {
                    defaultInputBorderColorAlpha = input.decodeFloatElement(descriptor, 25)
                    bitField0 = bitField0 or 33554432
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed only after the loop, so the format can finish reading the object
        // before the result is built.
        input.endStructure(descriptor)
        // The mask comes first, then the values in element index order; swapping two arguments of
        // the same type would not be caught by the compiler.
        return CommentLayer(
            bitField0,
            modelId,
            scale,
            title,
            hasTitle,
            placeholder,
            isBold,
            isItalic,
            primaryColor,
            secondaryColor,
            bgColor,
            borderColor,
            textColor,
            inputBgColor,
            inputBorderColor,
            inputColor,
            sendBgColor,
            sendColor,
            aT,
            aH,
            aLC,
            aLH,
            rA,
            rM,
            defaultBorderColorAlpha,
            defaultInputBackgroundColorAlpha,
            defaultInputBorderColorAlpha
        )
    }

    /**
     * Opens the structure, runs writeSelf, writes theme, and then writes each remaining element
     * only when it differs from its omittable value or the format wants defaults encoded.
     */
    override fun serialize(encoder: Encoder, value: CommentLayer) {
        val descriptor: SerialDescriptor = descriptor
        val structuredEncoder = encoder.beginStructure(descriptor)
        // This runs after beginStructure and before any element is written.
        SerializationUtil.writeSelf(value, structuredEncoder, descriptor)
        // Theme has no skip condition and is written on every call.
        structuredEncoder.encodeStringElement(descriptor, 0, value.modelId)
        // shouldEncodeElementDefault lets a format that encodes defaults force every element out;
        // otherwise scale is skipped only when it equals 0.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 1) || value.scale != 0) {
            structuredEncoder.encodeIntElement(descriptor, 1, value.scale)
        }
        // Title is skipped only when it is the empty string; any other text, including whitespace,
        // is written.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 2) || value.title != "") {
            structuredEncoder.encodeStringElement(descriptor, 2, value.title)
        }
        // Here false is the value that gets written, so true is the omitted case: hasTitle = true
        // is left out unless the format wants defaults.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 3) || !value.hasTitle) {
            structuredEncoder.encodeBooleanElement(descriptor, 3, value.hasTitle)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 4) || value.placeholder != "") {
            structuredEncoder.encodeStringElement(descriptor, 4, value.placeholder)
        }
        // isBold follows the same rule as hasTitle, so true is the omitted value.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 5) || !value.isBold) {
            structuredEncoder.encodeBooleanElement(descriptor, 5, value.isBold)
        }
        // Unlike the two flags above, isItalic is written only when true, so false is the omitted
        // value.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 6) || value.isItalic) {
            structuredEncoder.encodeBooleanElement(descriptor, 6, value.isItalic)
        }
        // Each of the ten color elements from 7 to 16 is left out when null; a non-null Color2 is
        // written with Color2.serializer.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 7) || value.primaryColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 7, Color2.serializer, value.primaryColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 8) || value.secondaryColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 8, Color2.serializer, value.secondaryColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 9) || value.bgColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 9, Color2.serializer, value.bgColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 10) || value.borderColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 10, Color2.serializer, value.borderColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 11) || value.textColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 11, Color2.serializer, value.textColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 12) || value.inputBgColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 12, Color2.serializer, value.inputBgColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 13) || value.inputBorderColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 13, Color2.serializer, value.inputBorderColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 14) || value.inputColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 14, Color2.serializer, value.inputColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 15) || value.sendBgColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 15, Color2.serializer, value.sendBgColor)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 16) || value.sendColor != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 16, Color2.serializer, value.sendColor)
        }
        // Elements 17 to 22 are skipped when null, so a null written by one side and an absent
        // element look the same to the reader.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 17) || value.aT != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 17, StringSerializer, value.aT)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 18) || value.aH != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 18, FloatSerializer, value.aH)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 19) || value.aLC != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 19, IntSerializer, value.aLC)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 20) || value.aLH != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 20, FloatSerializer, value.aLH)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 21) || value.rA != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 21, BooleanSerializer, value.rA)
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 22) || value.rM != null) {
            structuredEncoder.encodeNullableSerializableElement(descriptor, 22, StringSerializer, value.rM)
        }
        // Float.equals compares exactly, e.g. 0.1f is skipped but 0.10000001f is written.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 23) || !value.defaultBorderColorAlpha.equals(0.1f)) {
            structuredEncoder.encodeFloatElement(descriptor, 23, value.defaultBorderColorAlpha)
        }
        // This alpha's omitted value is 0.8f; the other two use 0.1f.
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 24) || !value.defaultInputBackgroundColorAlpha.equals(0.8f)) {
            structuredEncoder.encodeFloatElement(
                descriptor,
                24,
                value.defaultInputBackgroundColorAlpha
            )
        }
        if (structuredEncoder.shouldEncodeElementDefault(descriptor, 25) || !value.defaultInputBorderColorAlpha.equals(0.1f)) {
            structuredEncoder.encodeFloatElement(descriptor, 25, value.defaultInputBorderColorAlpha)
        }
        // Closing after the last element lets the format finish the object, e.g. emit the closing
        // brace in Json.
        structuredEncoder.endStructure(descriptor)
    }
}
