/*
 * Converts MultipleAddToShoppingCardRequest, a wishListId string plus a products list, to and from
 * a structured format with kotlinx.serialization. Both elements are optional and nullable. The
 * list's serializer is not built here: childSerializers, deserialize and serialize all read it
 * from slot 1 of MultipleAddToShoppingCardRequest.serializers. Decoding fills the two properties
 * in whatever key order arrives and then calls the two-argument constructor. Encoding skips null
 * properties unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import app.checkout.wishlist.GetWishListDto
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

object MultipleAddToShoppingCardRequestSerializer : GeneratedSerializer<MultipleAddToShoppingCardRequest> {
    override val descriptor: SerialDescriptor

    init {
        // The 2 is the element count. In every call below, wishListId is index 0 and products is
        // index 1.
        val serialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.MultipleAddToShoppingCardRequest", this, 2)
        serialDescriptor.addElement("wishListId", true)
        serialDescriptor.addElement("products", true)
        descriptor = serialDescriptor
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Slot 1 must be non-null, or the !! throws NullPointerException. The cast to
        // KSerializer<Any> lets nullable be applied to a serializer whose element type is not
        // known here.
        val lazyRegistry = MultipleAddToShoppingCardRequest.serializers
        @Suppress("UNCHECKED_CAST")
        return arrayOf(String.serializer().nullable, (lazyRegistry[1]!!.value as KSerializer<Any>).nullable)
    }

    override fun deserialize(decoder: Decoder): MultipleAddToShoppingCardRequest {
        val beginStructure: CompositeDecoder = decoder.beginStructure(descriptor)
        val lazyRegistry = MultipleAddToShoppingCardRequest.serializers
        var ok = true
        // Bitmask of the elements decoded: wishListId 1, products 2. Both present gives 3.
        var selfSeen1 = 0
        var wishListId: String? = null
        var products: ArrayList<*>? = null

        while (ok) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> ok = false
                0 -> {
                    wishListId = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), wishListId)
                    selfSeen1 = selfSeen1 or 1
                }
                1 -> {
                    // The decoded value is cast to ArrayList, so the slot 1 serializer must
                    // produce an ArrayList or a ClassCastException follows.
                    products = beginStructure.decodeNullableSerializableElement(descriptor, 1, lazyRegistry[1]!!.value, products) as ArrayList<*>?
                    selfSeen1 = selfSeen1 or 2
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }

        beginStructure.endStructure(descriptor)
        // Only the two decoded values reach the constructor, and an element missing from the input
        // leaves its argument null.
        return MultipleAddToShoppingCardRequest(wishListId, products as ArrayList<GetWishListDto?>?)
    }

    override fun serialize(encoder: Encoder, value: MultipleAddToShoppingCardRequest) {
        val products = value.products
        val wishListId = value.wishListId
        val beginStructure: CompositeEncoder = encoder.beginStructure(descriptor)
        val lazyRegistry = MultipleAddToShoppingCardRequest.serializers

        // A null property is only written when defaults are to be encoded
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || wishListId != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), wishListId)
        }
        // When products is written, it goes through the slot 1 serializer, cast unchecked to
        // KSerializer<Any> so that the list can be passed to it.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || products != null) {
            @Suppress("UNCHECKED_CAST")
            beginStructure.encodeNullableSerializableElement(descriptor, 1, lazyRegistry[1]!!.value as KSerializer<Any>, products)
        }

        beginStructure.endStructure(descriptor)
    }
}
