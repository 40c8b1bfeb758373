/*
 * Converts ApplyCouponRequest to and from any kotlinx.serialization format as a three-element
 * structure. The descriptor fixes element names and indices, and childSerializers supplies their
 * types in the same order. deserialize loops over the indices the decoder reports, storing values
 * in locals, and builds the object once input ends. serialize writes elements by index between
 * beginStructure and endStructure. The coupons list serializer is taken from the request's
 * companion slot 0 rather than created here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object ApplyCouponRequestSerializer : GeneratedSerializer<ApplyCouponRequest> {
    /**
     * Passing this lets the descriptor take its element types from childSerializers(); the true
     * flags mark every element optional, so a missing key leaves the property null instead of
     * failing.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ApplyCouponRequest", this, 3).also {
            it.addElement("coupons", true)
            it.addElement("wishListId", true)
            it.addElement("shoppingCartType", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index order must match the descriptor: coupons, wishListId, shoppingCartType, all
        // nullable.
        return arrayOf(ApplyCouponRequest.Companion.lazySerializers[0]!!.value.nullable, String.serializer().nullable, Int.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ApplyCouponRequest {
        var coupons: List<String>? = null
        var wishListId: String? = null
        var shoppingCartType: Int? = null
        decoder.decodeStructure(descriptor) {
            var done = false
            while (!done) {
                // Indices come in input order, e.g. keys shoppingCartType then coupons give 2,
                // then 0, then DECODE_DONE; a repeated key is decoded again with the earlier value
                // handed in, and any other index throws.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    CompositeDecoder.DECODE_DONE -> done = true
                    0 -> coupons = decodeNullableSerializableElement(descriptor, 0, ApplyCouponRequest.Companion.lazySerializers[0]!!.value, coupons)
                    1 -> wishListId = decodeNullableSerializableElement(descriptor, 1, String.serializer(), wishListId)
                    2 -> shoppingCartType = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), shoppingCartType)
                    else -> throw SerializationException("An unknown field for index $index")
                }
            }
        }
        // An empty object yields ApplyCouponRequest(null, null, null).
        return ApplyCouponRequest(coupons, wishListId, shoppingCartType)
    }

    /**
     * With defaults off, a request with only wishListId set writes a single element; with them on,
     * all three are written, nulls included.
     */
    override fun serialize(encoder: Encoder, value: ApplyCouponRequest) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // Null elements are written only when the format asks for defaults
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.coupons != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ApplyCouponRequest.Companion.lazySerializers[0]!!.value, value.coupons)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.wishListId != null) {
            output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.wishListId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.shoppingCartType != null) {
            output.encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.shoppingCartType)
        }
        output.endStructure(descriptor)
    }
}
