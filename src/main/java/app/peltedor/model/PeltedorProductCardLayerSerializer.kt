/*
 * Converts PeltedorProductCardLayer to and from kotlinx.serialization formats by hand. Decoding
 * gathers the elements into locals in any order, marks each one seen in a bit mask and hands that
 * mask, with the values, to the layer's constructor. Encoding always writes image_url and outlink.
 * It writes every other element only when the format asks for defaults or the value differs from
 * the default it is compared with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.peltedor.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for PeltedorProductCardLayer with 21 elements. Index n names the same field in the
 * descriptor, in childSerializers, in the decode branches and in the encode calls, so all four
 * change together.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object PeltedorProductCardLayerSerializer : GeneratedSerializer<PeltedorProductCardLayer> {
    /**
     * Only image_url (0) and outlink (20) are added as required. The other 19 are optional, so the
     * descriptor tells formats that their keys may be absent.
     */
    override val descriptor: SerialDescriptor =
        object : PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.PeltedorProductCardLayer", this, 21) {
            init {
                addElement("image_url", false)
                addElement("border_radius", true)
                addElement("title", true)
                addElement("t_color", true)
                addElement("is_bold", true)
                addElement("is_italic", true)
                addElement("price", true)
                addElement("price_is_bold", true)
                addElement("price_is_italic", true)
                addElement("p_color", true)
                addElement("old_price", true)
                addElement("old_price_is_bold", true)
                addElement("old_price_is_italic", true)
                addElement("old_price_color", true)
                addElement("icon_color", true)
                addElement("icon_bg_color", true)
                addElement("primary_color", true)
                addElement("secondary_color", true)
                addElement("bg_color", true)
                addElement("border_color", true)
                addElement("outlink", false)
            }
        }

    /**
     * Entries run in index order across the rows: entry 0 is the plain String for image_url, entry
     * 1 the Float for border_radius, and entry 20 the nullable String for outlink. The required
     * outlink still takes a nullable serializer, so an explicit null is a valid value for it.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),                 Float.serializer(),
        String.serializer().nullable,        Color2.Companion.nullable,    Boolean.serializer(),
        Boolean.serializer(),                String.serializer().nullable, Boolean.serializer(),
        Boolean.serializer(),                Color2.Companion.nullable,    String.serializer().nullable,
        Boolean.serializer(),                Boolean.serializer(),         Color2.Companion.nullable,
        Color2.Companion.nullable,           Color2.Companion.nullable,    Color2.Companion.nullable,
        Color2.Companion.nullable,           Color2.Companion.nullable,    Color2.Companion.nullable,   String.serializer().nullable
    )

    /**
     * Loops on decodeElementIndex until DECODE_DONE and stores each element in its local. Then it
     * passes all the locals plus the mask to the constructor. Locals start as null, 0.0f or false,
     * and an absent element keeps that value.
     */
    override fun deserialize(decoder: Decoder): PeltedorProductCardLayer {
        // imageUrl stays null when image_url never appears, even though the element is required.
        // Its mask bit 0x1 is then clear.
        var imageUrl: String? = null
        var borderRadius = 0.0f
        var title: String? = null
        var titleColor: Color2? = null
        var isBold = false
        var isItalic = false
        var price: String? = null
        var priceIsBold = false
        var priceIsItalic = false
        var priceColor: Color2? = null
        var oldPrice: String? = null
        var oldPriceIsBold = false
        var oldPriceIsItalic = false
        var oldPriceColor: Color2? = null
        var iconColor: Color2? = null
        var iconBgColor: Color2? = null
        var primaryColor: Color2? = null
        var secondaryColor: Color2? = null
        var bgColor: Color2? = null
        var borderColor: Color2? = null
        var outlink = null as String?
        var bitMask0: Int = 0
        // Cleared only on DECODE_DONE, which is the one normal way out of the loop.
        var decodeMortalityFlag = true
        decoder.beginStructure(descriptor).run {
            while (decodeMortalityFlag) {
                val index = decodeElementIndex(descriptor)
                // An index outside 0..20 throws UnknownFieldException, which stops decoding.
                when (index) {
                    CompositeDecoder.DECODE_DONE -> { decodeMortalityFlag = false }
                    // image_url is read as a non-null string, unlike the nullable elements that
                    // follow.
                    0 -> {  imageUrl = decodeStringElement(descriptor, 0)
                            bitMask0 = bitMask0 or 0x1 }
                    1 -> {  borderRadius = decodeFloatElement(descriptor, 1)
                            bitMask0 = bitMask0 or 0x2 }
                    // Nullable elements pass their current local as the previous value. An
                    // explicit null in the input stores null and still sets the element's bit.
                    2 -> {  title = decodeNullableSerializableElement(descriptor, 2, String.serializer(), title)
                            bitMask0 = bitMask0 or 0x4 }
                    3 -> {  titleColor =  decodeNullableSerializableElement(descriptor, 3, Color2.Companion, titleColor)
                            bitMask0 = bitMask0 or 0x8 }
                    4 -> {  isBold = decodeBooleanElement(descriptor, 4)
                            bitMask0 = bitMask0 or 0x10 }
                    5 -> {  isItalic = decodeBooleanElement(descriptor, 5)
                            bitMask0 = bitMask0 or  0x20 }
                    6 -> {  price = decodeNullableSerializableElement(descriptor, 6, String.serializer(), price)
                            bitMask0 = bitMask0 or  0x40    }
                    7 -> {  priceIsBold = decodeBooleanElement(descriptor, 7)
                            bitMask0 = bitMask0 or  0x80 }
                    8 -> {  priceIsItalic = decodeBooleanElement(descriptor, 8)
                             bitMask0 = bitMask0 or 0x100 }
                    9 -> {  priceColor = (decodeNullableSerializableElement(descriptor, 9, Color2.Companion, priceColor))
                            bitMask0 = bitMask0 or 0x200 }
                    10 -> { oldPrice = decodeNullableSerializableElement(descriptor, 10, String.serializer(), oldPrice)
                            bitMask0 = bitMask0 or 0x400 }
                    11 -> { oldPriceIsBold = decodeBooleanElement(descriptor, 11)
                             bitMask0 = bitMask0 or 0x800 }
                    12 -> { oldPriceIsItalic = decodeBooleanElement(descriptor, 12)
                            bitMask0 = bitMask0 or 0x1000 }
                    13 -> { oldPriceColor =   decodeNullableSerializableElement(descriptor, 13, Color2.Companion, oldPriceColor)
                            bitMask0 = bitMask0 or 0x2000 }
                    14 -> { iconColor = decodeNullableSerializableElement(descriptor, 14, Color2.Companion, iconColor)
                            bitMask0 = bitMask0 or 0x4000 }
                    15 -> { iconBgColor =   decodeNullableSerializableElement(descriptor, 15, Color2.Companion, iconBgColor)
                            bitMask0 = bitMask0 or 0x8000 }
                    16 -> { primaryColor =  decodeNullableSerializableElement(descriptor, 16, Color2.Companion, primaryColor)
                            bitMask0 = bitMask0 or 0x10000 }
                    17 -> { secondaryColor =  decodeNullableSerializableElement(descriptor, 17, Color2.Companion, secondaryColor)
                            bitMask0 = bitMask0 or  0x20000 }
                    18 -> { bgColor =  decodeNullableSerializableElement(descriptor, 18, Color2.Companion, bgColor)
                            bitMask0 = bitMask0 or 0x40000 }
                    19 -> { borderColor =  decodeNullableSerializableElement(descriptor, 19, Color2.Companion, borderColor)
                            bitMask0 = bitMask0 or 0x80000 }
                    20 -> { outlink = decodeNullableSerializableElement(descriptor, 20, String.serializer(), outlink)
                            bitMask0 = bitMask0 or 0x100000 }
                    else -> throw UnknownFieldException(index)
                }
            }
            // endStructure follows the loop so the decoder finishes the object before the layer is
            // built.
            endStructure(descriptor)
        }

        // seen1 passes which elements were decoded. The remaining arguments map one to one by name
        // from the locals.
        return PeltedorProductCardLayer(seen1 = bitMask0,
                                         imageUrl = imageUrl,
                                         borderRadius = borderRadius,
                                         title = title,
                                         titleColor = titleColor,
                                         isBold = isBold,
                                         isItalic = isItalic,
                                         price = price,
                                         priceIsBold = priceIsBold,
                                         priceIsItalic = priceIsItalic,
                                         priceColor = priceColor,
                                         oldPrice = oldPrice,
                                         oldPriceIsBold = oldPriceIsBold,
                                         oldPriceIsItalic = oldPriceIsItalic,
                                         oldPriceColor = oldPriceColor,
                                         iconColor = iconColor,
                                         iconBgColor = iconBgColor,
                                         primaryColor = primaryColor,
                                         secondaryColor = secondaryColor,
                                         bgColor = bgColor,
                                         borderColor = borderColor,
                                         outlink = outlink)
    }

    /**
     * Writes the elements in index order. Apart from 0 and 20, each one is skipped when it equals
     * its compared default and shouldEncodeElementDefault is false.
     */
    override fun serialize(encoder: Encoder, value: PeltedorProductCardLayer) {
            encoder.beginStructure(descriptor).run {
                // image_url is written unconditionally as a string, matching its required flag in
                // the descriptor.
                encodeStringElement  (descriptor, 0, value.imageUrl)
                // Only a radius that compares equal to 0.0f is skipped.
                if (shouldEncodeElementDefault(descriptor, 1) || value.borderRadius.compareTo(0.0f) != 0)
                    encodeFloatElement(descriptor, 1, value.borderRadius)
                if (shouldEncodeElementDefault(descriptor, 2) || value.title != null)
                    encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.title)
                if (shouldEncodeElementDefault(descriptor, 3) || value.titleColor != null)
                    encodeNullableSerializableElement(descriptor, 3, Color2.Companion, value.titleColor)
                // isBold and priceIsBold are compared with true, so they are omitted when true and
                // written when false. isItalic, priceIsItalic, oldPriceIsBold and oldPriceIsItalic
                // are compared with false and are omitted when false. For example, isBold true
                // with isItalic false writes neither key, while isBold false writes is_bold.
                if (shouldEncodeElementDefault(descriptor, 4) || value.isBold != true)
                    encodeBooleanElement(descriptor, 4, value.isBold)
                if (shouldEncodeElementDefault(descriptor, 5) || value.isItalic != false)
                    encodeBooleanElement(descriptor, 5, value.isItalic)
                if (shouldEncodeElementDefault(descriptor, 6) || value.price != null)
                    encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.price)
                if (shouldEncodeElementDefault(descriptor, 7) || value.priceIsBold != true )
                    encodeBooleanElement(descriptor, 7, value.priceIsBold)
                if (shouldEncodeElementDefault(descriptor, 8) || value.priceIsItalic != false)
                    encodeBooleanElement(descriptor, 8, value.priceIsItalic)
                if (shouldEncodeElementDefault(descriptor, 9) || value.priceColor != null)
                    encodeNullableSerializableElement(descriptor, 9, Color2.Companion, value.priceColor)
                if (shouldEncodeElementDefault(descriptor, 10) || value.oldPrice != null)
                    encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.oldPrice)
                // old_price_is_bold is compared with false, unlike is_bold and price_is_bold
                // above.
                if (shouldEncodeElementDefault(descriptor, 11) || value.oldPriceIsBold != false)
                    encodeBooleanElement(descriptor, 11, value.oldPriceIsBold)
                if (shouldEncodeElementDefault(descriptor, 12) || value.oldPriceIsItalic != false)
                    encodeBooleanElement(descriptor, 12, value.oldPriceIsItalic)
                if (shouldEncodeElementDefault(descriptor, 13) || value.oldPriceColor != null)
                    encodeNullableSerializableElement(descriptor, 13, Color2.Companion, value.oldPriceColor)
                if (shouldEncodeElementDefault(descriptor, 14) || value.iconColor != null)
                    encodeNullableSerializableElement(descriptor, 14, Color2.Companion, value.iconColor)
                if (shouldEncodeElementDefault(descriptor, 15) || value.iconBgColor != null)
                    encodeNullableSerializableElement(descriptor, 15, Color2.Companion, value.iconBgColor)
                if (shouldEncodeElementDefault(descriptor, 16) || value.primaryColor != null)
                    encodeNullableSerializableElement(descriptor, 16, Color2.Companion, value.primaryColor)
                if (shouldEncodeElementDefault(descriptor, 17) || value.secondaryColor != null)
                    encodeNullableSerializableElement(descriptor, 17, Color2.Companion, value.secondaryColor)
                if (shouldEncodeElementDefault(descriptor, 18) || value.bgColor != null)
                    encodeNullableSerializableElement(descriptor, 18, Color2.Companion, value.bgColor)
                if (shouldEncodeElementDefault(descriptor, 19) || value.borderColor != null)
                    encodeNullableSerializableElement(descriptor, 19, Color2.Companion, value.borderColor)
                // outlink is always written, so a null outlink appears as an explicit null in the
                // output.
                encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.outlink)
                // Closes the object after element 20.
                endStructure(descriptor)
            }
    }
}
