/*
 * Converts StoryImageLayer to and from any kotlinx.serialization format by hand, in the same shape
 * the plugin generates. The descriptor fixes 11 named elements by index, and childSerializers, the
 * decode branches and the encode calls all use those same indices, so a field change has to touch
 * all four. Decoding collects the fields in any order into locals, records each one seen in a bit
 * mask and passes that mask to the StoryImageLayer constructor as seen1. Encoding writes a field
 * only when the format asks for defaults or the value differs from the default it is compared
 * with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * The opt-ins cover the internal and experimental kotlinx.serialization types used below, and the
 * file-level suppression lets this code reach members the library keeps internal.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PeltedorImageLayerSerializer : GeneratedSerializer<StoryImageLayer> {
    /**
     * Each name is the key a format such as JSON reads and writes, and the position of its
     * addElement call is its element index. Every element is added as optional, so the descriptor
     * tells formats that any key may be absent.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorImageLayer", this, 11) {
            init {
                addElement("sizing", true)
                addElement("position", true)
                addElement("content_mode", true)
                addElement("image_url", true)
                addElement("bg_color", true)
                addElement("gradient_colors", true)
                addElement("border_radius", true)
                addElement("outlink", true)
                addElement("is_bg", true)
                addElement("alt_text", true)
                addElement("imageSource", true)
            }
        }

    /**
     * Entry n is the serializer for element n. Nullable wrappers match the fields that may hold
     * null; contentMode, borderRadius, isBg and imageSource use non-null serializers. For example,
     * entry 2 is Int.serializer() for content_mode and entry 5 is a nullable list of Color2.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StorySizing.Companion.nullable,
        Position.Companion.nullable,
        Int.serializer(),
        String.serializer().nullable,
        Color2.Companion.nullable,
        ListSerializer(Color2.Companion).nullable,
        Float.serializer(),
        String.serializer().nullable,
        Boolean.serializer(),
        String.serializer().nullable,
        EnumSerializer("com.fentavio.peltedor.data.PeltedorImageLayer.ImageSourceType", ImageSourceType.values()),
    )


    override fun deserialize(decoder: Decoder): StoryImageLayer {
        // Bit n is 1 shl n and is set when element n is decoded. For input holding only image_url
        // (3) and is_bg (8), the mask ends as 0x008 or 0x100 = 0x108. Fields never seen keep the
        // starting values below.
        var bitMask0: Int = 0
        var sizing: StorySizing? = null
        var position: Position? = null
        var contentMode = 0
        var imageUrl: String? = null
        var bgColor: Color2? = null
        var gradientColors: List<Color2>? = null
        var borderRadius = 0.0f
        var outlink: String? = null
        var isBg = false
        var altText: String? = null
        var imageSource: ImageSourceType? = null
        decoder.beginStructure(descriptor)
            .run {
                var flag = true
                while (flag) {
                    // Any index other than 0..10 or DECODE_DONE ends decoding with
                    // UnknownFieldException, and that includes a format's unknown-name code.
                    when (val index = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> { flag = false }
                        0 -> {
                            // Each nullable element passes its current local as the previous
                            // value. An explicit null in the input stores null and still sets the
                            // element's bit.
                            sizing = decodeNullableSerializableElement(descriptor, 0, StorySizing.Companion, sizing)
                            bitMask0 = bitMask0 or 0x00000001 }
                        1 -> {
                            position = decodeNullableSerializableElement(descriptor, 1, Position.Companion, position)
                            bitMask0 = bitMask0 or 0x00000002 }
                        2 -> {
                            contentMode = decodeIntElement(descriptor, 2)
                            bitMask0 = bitMask0 or 0x00000004 }
                        3 -> {
                            imageUrl = decodeNullableSerializableElement(descriptor, 3, String.serializer(), imageUrl)
                            bitMask0 = bitMask0 or 0x00000008 }
                        4 -> {
                            bgColor = decodeNullableSerializableElement(descriptor, 4, Color2.Companion, bgColor)
                            bitMask0 = bitMask0 or 0x00000010 }
                        5 -> {
                            gradientColors = decodeNullableSerializableElement(descriptor, 5, ListSerializer(Color2.Companion), gradientColors)
                            bitMask0 = bitMask0 or 0x00000020 }
                        6 -> {
                            borderRadius = decodeFloatElement(descriptor, 6)
                            bitMask0 = bitMask0 or 0x00000040 }
                        7 -> {
                            outlink = decodeNullableSerializableElement(descriptor, 7, String.serializer(), outlink)
                            bitMask0 = bitMask0 or 0x00000080 }
                        8 -> {
                            isBg = decodeBooleanElement(descriptor, 8)
                            bitMask0 = bitMask0 or 0x00000100 }
                        9 -> {
                            altText = decodeNullableSerializableElement(descriptor, 9, String.serializer(), altText)
                            bitMask0 = bitMask0 or 0x00000200 }
                        10 -> {
                            // The enum serializer here has the same serial name as the ones in
                            // childSerializers and serialize.
                            imageSource = decodeSerializableElement(
                                descriptor,
                                10,
                                EnumSerializer("com.fentavio.peltedor.data.PeltedorImageLayer.ImageSourceType", ImageSourceType.values()),
                                imageSource
                            )
                            bitMask0 = bitMask0 or 0x00000400 }
                        else -> throw UnknownFieldException(index)
                    }
                }
                // endStructure follows the loop so the decoder finishes the object before the
                // result is built.
                endStructure(descriptor)
            }
        // imageSource is still null here when element 10 was absent, and its bit 0x400 is then
        // clear in seen1.
        return StoryImageLayer(
            seen1 = bitMask0,sizing = sizing,position = position,contentMode = contentMode,imageUrl = imageUrl,
            bgColor = bgColor,gradientColors = gradientColors,borderRadius = borderRadius,outlink = outlink,
            isBg = isBg,altText = altText,imageSource = imageSource
        )
    }

    /**
     * Elements are written in index order. Each one is skipped when it equals the value it is
     * compared with, unless shouldEncodeElementDefault returns true.
     */
    override fun serialize(encoder: Encoder, value: StoryImageLayer) {
        encoder.beginStructure(descriptor)
            .run {
                if (shouldEncodeElementDefault(descriptor, 0) || value.sizing != null)
                    encodeNullableSerializableElement(descriptor, 0, StorySizing.Companion, value.sizing)
                if (shouldEncodeElementDefault(descriptor, 1) || value.position != null)
                    encodeNullableSerializableElement(descriptor, 1, Position.Companion, value.position)
                // content_mode is compared with 1, so a contentMode of 1 omits the key, while 0 or
                // 2 writes it.
                if (shouldEncodeElementDefault(descriptor, 2) || value.contentMode != 1)
                    encodeIntElement(descriptor, 2, value.contentMode)
                if (shouldEncodeElementDefault(descriptor, 3) || value.imageUrl != null)
                    encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.imageUrl)
                if (shouldEncodeElementDefault(descriptor, 4) || value.bgColor != null)
                    encodeNullableSerializableElement(descriptor, 4, Color2.Companion, value.bgColor)
                if (shouldEncodeElementDefault(descriptor, 5) || value.gradientColors != null)
                    encodeNullableSerializableElement(descriptor, 5, ListSerializer(Color2.Companion), value.gradientColors)
                if (shouldEncodeElementDefault(descriptor, 6) || value.borderRadius.compareTo(0.0f) != 0)
                    encodeFloatElement(descriptor, 6, value.borderRadius)
                if (shouldEncodeElementDefault(descriptor, 7) || value.outlink != null)
                    encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.outlink)
                if (shouldEncodeElementDefault(descriptor, 8) || value.isBg)
                    encodeBooleanElement(descriptor, 8, value.isBg)
                if (shouldEncodeElementDefault(descriptor, 9) || value.altText != null)
                    encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.altText)
                // The default image source follows from which of the color fields is set
                if (shouldEncodeElementDefault(descriptor, 10) || value.imageSource != when {
                    // bgColor is checked first, so a layer with both colors set is compared
                    // against Color. With only gradientColors set it is compared against Gradient,
                    // and with neither against ImageUrl. For example, bgColor null with
                    // gradientColors set and imageSource ImageUrl writes element 10.
                    value.bgColor != null -> ImageSourceType.Color
                    value.gradientColors != null -> ImageSourceType.Gradient
                    else -> ImageSourceType.ImageUrl
                })
                    encodeSerializableElement(
                        descriptor,
                        10,
                        EnumSerializer("com.fentavio.peltedor.data.PeltedorImageLayer.ImageSourceType", ImageSourceType.values()),
                        value.imageSource
                    )
                endStructure(descriptor)
            }
    }
}
