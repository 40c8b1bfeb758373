/*
 * Converts ChangeBasketRequest to and from any kotlinx format as an object of eight optional,
 * nullable elements. The descriptor fixes the element order. deserialize reads whatever elements
 * the decoder reports, in any order, records a bit for each one seen, and passes the mask and the
 * values to the ChangeBasketRequest constructor. serialize writes the elements in index order and
 * skips nulls unless the format asks for defaults. The coupons serializer is taken lazily from
 * ChangeBasketRequest.serializers, and the Suppress annotation lets the file use kotlinx's
 * internal serializer classes.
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

object ChangeBasketRequestSerializer : GeneratedSerializer<ChangeBasketRequest> {
            /**
             * The position of each addElement call is the element index used by childSerializers,
             * deserialize and serialize, so reordering or inserting an element means updating all
             * three together. The count 8 must equal the number of addElement calls.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ChangeBasketRequest", ChangeBasketRequestSerializer, 8)
              .apply {
                addElement("productId", isOptional = true)
                addElement("sellerId", isOptional = true)
                addElement("allItemsIsSelected", isOptional = true)
                addElement("isSelected", isOptional = true)
                addElement("coupons", isOptional = true)
                addElement("wishListId", isOptional = true)
                addElement("shoppingCartId", isOptional = true)
                addElement("shoppingCartType", isOptional = true)
              }
            /**
             * Serializers are listed in descriptor index order, each made nullable to match the
             * nullable properties. Slot 4 of the companion array must be non-null, or the !!
             * throws.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            LongSerializer.nullable,
            LongSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            (ChangeBasketRequest.serializers.get(4)!!.value as KSerializer<List<Coupon?>>).nullable,
            StringSerializer.nullable,
            LongSerializer.nullable,
            IntSerializer.nullable)
            override fun deserialize(decoder: Decoder): ChangeBasketRequest {
                val dec: CompositeDecoder = decoder.beginStructure(descriptor)
                val ss: Array<Lazy<KSerializer<*>>?> = ChangeBasketRequest.serializers
                var productId: Long? = null
                var sellerId: Long? = null
                var allItemsIsSelected: Boolean? = null
                var isSelected: Boolean? = null
                var coupons: List<Coupon?>? = null
                var wishListId: String? = null
                var shoppingCartId: Long? = null
                var shoppingCartType: Int? = null
                // Bit i (0x01 shifted left by i) marks element i as seen. Example: input holding
                // only sellerId and isSelected ends with 0x02 or 0x08 = 0x0A.
                var bitMask0 = 0
                var di: Int = Int.MIN_VALUE
                // decodeElementIndex returns the index of the next element in input order, or
                // DECODE_DONE at the end of the object. An index outside 0..7 throws
                // UnknownFieldException.
                di = dec.decodeElementIndex(descriptor)
                while (di != CompositeDecoder.DECODE_DONE) {
                    when(di) {
                        0 -> {productId = dec.decodeNullableSerializableElement(descriptor, 0, LongSerializer, productId); bitMask0 = bitMask0 or 0x01}
                        1 -> {sellerId = dec.decodeNullableSerializableElement(descriptor, 1, LongSerializer, sellerId); bitMask0 = bitMask0 or 0x02}
                        2 -> {allItemsIsSelected = dec.decodeNullableSerializableElement(descriptor, 2, BooleanSerializer, allItemsIsSelected); bitMask0 = bitMask0 or 0x04}
                        3 -> {isSelected = dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer, isSelected); bitMask0 = bitMask0 or 0x08}
                        // The coupons list serializer is resolved from its lazy slot only when
                        // this element actually appears.
                        4 -> {coupons = dec.decodeNullableSerializableElement(descriptor, 4, ss[4]!!.value as KSerializer<List<Coupon?>>, coupons); bitMask0 = bitMask0 or 0x10}
                        5 -> {wishListId = dec.decodeNullableSerializableElement(descriptor, 5, StringSerializer, wishListId); bitMask0 = bitMask0 or 0x20}
                        6 -> {shoppingCartId = dec.decodeNullableSerializableElement(descriptor, 6, LongSerializer, shoppingCartId); bitMask0 = bitMask0 or 0x40}
                        7 -> {shoppingCartType = dec.decodeNullableSerializableElement(descriptor, 7, IntSerializer, shoppingCartType); bitMask0 = bitMask0 or 0x80}
                        else -> throw UnknownFieldException(di)
                    }
                    di = dec.decodeElementIndex(descriptor)
                }
                
                // Runs after the loop so the decoder finishes the object before the result is
                // built.
                dec.endStructure(descriptor)
                // Elements absent from the input stay null and their bits stay clear. The
                // constructor decides what to do with that mask.
                return ChangeBasketRequest(bitMask0, productId, sellerId, allItemsIsSelected, isSelected, coupons, wishListId, shoppingCartId, shoppingCartType)
            }
            override fun serialize(encoder: Encoder, value: ChangeBasketRequest) {
                val output = encoder.beginStructure(descriptor)
                val ss: Array<Lazy<KSerializer<*>>?> = ChangeBasketRequest.serializers
                // Each element is written only if it is non-null or if shouldEncodeElementDefault
                // asks for defaults (for example Json with encodeDefaults). By default, null
                // fields are therefore left out of the output.
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.productId != null) output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.productId)
                if (output.shouldEncodeElementDefault(descriptor, 1) || value.sellerId != null) output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.sellerId)
                if (output.shouldEncodeElementDefault(descriptor, 2) || value.allItemsIsSelected != null) output.encodeNullableSerializableElement(descriptor, 2, BooleanSerializer, value.allItemsIsSelected)
                if (output.shouldEncodeElementDefault(descriptor, 3) || value.isSelected != null) output.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, value.isSelected)
                if (output.shouldEncodeElementDefault(descriptor, 4) || value.coupons != null) output.encodeNullableSerializableElement(descriptor, 4, ss[4]!!.value as KSerializer<List<Coupon?>>, value.coupons)
                if (output.shouldEncodeElementDefault(descriptor, 5) || value.wishListId != null) output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, value.wishListId)
                if (output.shouldEncodeElementDefault(descriptor, 6) || value.shoppingCartId != null) output.encodeNullableSerializableElement(descriptor, 6, LongSerializer, value.shoppingCartId)
                if (output.shouldEncodeElementDefault(descriptor, 7) || value.shoppingCartType != null) output.encodeNullableSerializableElement(descriptor, 7, IntSerializer, value.shoppingCartType)
                output.endStructure(descriptor)
            }
}
