/*
 * Converts ShoppingCartItemGroup to and from kotlinx formats as an object of eight optional,
 * nullable elements. deserialize collects elements in whatever order the decoder reports them,
 * sets one mask bit per element seen, and passes the mask and the values to the
 * ShoppingCartItemGroup constructor, which sets to null every property whose bit is clear.
 * serialize writes the elements in index order and leaves out nulls unless the format encodes
 * defaults. The two list serializers come from ShoppingCartItemGroup.serializers, which
 * childSerializers, deserialize and serialize all share.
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

object ShoppingCartItemGroupSerializer : GeneratedSerializer<ShoppingCartItemGroup> {
            /**
             * Element indices 0..7 here must line up with the childSerializers order, the when
             * branches, the serialize calls and the bit positions the constructor checks. The
             * count 8 must match the number of addElement calls.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.ShoppingCartItemGroup", ShoppingCartItemGroupSerializer, 8)
              .apply {
                addElement("items", isOptional = true)
                addElement("sellerId", isOptional = true)
                addElement("sellerTotalQuantity", isOptional = true)
                addElement("sellerName", isOptional = true)
                addElement("suggestionList", isOptional = true)
                addElement("isSellerSelected", isOptional = true)
                addElement("sellerSelectedItemCount", isOptional = true)
                addElement("headerTitle", isOptional = true)
              }
            /**
             * Slots 0 and 4 come from the lazy entries of the companion array, and the rest are
             * built-in serializers; all of them are wrapped as nullable.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
            (ShoppingCartItemGroup.serializers.get(0)!!.value as KSerializer<List<ShoppingCartItem?>>).nullable,
            LongSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable,
            (ShoppingCartItemGroup.serializers.get(4)!!.value as KSerializer<List<ShoppingCartSuggestion?>>).nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            StringSerializer.nullable)
            override fun deserialize(decoder: Decoder): ShoppingCartItemGroup {
                val dec: CompositeDecoder = decoder.beginStructure(descriptor)
                // Local alias for the companion array. Its lazy entries are resolved only when an
                // element that needs them is decoded.
                val ss: Array<Lazy<KSerializer<*>>?> = ShoppingCartItemGroup.serializers
                var items: List<ShoppingCartItem?>? = null
                var sellerId: Long? = null
                var sellerTotalQuantity: Int? = null
                var sellerName: String? = null
                var suggestionList: List<ShoppingCartSuggestion?>? = null
                var isSellerSelected: Boolean? = null
                var sellerSelectedItemCount: Int? = null
                var headerTitle: String? = null
                // Presence mask in the constructor's bit layout: 0x01 items, 0x02 sellerId, and so
                // on up to 0x80 headerTitle. Example: input holding items and headerTitle ends
                // with 0x01 or 0x80 = 0x81.
                var bitMask0 = 0
                var di: Int = Int.MIN_VALUE
                di = dec.decodeElementIndex(descriptor)
                // Elements may arrive in any order. A repeated element is decoded again, with the
                // current value passed in as the previous value. An index outside 0..7 throws
                // UnknownFieldException.
                while (di != CompositeDecoder.DECODE_DONE) {
                    when(di) {
                        // Items decode through the lazily resolved list serializer, and individual
                        // entries in the list may be null.
                        0 -> {items = dec.decodeNullableSerializableElement(descriptor, 0, ss[0]!!.value as KSerializer<List<ShoppingCartItem?>>, items); bitMask0 = bitMask0 or 0x01}
                        1 -> {sellerId = dec.decodeNullableSerializableElement(descriptor, 1, LongSerializer, sellerId); bitMask0 = bitMask0 or 0x02}
                        2 -> {sellerTotalQuantity = dec.decodeNullableSerializableElement(descriptor, 2, IntSerializer, sellerTotalQuantity); bitMask0 = bitMask0 or 0x04}
                        3 -> {sellerName = dec.decodeNullableSerializableElement(descriptor, 3, StringSerializer, sellerName); bitMask0 = bitMask0 or 0x08}
                        4 -> {suggestionList = dec.decodeNullableSerializableElement(descriptor, 4, ss[4]!!.value as KSerializer<List<ShoppingCartSuggestion?>>, suggestionList); bitMask0 = bitMask0 or 0x10}
                        5 -> {isSellerSelected = dec.decodeNullableSerializableElement(descriptor, 5, BooleanSerializer, isSellerSelected); bitMask0 = bitMask0 or 0x20}
                        6 -> {sellerSelectedItemCount = dec.decodeNullableSerializableElement(descriptor, 6, IntSerializer, sellerSelectedItemCount); bitMask0 = bitMask0 or 0x40}
                        7 -> {headerTitle = dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer, headerTitle); bitMask0 = bitMask0 or 0x80}
                        else -> throw UnknownFieldException(di)
                    }
                    di = dec.decodeElementIndex(descriptor)
                }
                
                // Runs after the loop so the decoder finishes the object before the group is
                // built.
                dec.endStructure(descriptor)
                // An element missing from the input leaves its local null and its bit clear, so
                // the constructor sets that property to null as well.
                return ShoppingCartItemGroup(bitMask0, items, sellerId, sellerTotalQuantity, sellerName, suggestionList, isSellerSelected, sellerSelectedItemCount, headerTitle)
            }
            /**
             * Writes elements in fixed index order, regardless of the order in which the object
             * was decoded.
             */
            override fun serialize(encoder: Encoder, value: ShoppingCartItemGroup) {
                val output = encoder.beginStructure(descriptor)
                val ss: Array<Lazy<KSerializer<*>>?> = ShoppingCartItemGroup.serializers
                // Each element goes out only if it is non-null or if shouldEncodeElementDefault
                // says the format wants defaults. Under default Json settings, a group with only
                // sellerId set therefore writes a single element.
                if (output.shouldEncodeElementDefault(descriptor, 0) || value.items != null) output.encodeNullableSerializableElement(descriptor, 0, ss.get(0)!!.value as KSerializer<List<ShoppingCartItem?>>, value.items)
                if (output.shouldEncodeElementDefault(descriptor, 1) || value.sellerId != null) output.encodeNullableSerializableElement(descriptor, 1, LongSerializer, value.sellerId)
                if (output.shouldEncodeElementDefault(descriptor, 2) || value.sellerTotalQuantity != null) output.encodeNullableSerializableElement(descriptor, 2, IntSerializer, value.sellerTotalQuantity)
                if (output.shouldEncodeElementDefault(descriptor, 3) || value.sellerName != null) output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, value.sellerName)
                if (output.shouldEncodeElementDefault(descriptor, 4) || value.suggestionList != null) output.encodeNullableSerializableElement(descriptor, 4, ss.get(4)!!.value as KSerializer<List<ShoppingCartSuggestion?>>, value.suggestionList)
                if (output.shouldEncodeElementDefault(descriptor, 5) || value.isSellerSelected != null) output.encodeNullableSerializableElement(descriptor, 5, BooleanSerializer, value.isSellerSelected)
                if (output.shouldEncodeElementDefault(descriptor, 6) || value.sellerSelectedItemCount != null) output.encodeNullableSerializableElement(descriptor, 6, IntSerializer, value.sellerSelectedItemCount)
                if (output.shouldEncodeElementDefault(descriptor, 7) || value.headerTitle != null) output.encodeNullableSerializableElement(descriptor, 7, StringSerializer, value.headerTitle)
                output.endStructure(descriptor)
            }
}
