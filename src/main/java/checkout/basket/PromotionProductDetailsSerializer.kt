/*
 * Reads and writes PromotionProductDetails as a three-element kotlinx.serialization structure made
 * of two nullable Longs and a nullable Int. The descriptor sets names and indices,
 * childSerializers gives the serializer at each index, and both directions work by those indices.
 * Decoding collects elements in any order until the format reports the end; encoding writes each
 * element that is non-null, or every element when the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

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

@OptIn(InternalSerializationApi::class)
object PromotionProductDetailsSerializer : GeneratedSerializer<PromotionProductDetails> {
    /**
     * The count 3 must match the three optional addElement calls. Their order makes optionId 0,
     * productId 1 and stock 2.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.PromotionProductDetails", this, 3).apply {
            addElement("optionId", true)
            addElement("productId", true)
            addElement("stock", true)
        }

    /**
     * Entries are in descriptor index order, and nullable lets an explicit null through.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer().nullable,
            Long.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): PromotionProductDetails {
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Loops until decodeElementIndex returns -1; any index above 2 throws
        // UnknownFieldException.
        var isHeaderVisited = true
        // bit i is set once element i has been read
        var presentFields = 0
        var optionId: Long? = null
        var productId: Long? = null
        var stock: Int? = null
        while (isHeaderVisited) {
            when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                -1 -> isHeaderVisited = false
                0 -> {
                    // as? Long turns a non-Long result into null; an absent optionId also stays
                    // null.
                    optionId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 0,
                        Long.serializer(), optionId
                    ) as? Long
                    presentFields = presentFields or 0x1
                }

                1 -> {
                    productId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 1,
                        Long.serializer(), productId
                    ) as? Long
                    presentFields = presentFields or 0x2
                }

                2 -> {
                    // stock is decoded as an Int, not a Long like the two ids.
                    stock = compositeDecoder.decodeNullableSerializableElement(
                        descriptor, 2,
                        Int.serializer(), stock
                    ) as? Int
                    presentFields = presentFields or 0x4
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the format finishes the object before the value is built.
        compositeDecoder.endStructure(descriptor)
        return PromotionProductDetails(optionId, productId, stock)
    }

    override fun serialize(encoder: Encoder, value: PromotionProductDetails) {
        val compositeEncoder = encoder.beginStructure(descriptor)
        // With defaults off, a value holding only stock = 4 is written as that single element.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.optionId != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 0,
                Long.serializer(), value.optionId
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.productId != null)
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                Long.serializer(), value.productId
            )
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.stock != null) compositeEncoder.encodeNullableSerializableElement(
            descriptor, 2,
            Int.serializer(), value.stock
        )
        // Closes the object after the last of the three elements.
        compositeEncoder.endStructure(descriptor)
    }

}
