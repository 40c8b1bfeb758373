/*
 * Reads and writes STRProductItem as a structure of 17 named elements. The descriptor fixes each
 * element's name, index and optionality. serialize hands field writing to
 * STRProductItem.write$Self. deserialize loops over element indices, stores each value in a local
 * and records its index in a bit mask. After the structure closes, the mask and all locals go to
 * an STRProductItem constructor. childSerializers lists one serializer per index, so the
 * descriptor, the decode branches and that array must keep the same order.
 */
package app.telvetec

import com.fentavio.peltedor.data.managers.product.STRProductItem
import com.fentavio.peltedor.data.managers.product.STRProductVariant
import dx0.KSerializer
import dx0.UnknownFieldException
import hx0.BooleanSerializer
import hx0.FloatSerializer
import hx0.GeneratedSerializer
import hx0.IntSerializer
import hx0.PluginGeneratedSerialDescriptor
import hx0.StringSerializer
import hx0.d_2
import gx0.CompositeDecoder
import gx0.Decoder
import gx0.Encoder
import fx0.SerialDescriptor
import kotlinx.serialization.builtins.nullable

object ProductItemSerializer : GeneratedSerializer<STRProductItem> {
    /**
     * The 17 passed in must equal the number of addElement calls. The second argument marks an
     * element optional, which holds for salesPrice and indices 10 to 16. desc and imageUrls are
     * required but decode as nullable, so an explicit null satisfies them.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.fentavio.peltedor.data.managers.product.STRProductItem", this, 17).apply {
            addElement("productId", false)
            addElement("productGroupId", false)
            addElement("title", false)
            addElement("url", false)
            addElement("desc", false)
            addElement("price", false)
            addElement("salesPrice", true)
            addElement("currency", false)
            addElement("imageUrls", false)
            addElement("variants", false)
            addElement("ctaText", true)
            addElement("wishlist", true)
            addElement("accountId", true)
            addElement("id", true)
            addElement("availability", true)
            addElement("formattedPrice", true)
            addElement("formattedSalesPrice", true)
        }

    override fun serialize(encoder: Encoder, value: STRProductItem) {
        // The structure is opened and closed around write$Self, which receives the same descriptor
        // so that it can address elements by index.
        val output = encoder.beginStructure(descriptor)
        STRProductItem.`write$Self`(value, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): STRProductItem {
        val input = decoder.beginStructure(descriptor)
        var key: String? = null
        var group: String? = null
        var title: String? = null
        var url: String? = null
        var desc: String? = null
        // Starts at 0.0. If price never appears, bit 5 stays clear and the constructor receives
        // this zero.
        var price = 0.0F
        var salesPrice: Float? = null
        var currency: String? = null
        var imageUrls: List<String>? = null
        var variants: List<STRProductVariant>? = null
        var ctaText: String? = null
        var wishlist: Boolean? = null
        var accountId: Int? = null
        var id: String? = null
        var availability: String? = null
        var formattedPrice: String? = null
        var formattedSalesPrice: String? = null
        // Bit i is set when element i is read. Example: input holding only productId, title and
        // price sets bits 0, 2 and 5, giving 1 + 4 + 32 = 37.
        var flags = 0
        var forceContinue = true
        while (forceContinue) {
            // Elements may arrive in any order. A repeated index overwrites its local, and setting
            // its bit again changes nothing. DECODE_DONE ends the loop, and any index outside 0 to
            // 16 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    forceContinue = false
                }
                0 -> {
                    key = input.decodeStringElement(descriptor, 0)
                    flags = flags or (1 shl 0)
                }
                1 -> {
                    group = input.decodeStringElement(descriptor, 1)
                    flags = flags or (1 shl 1)
                }
                2 -> {
                    title = input.decodeStringElement(descriptor, 2)
                    flags = flags or (1 shl 2)
                }
                3 -> {
                    url = input.decodeStringElement(descriptor, 3)
                    flags = flags or (1 shl 3)
                }
                4 -> {
                    // Nullable elements pass their current local as the previous value. They may
                    // decode to null and still set their bit, so a present null counts as
                    // supplied.
                    desc = input.decodeNullableSerializableElement(descriptor, 4, StringSerializer, desc)
                    flags = flags or (1 shl 4)
                }
                5 -> {
                    price = input.decodeFloatElement(descriptor, 5)
                    flags = flags or (1 shl 5)
                }
                6 -> {
                    salesPrice = input.decodeNullableSerializableElement(descriptor, 6, FloatSerializer, salesPrice)
                    flags = flags or (1 shl 6)
                }
                7 -> {
                    currency = input.decodeStringElement(descriptor, 7)
                    flags = flags or (1 shl 7)
                }
                8 -> {
                    imageUrls = input.decodeNullableSerializableElement(descriptor, 8, d_2(StringSerializer, 0), imageUrls)
                    flags = flags or (1 shl 8)
                }
                9 -> {
                    // Uses the non-nullable call with a non-nullable list serializer, matching
                    // index 9 in childSerializers, whereas imageUrls at index 8 goes through the
                    // nullable path.
                    variants = input.decodeSerializableElement(descriptor, 9, d_2(ProductVariantSerializer, 0), variants)
                    flags = flags or (1 shl 9)
                }
                10 -> {
                    ctaText = input.decodeNullableSerializableElement(descriptor, 10, StringSerializer, ctaText)
                    flags = flags or (1 shl 10)
                }
                11 -> {
                    wishlist = input.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer, wishlist)
                    flags = flags or (1 shl 11)
                }
                12 -> {
                    accountId = input.decodeNullableSerializableElement(descriptor, 12, IntSerializer, accountId)
                    flags = flags or (1 shl 12)
                }
                13 -> {
                    id = input.decodeNullableSerializableElement(descriptor, 13, StringSerializer, id)
                    flags = flags or (1 shl 13)
                }
                14 -> {
                    availability = input.decodeNullableSerializableElement(descriptor, 14, StringSerializer, availability)
                    flags = flags or (1 shl 14)
                }
                15 -> {
                    formattedPrice = input.decodeNullableSerializableElement(descriptor, 15, StringSerializer, formattedPrice)
                    flags = flags or (1 shl 15)
                }
                16 -> {
                    formattedSalesPrice = input.decodeNullableSerializableElement(descriptor, 16, StringSerializer, formattedSalesPrice)
                    flags = flags or (1 shl 16)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure after the last decodeElementIndex and before the values are used.
        // Every beginStructure above is paired with this call.
        input.endStructure(descriptor)
        // The mask comes first so that the constructor receives which of the 17 elements were
        // present. The remaining arguments follow descriptor order. The suppression lets this call
        // reach a constructor that would otherwise be hidden or rejected as deprecated.
        @Suppress("DEPRECATION_ERROR", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
        val product = STRProductItem(
            flags,
            key,
            group,
            title,
            url,
            desc,
            price,
            salesPrice,
            currency,
            imageUrls,
            variants,
            ctaText,
            wishlist,
            accountId,
            id,
            availability,
            formattedPrice,
            formattedSalesPrice,
            null
        )
        return product
    }

    /**
     * Follows descriptor indices 0 to 16, with .nullable exactly where deserialize uses the
     * nullable decode call. Index 8 wraps the list serializer in .nullable, but index 9 does not.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer,
        StringSerializer.nullable,
        FloatSerializer,
        FloatSerializer.nullable,
        StringSerializer,
        d_2(StringSerializer, 0).nullable,
        d_2(ProductVariantSerializer, 0),
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )
}
