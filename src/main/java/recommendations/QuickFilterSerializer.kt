/*
 * Converts QuickFilter to and from any kotlinx.serialization format, one element at a time. The
 * descriptor fixes six element names at indices 0 to 5, childSerializers gives each index its
 * nullable serializer, and serialize and deserialize refer to elements by the same indices, so
 * changing one means changing all three. serialize leaves out null fields unless the format asks
 * for defaults. deserialize reads elements in input order, sets one mask bit per element seen and
 * passes the values and mask to the QuickFilter mask constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object QuickFilterSerializer : GeneratedSerializer<QuickFilter> {
    /**
     * The count 6 must match the addElement calls below. Their names are the keys used in input
     * and output, and their true flags mark every element optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.QuickFilter", this, 6).apply {
        addElement("iconURL", true)
        addElement("text", true)
        addElement("tickURL", true)
        addElement("productListType", true)
        addElement("selectedColorCode", true)
        addElement("defaultColorCode", true)
    }
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // This must follow descriptor order: index 3, productListType, is the only Int, and the
        // rest are String.
        return arrayOf(String.serializer().nullable, String.serializer().nullable, String.serializer().nullable, Int.serializer().nullable, String.serializer().nullable, String.serializer().nullable)
    }
    override fun serialize(encoder: Encoder, value: QuickFilter) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.iconURL != null) {
            output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.iconURL)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.text != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.text)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.tickURL != null) {
            output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.tickURL)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.productListType != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.productListType)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.selectedColorCode != null) {
            output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.selectedColorCode)
        }
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.defaultColorCode != null) {
            output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.defaultColorCode)
        }
        // Closes the structure opened at the top; it must come after the last element written.
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): QuickFilter {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var seenMask = 0
        // Each local starts as null, matching the field default, so a missing element and an
        // explicit null yield the same value.
        var iconURL: kotlin.String? = null
        var text: kotlin.String? = null
        var tickURL: kotlin.String? = null
        var productListType: kotlin.Int? = null
        var selectedColorCode: kotlin.String? = null
        var defaultColorCode: kotlin.String? = null
        loop@ while (true) {
            val index: Int = output.decodeElementIndex(descriptor)
            // Index -1 ends the loop. An index other than -1 or 0 to 5 stops decoding with
            // UnknownFieldException.
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current value goes in as the previous one. If a key repeats, it is
                    // decoded again, the later value is kept and the bit stays set.
                    iconURL = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), iconURL)
                    seenMask = seenMask or 1
                }
                1 -> {
                    text = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), text)
                    seenMask = seenMask or 2
                }
                2 -> {
                    tickURL = output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), tickURL)
                    seenMask = seenMask or 4
                }
                3 -> {
                    productListType = output.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), productListType)
                    seenMask = seenMask or 8
                }
                4 -> {
                    selectedColorCode = output.decodeNullableSerializableElement(descriptor, 4, String.serializer(), selectedColorCode)
                    seenMask = seenMask or 16
                }
                5 -> {
                    defaultColorCode = output.decodeNullableSerializableElement(descriptor, 5, String.serializer(), defaultColorCode)
                    seenMask = seenMask or 32
                }
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // For example, input with only text and defaultColorCode sets bits 2 and 32, so seenMask
        // is 34 and the other four fields are null.
        return QuickFilter(seenMask, iconURL, text, tickURL, productListType, selectedColorCode, defaultColorCode)
    }

}
