/*
 * Converts ShoppingCartRequest to and from kotlinx formats as an object of five nullable elements,
 * of which only shoppingCartType is declared non-optional. deserialize accepts the elements in any
 * order, sets bits 0x01 to 0x10 for those seen, and passes the mask with the values to the
 * ShoppingCartRequest constructor. serialize writes the optional elements only when they are
 * non-null or when defaults are requested, but always writes shoppingCartType. The coupons list
 * serializer comes from slot 1 of ShoppingCartRequest.serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.basket

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ShoppingCartRequestSerializer : GeneratedSerializer<ShoppingCartRequest> {
            /**
             * The count 5 must match the number of addElement calls. The position of each call is
             * the index used in childSerializers, the when branches and serialize.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ShoppingCartRequest", ShoppingCartRequestSerializer, 5)
              .apply {
                addElement("deliveryMethodId", isOptional = true)
                addElement("coupons", isOptional = true)
                // Marked non-optional, so the descriptor reports this element as not optional even
                // though its type is nullable.
                addElement("shoppingCartType", isOptional = false)
                addElement("wishListId", isOptional = true)
                addElement("getBasketCoupons", isOptional = true)
              }
            /**
             * Serializers are listed in index order, all nullable. Slot 1 of the companion array
             * must be non-null for the !! to succeed.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            LongSerializer.nullable,
            (ShoppingCartRequest.serializers.get(1)!!.value as KSerializer<List<Coupon?>>).nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable)
            override fun deserialize(decoder: Decoder): ShoppingCartRequest {
                val dec: CompositeDecoder = decoder.beginStructure(descriptor)
                val ss: Array<Lazy<KSerializer<*>>?> = ShoppingCartRequest.serializers
                var deliveryMethodId: Long? = null
                var coupons: List<Coupon?>? = null
                var shoppingCartType: Int? = null
                var wishListId: String? = null
                var getBasketCoupons: Boolean? = null
                // Presence mask: 0x01 deliveryMethodId, 0x02 coupons, 0x04 shoppingCartType, 0x08
                // wishListId, 0x10 getBasketCoupons. Example: input holding shoppingCartType and
                // wishListId ends with 0x0C.
                var bitMask0 = 0
                var di: Int = Int.MIN_VALUE
                di = dec.decodeElementIndex(descriptor)
                while (di != CompositeDecoder.DECODE_DONE) {
                    when(di) {
                        0 -> {deliveryMethodId = dec.decodeNullableSerializableElement(descriptor, 0, LongSerializer, deliveryMethodId); bitMask0 = bitMask0 or 0x01}
                        1 -> {coupons = dec.decodeNullableSerializableElement(descriptor, 1, ss[1]!!.value as KSerializer<List<Coupon?>>, coupons); bitMask0 = bitMask0 or 0x02}
                        2 -> {shoppingCartType = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, shoppingCartType); bitMask0 = bitMask0 or 0x04}
                        3 -> {wishListId = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, wishListId); bitMask0 = bitMask0 or 0x08}
                        4 -> {getBasketCoupons = dec.decodeNullableSerializableElement(descriptor, 4, BooleanSerializer, getBasketCoupons); bitMask0 = bitMask0 or 0x10}
                        else -> throw UnknownFieldException(di)
                    }
                    di = dec.decodeElementIndex(descriptor)
                }
                
                dec.endStructure(descriptor)
                // Missing elements reach the constructor as null with their bits clear, so the
                // mask is what separates an absent element from one sent as an explicit null.
                return ShoppingCartRequest(bitMask0, deliveryMethodId, coupons, shoppingCartType, wishListId, getBasketCoupons)
            }
            override fun serialize(encoder: Encoder, value: ShoppingCartRequest) {
                val output = encoder.beginStructure(descriptor)
                val ss: Array<Lazy<KSerializer<*>>?> = ShoppingCartRequest.serializers
                // Optional elements are skipped when null unless the format asks for defaults.
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.deliveryMethodId != null) output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.deliveryMethodId)
                if (output.shouldEncodeElementDefault(descriptor, 1) || value.coupons != null) output.encodeNullableSerializableElement(descriptor, 1, ss[1]!!.value as KSerializer<List<Coupon?>>, value.coupons)
                // There is no presence check here: shoppingCartType is always written, as null if
                // unset, which matches its non-optional declaration in the descriptor.
                output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.shoppingCartType)
                if (output.shouldEncodeElementDefault(descriptor, 3) || value.wishListId != null) output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.wishListId)
                if (output.shouldEncodeElementDefault(descriptor, 4) || value.getBasketCoupons != null) output.encodeNullableSerializableElement(descriptor, 4, BooleanSerializer, value.getBasketCoupons)
                output.endStructure(descriptor)
            }
}
