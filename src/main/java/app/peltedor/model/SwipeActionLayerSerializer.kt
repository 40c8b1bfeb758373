// The plugin's descriptor and primitive serializers are internal to the serialization library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializes SwipeActionLayer as seven elements: button_text is the only one not marked optional,
 * and the other six are optional. Indexes 0 to 6 follow the order of the addElement calls, and
 * deserialize, serialize and childSerializers all rely on that numbering.
 */
@OptIn(InternalSerializationApi::class)
internal object SwipeActionLayerSerializer : GeneratedSerializer<SwipeActionLayer> {
    /**
     * The last argument, 7, is the element count and must match the addElement calls below.
     */
    private val DESCRIPTOR: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorSwipeActionLayer", this, 7).apply {
            // With false, button_text is the one element the descriptor does not mark as optional.
            addElement("button_text", false)
            addElement("text_color", true)
            addElement("icon_color", true)
            addElement("border_color", true)
            addElement("outlink", true)
            addElement("is_bold", true)
            addElement("is_italic", true)
        }

    override val descriptor: SerialDescriptor
        get() = DESCRIPTOR

    /**
     * Entries follow the element indexes. The text and icon colours use the non-null Color2
     * serializer, the border colour and outlink use nullable serializers, and the two flags are
     * plain Booleans.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val color2Serializer = Color2.SERIALIZER
        return arrayOf(
            StringSerializer,
            color2Serializer,
            color2Serializer,
            color2Serializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer,
            BooleanSerializer
        )
    }

    override fun deserialize(decoder: Decoder): SwipeActionLayer {
        val descriptor: SerialDescriptor = DESCRIPTOR
        val beginStructure: CompositeDecoder =
            decoder.beginStructure(descriptor)
        var decoding = true
        var mask = 0
        // The colours are held as Any? and cast to Color2? only when the result is built.
        var textColor: Any? = null
        var iconColor: Any? = null
        var borderColor: Any? = null
        var outlink: String? = null
        // buttonText stays null if button_text is absent, and bit 0x1 of the mask then stays
        // clear.
        var buttonText: String? = null
        // The two flags start as false, which is what they keep when their elements are absent.
        var isBold = false
        var isItalic = false
        while (decoding) {
            when (val decodeElementIndex: Int =
                beginStructure.decodeElementIndex(descriptor)) {
                -1 -> decoding = false
                0 -> {
                    buttonText = beginStructure.decodeStringElement(
                        descriptor,
                        0
                    )
                    // Each index sets its own bit, from 0x1 for button_text to 0x40 for is_italic.
                    // For example, input with button_text, outlink and is_bold yields 0x1 or 0x10
                    // or 0x20, which is 0x31.
                    mask = mask or 0x1
                }
                1 -> {
                    // The text and icon colours use the non-null decode, so the input must hold a
                    // value for each of them when present.
                    textColor = beginStructure.decodeSerializableElement(
                        descriptor,
                        1,
                        Color2.SERIALIZER,
                        textColor
                    )
                    mask = mask or 0x2
                }
                2 -> {
                    iconColor = beginStructure.decodeSerializableElement(
                        descriptor,
                        2,
                        Color2.SERIALIZER,
                        iconColor
                    )
                    mask = mask or 0x4
                }
                // border_color uses the nullable decode, so an explicit null in the input is
                // accepted and kept.
                3 -> {
                    borderColor = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        Color2.SERIALIZER,
                        borderColor
                    )
                    mask = mask or 0x8
                }
                4 -> {
                    outlink = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        outlink
                    )
                    mask = mask or 0x10
                }
                5 -> {
                    isBold = beginStructure.decodeBooleanElement(
                        descriptor,
                        5
                    )
                    mask = mask or 0x20
                }
                6 -> {
                    isItalic = beginStructure.decodeBooleanElement(
                        descriptor,
                        6
                    )
                    mask = mask or 0x40
                }
                else -> throw UnknownFieldException(
                    decodeElementIndex
                )
            }
        }
        beginStructure.endStructure(descriptor)
        // Casting a colour that was never read, and so is still null, to Color2? succeeds. Absent
        // colours therefore reach the constructor as null, together with the mask.
        return SwipeActionLayer(
            mask,
            buttonText,
            textColor as Color2?,
            iconColor as Color2?,
            borderColor as Color2?,
            outlink,
            isBold,
            isItalic
        )
    }

    /**
     * button_text is always written. Every other element is written only when the format encodes
     * defaults or its value differs from the one compared against below.
     */
    override fun serialize(encoder: Encoder, value: SwipeActionLayer) {
        val isItalic = value.isItalic
        val isBold = value.isBold
        val outlink = value.outlink

        val borderColor = value.borderColor

        val iconColor = value.iconColor

        val textColor = value.textColor
        val descriptor: SerialDescriptor = DESCRIPTOR
        val beginStructure: CompositeEncoder =
            encoder.beginStructure(descriptor)
        val buttonText = value.buttonText
        // This element is written with no check, since no default is tested for button_text.
        beginStructure.encodeStringElement(
            descriptor, 0, buttonText
        )
        // A text colour equal to Color2(-1) is skipped unless shouldEncodeElementDefault is true,
        // and any other colour is written; for example, textColor = Color2(-1) is omitted in a
        // format that does not encode defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || (textColor != Color2(-1))) {
            beginStructure.encodeSerializableElement(
                descriptor,
                1,
                Color2.SERIALIZER,
                textColor
            )
        }
        // The icon colour follows the same rule against Color2(-1) as the text colour.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || (iconColor != Color2(-1))) {
            beginStructure.encodeSerializableElement(
                descriptor,
                2,
                Color2.SERIALIZER,
                iconColor
            )
        }
        // The border colour, and outlink below, are left out when null.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || borderColor != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                3,
                Color2.SERIALIZER,
                borderColor
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || outlink != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                outlink
            )
        }
        // The flags are written only when true, so a false flag is omitted and decodes back to
        // false.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || isBold) {
            beginStructure.encodeBooleanElement(
                descriptor,
                5,
                isBold
            )
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 6) || isItalic) {
            beginStructure.encodeBooleanElement(
                descriptor,
                6,
                isItalic
            )
        }
        // endStructure closes the structure begun above; every element must be written before it.
        beginStructure.endStructure(descriptor)
    }

    /**
     * SwipeActionLayer has no type parameters, so this returns the shared empty array.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return EMPTY_SERIALIZER_ARRAY
    }
}
