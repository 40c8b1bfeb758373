/*
 * Encodes and decodes CartSuggestions as three optional elements: quickFilterList at 0,
 * selectedProductListType at 1 and productList at 2. The two list elements take their serializers
 * from the lazy slots in CartSuggestions.serializers, so that array and the indices here must stay
 * aligned, while the Int element uses Int.serializer() directly. Decoding fills in whatever
 * elements arrive and leaves the rest null. Encoding skips null fields unless the format requests
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package recommendations

import product.dto.ProductDto
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CartSuggestionsSerializer: GeneratedSerializer<CartSuggestions> {
    /**
     * All three elements are flagged optional, so input lacking any of them decodes without error.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.recommendations.CartSuggestions", this, 3).apply {
            addElement("quickFilterList", true)
            addElement("selectedProductListType", true)
            addElement("productList", true)
        }

    /**
     * Slots 0 and 2 of CartSuggestions.serializers must be non-null or !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Each stored serializer is cast to KSerializer<Any> so that .nullable has a non-null type
        // parameter to wrap. The order matches descriptor indices 0 to 2.
        return arrayOf(
            (CartSuggestions.serializers[0]!!.value as KSerializer<Any>).nullable,
            Int.serializer().nullable,
            (CartSuggestions.serializers[2]!!.value as KSerializer<Any>).nullable,
        )
    }

    override fun deserialize(decoder: Decoder): CartSuggestions {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var obj0: List<QuickFilter?>? = null
        var obj1: Int? = null
        var obj2: List<ProductDto?>? = null
        var readingEntries = true
        var index = 0
        while (readingEntries) {
            when (compositeDecoder.decodeElementIndex(descriptor).also { index = it }) {
                DECODE_DONE -> readingEntries = false
                0 -> {
                    // The stored serializer is cast to the exact list type so its result can be
                    // assigned to obj0. The first access of value builds it, and later accesses
                    // reuse it.
                    obj0 = compositeDecoder.decodeNullableSerializableElement(descriptor, 0, CartSuggestions.serializers[0]!!.value as DeserializationStrategy<List<QuickFilter?>?>, obj0)
                }
                1 -> {
                    obj1 = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), obj1)
                }
                2 -> {
                    obj2 = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, CartSuggestions.serializers[2]!!.value as DeserializationStrategy<List<ProductDto?>?>, obj2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        compositeDecoder.endStructure(descriptor)
        return CartSuggestions(
            quickFilterList = obj0,
            selectedProductListType = obj1,
            productList = obj2,
        )
    }

    override fun serialize(encoder: Encoder, value: CartSuggestions) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Fields are read in reverse, but the writes below go in index order 0, 1, 2, which is the
        // order the descriptor declares.
        val obj = value.productList
        val obj2 = value.selectedProductListType
        val obj3 = value.quickFilterList
        // Example: CartSuggestions(selectedProductListType = 2) under JSON's default settings
        // encodes only {"selectedProductListType":2}, because both lists are null and defaults are
        // not requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || obj3 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, CartSuggestions.serializers[0]!!.value as SerializationStrategy<List<*>?>, obj3)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || obj2 != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, Int.serializer(), obj2)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || obj != null)
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, CartSuggestions.serializers[2]!!.value as SerializationStrategy<List<*>?>, obj)
        compositeEncoder.endStructure(descriptor)
    }
}
