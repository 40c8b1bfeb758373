/*
 * Reads and writes Complete3DMobileExpressRequest with kotlinx.serialization by listing its five
 * nullable fields by hand. The descriptor fixes each element's name and its index from 0 to 4.
 * childSerializers, deserialize and serialize all address fields by those same indices, so the
 * four must change together. Decoding walks whichever elements the decoder reports, leaves absent
 * ones null and builds the object once at the end. Encoding writes fields in index order and may
 * skip null ones when the format omits defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object Complete3DMobileExpressRequestSerializer : GeneratedSerializer<Complete3DMobileExpressRequest> {
    /**
     * The serial name is the string given here, not this package's name, so any format that
     * records serial names sees that string. The final argument is the element count and must
     * equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.creditcard.Complete3DMobileExpressRequest",
        this,
        5
    ).apply {
        // Passing true marks the element optional, so a decoder accepts input without this key and
        // the field keeps its initial null.
        addElement("orderNumber", true)
        addElement("isPriteRixOrder", true)
        addElement("shippingAddressId", true)
        addElement("billingAddressId", true)
        addElement("wishListId", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val orderNumberSerializer = String.serializer()
        val isPriteRixOrderSerializer = Boolean.serializer()
        val shippingAddressIdSerializer = Long.serializer()
        val billingAddressIdSerializer = Long.serializer()
        val wishListIdSerializer = String.serializer()
        // Each serializer is wrapped with nullable because every field accepts null, and the array
        // order must match the element indices above.
        return arrayOf(orderNumberSerializer.nullable, isPriteRixOrderSerializer.nullable, shippingAddressIdSerializer.nullable, billingAddressIdSerializer.nullable, wishListIdSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): Complete3DMobileExpressRequest {
        val local_descriptor = descriptor
        val local_flag = decoder.beginStructure(local_descriptor)
        var orderNumber: String? = null
        var isPriteRixOrder: Boolean? = null
        var shippingAddressId: Long? = null
        var billingAddressId: Long? = null
        var wishListId: String? = null
        var local_done = false
        while (!local_done) {
            // decodeElementIndex returns the index of the next element present in the input, or -1
            // once the structure ends. For input holding only shippingAddressId the loop sees 2
            // and then -1, so the other four stay null.
            val local_index = local_flag.decodeElementIndex(local_descriptor)
            when (local_index) {
                -1 -> local_done = true
                // Each branch passes the current value as the previous one, so a key read twice
                // lands in the same variable again.
                0 -> orderNumber = local_flag.decodeNullableSerializableElement(local_descriptor, 0, String.serializer(), orderNumber)
                1 -> isPriteRixOrder = local_flag.decodeNullableSerializableElement(local_descriptor, 1, Boolean.serializer(), isPriteRixOrder)
                2 -> shippingAddressId = local_flag.decodeNullableSerializableElement(local_descriptor, 2, Long.serializer(), shippingAddressId)
                3 -> billingAddressId = local_flag.decodeNullableSerializableElement(local_descriptor, 3, Long.serializer(), billingAddressId)
                4 -> wishListId = local_flag.decodeNullableSerializableElement(local_descriptor, 4, String.serializer(), wishListId)
                else -> throw UnknownFieldException(local_index)
            }
        }
        // endStructure must follow the loop so the decoder can finish the structure before the
        // object is built.
        local_flag.endStructure(local_descriptor)
        return Complete3DMobileExpressRequest(orderNumber = orderNumber, isPriteRixOrder = isPriteRixOrder, shippingAddressId = shippingAddressId, billingAddressId = billingAddressId, wishListId = wishListId)
    }

    override fun serialize(encoder: Encoder, value: Complete3DMobileExpressRequest) {
        val local_this = value
        val local_descriptor = descriptor
        val local_flag = encoder.beginStructure(local_descriptor)
        when {
            // When shouldEncodeElementDefault is false, the field is written only if non-null,
            // because null is treated as the default; otherwise it is always written. With
            // orderNumber null, the first case omits the key and the second writes it as null.
            local_flag.shouldEncodeElementDefault(local_descriptor, 0).not() -> local_this.orderNumber != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 0, String.serializer(), local_this.orderNumber)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 1).not() -> local_this.isPriteRixOrder != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 1, Boolean.serializer(), local_this.isPriteRixOrder)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 2).not() -> local_this.shippingAddressId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 2, Long.serializer(), local_this.shippingAddressId)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 3).not() -> local_this.billingAddressId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 3, Long.serializer(), local_this.billingAddressId)
            }
        }
        when {
            local_flag.shouldEncodeElementDefault(local_descriptor, 4).not() -> local_this.wishListId != null
            else -> true
        }.let { local_bit_bool ->
            if (local_bit_bool) {
                local_flag.encodeNullableSerializableElement(local_descriptor, 4, String.serializer(), local_this.wishListId)
            }
        }
        // Closes the structure opened above, so every field write must happen before this call.
        local_flag.endStructure(local_descriptor)
    }
}
