/*
 * Converts Product to and from any kotlinx.serialization format, one element at a time. The
 * descriptor fixes five element names at indices 0 to 4, childSerializers supplies the matching
 * nullable serializer for each index, and serialize and deserialize address elements by those same
 * indices, so all three must change together. serialize drops null fields unless the format wants
 * defaults. deserialize takes elements in input order, records the ones it sees in a bit mask and
 * passes the values plus the mask to Product's mask constructor.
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
object ProductSerializer : GeneratedSerializer<Product> {
    /**
     * The count 5 must equal the addElement calls below, and each true flag marks that element
     * optional. Element 1 is keyed urunOptionSizeRef in input and output while it fills the
     * productOptionSizeRef property.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.Product", this, 5).apply {
        addElement("productId", true)
        addElement("urunOptionSizeRef", true)
        addElement("stock", true)
        addElement("availableStock", true)
        addElement("size", true)
    }
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        // The order must follow the descriptor indices, with Size handled by its own serializer at
        // index 4.
        return arrayOf(Long.serializer().nullable, Long.serializer().nullable, Int.serializer().nullable, Int.serializer().nullable, Size.serializer().nullable)
    }
    override fun serialize(encoder: Encoder, value: Product) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.productId != null) {
            // For example, Product(stock = 3) writes only stock when defaults are off, and all
            // five elements, four of them null, when defaults are on.
            output.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.productId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.productOptionSizeRef != null) {
            output.encodeNullableSerializableElement(descriptor, 1, Long.serializer(), value.productOptionSizeRef)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.stock != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.stock)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.availableStock != null) {
            output.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.availableStock)
        }
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.size != null) {
            output.encodeNullableSerializableElement(descriptor, 4, Size.serializer(), value.size)
        }
        output.endStructure(descriptor)
    }
    override fun deserialize(decoder: Decoder): Product {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        // One bit per element that was present in the input
        var seenMask = 0
        // Locals start as null, which is also each field's default, so an absent element and an
        // explicit null give the same result.
        var productId: Long? = null
        var productOptionSizeRef: Long? = null
        var stock: Int? = null
        var availableStock: Int? = null
        var size: Size? = null
        loop@ while (true) {
            val index: Int = output.decodeElementIndex(descriptor)
            // Index -1 means no elements remain. Any index other than -1 or 0 to 4 ends decoding
            // with UnknownFieldException.
            when (index) {
                -1 -> break@loop
                0 -> {
                    // The current value goes in as the previous one. A key that appears twice is
                    // decoded again, the later value is kept and the bit stays set.
                    productId = output.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), productId)
                    seenMask = seenMask or 1
                }
                1 -> {
                    productOptionSizeRef = output.decodeNullableSerializableElement(descriptor, 1, Long.serializer(), productOptionSizeRef)
                    seenMask = seenMask or 2
                }
                2 -> {
                    stock = output.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), stock)
                    seenMask = seenMask or 4
                }
                3 -> {
                    availableStock = output.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), availableStock)
                    seenMask = seenMask or 8
                }
                4 -> {
                    size = output.decodeNullableSerializableElement(descriptor, 4, Size.serializer(), size)
                    seenMask = seenMask or 16
                }
                else -> throw UnknownFieldException(index)
            }
        }
        output.endStructure(descriptor)
        // For example, input holding stock 3 and a null size sets bits 4 and 16, so seenMask is
        // 20; stock becomes 3 and every other field is null.
        return Product(seenMask, productId, productOptionSizeRef, stock, availableStock, size)
    }

}
