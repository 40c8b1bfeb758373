/*
 * Converts ProductEventInfoDto to and from a kotlinx.serialization format through a hand-written
 * serializer with 38 optional elements named in snake_case, such as item_id and dimension1 through
 * dimension20. The descriptor fixes each element's name and index, and childSerializers gives the
 * value serializer for the same index. Both deserialize and serialize hard-code those same indices
 * and serializers, so all four must change together. Decoding collects each element into its own
 * local and records its presence in two bit masks that go into the DTO's constructor. Encoding
 * writes the elements in index order and skips a null one unless enc.g(desc) is true.
 */
package product.dto

import dx0.KSerializer
import dx0.UnknownFieldException
import fx0.SerialDescriptor
import gx0.Decoder
import gx0.Encoder
import hx0.DoubleSerializer
import hx0.GeneratedSerializer
import hx0.IntSerializer
import hx0.LongSerializer
import hx0.PluginGeneratedSerialDescriptor
import hx0.StringSerializer
import kotlinx.serialization.builtins.nullable

/**
 * As a singleton object, the descriptor below is built once and reused by every call to
 * deserialize and serialize.
 */
object ProductEventInfoSerializer : GeneratedSerializer<ProductEventInfoDto> {
    /**
     * The third constructor argument, 38, is the element count and must equal the number of
     * addElement calls that follow: 18 named fields plus dimension1 to dimension20. The first
     * argument is the serial name string and the second ties the descriptor to this serializer.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.ProductEventInfoDto", this, 38).apply {
            // Element indices come from the order of these calls: item_id is 0, discount is 4,
            // price is 16, quantity is 17, dimension1 is 18 and dimension20 is 37. Every when
            // branch and encode call below relies on this numbering, and isOptional = true on
            // every element lets an input omit any of them.
            addElement("item_id", isOptional = true)
            addElement("item_name", isOptional = true)
            addElement("affiliation", isOptional = true)
            addElement("coupon", isOptional = true)
            addElement("discount", isOptional = true)
            addElement("index", isOptional = true)
            addElement("item_brand", isOptional = true)
            addElement("item_category", isOptional = true)
            addElement("item_category2", isOptional = true)
            addElement("item_category3", isOptional = true)
            addElement("item_category4", isOptional = true)
            addElement("item_category5", isOptional = true)
            addElement("item_list_id", isOptional = true)
            addElement("item_list_name", isOptional = true)
            addElement("item_variant", isOptional = true)
            addElement("location_id", isOptional = true)
            // price at 16 and discount at 4 are the only Double elements, index at 5 is the only
            // Int and quantity at 17 is the only Long; every other element is a string.
            addElement("price", isOptional = true)
            addElement("quantity", isOptional = true)
            // The twenty dimension elements are all nullable strings at indices 18 to 37, and
            // their presence bits cross from bitMask0 to bitMask1 between dimension14 at index 31
            // and dimension15 at index 32.
            addElement("dimension1", isOptional = true)
            addElement("dimension2", isOptional = true)
            addElement("dimension3", isOptional = true)
            addElement("dimension4", isOptional = true)
            addElement("dimension5", isOptional = true)
            addElement("dimension6", isOptional = true)
            addElement("dimension7", isOptional = true)
            addElement("dimension8", isOptional = true)
            addElement("dimension9", isOptional = true)
            addElement("dimension10", isOptional = true)
            addElement("dimension11", isOptional = true)
            addElement("dimension12", isOptional = true)
            addElement("dimension13", isOptional = true)
            addElement("dimension14", isOptional = true)
            addElement("dimension15", isOptional = true)
            addElement("dimension16", isOptional = true)
            addElement("dimension17", isOptional = true)
            addElement("dimension18", isOptional = true)
            addElement("dimension19", isOptional = true)
            addElement("dimension20", isOptional = true)
        }

    /**
     * Returns one serializer per element in descriptor index order, each wrapped with nullable so
     * an explicit null value is accepted. Entries 4 and 16 are Double, 5 is Int, 17 is Long and
     * the other 34 are String, matching the serializer that each deserialize branch and serialize
     * call uses for the same index.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        DoubleSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        DoubleSerializer.nullable,
        LongSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
    )

    /**
     * Builds one ProductEventInfoDto by asking the composite decoder for element indices in a
     * loop. Each element is decoded into its own local and its presence bit is set, until the
     * decoder signals the end with -1. It then closes the structure and builds the DTO from all
     * the locals and both masks.
     */
    override fun deserialize(decoder: Decoder): ProductEventInfoDto {
        val desc = descriptor
        // beginStructure opens the object and is paired with the endStructure call after the loop;
        // every element read goes through dec, not decoder.
        val dec = decoder.beginStructure(desc)
        // One bit per element that was read: elements 0..31 in bitMask0, 32..37 in bitMask1
        var bitMask0 = 0
        // bitMask1 uses only its low six bits, the values 1 through 32, for elements 32 to 37, so
        // its largest possible value is 63.
        var bitMask1 = 0
        // Every local starts null, so an element the input omits reaches the DTO as null and its
        // bit stays 0. Each local is also passed back into its own decode call as the previous
        // value.
        var itemId: String? = null
        var itemName: String? = null
        var affiliation: String? = null
        var coupon: String? = null
        // discount, index, price and quantity are the only non-string locals, and each type must
        // match the serializer used in its branch: Double, Int, Double and Long.
        var discount: Double? = null
        var index: Int? = null
        var itemBrand: String? = null
        var itemCategory: String? = null
        var itemCategory2: String? = null
        var itemCategory3: String? = null
        var itemCategory4: String? = null
        var itemCategory5: String? = null
        var itemListId: String? = null
        var itemListName: String? = null
        var itemVariant: String? = null
        var locationId: String? = null
        var price: Double? = null
        var quantity: Long? = null
        var dimension1: String? = null
        var dimension2: String? = null
        var dimension3: String? = null
        var dimension4: String? = null
        var dimension5: String? = null
        var dimension6: String? = null
        var dimension7: String? = null
        var dimension8: String? = null
        var dimension9: String? = null
        var dimension10: String? = null
        var dimension11: String? = null
        var dimension12: String? = null
        var dimension13: String? = null
        var dimension14: String? = null
        var dimension15: String? = null
        var dimension16: String? = null
        var dimension17: String? = null
        var dimension18: String? = null
        var dimension19: String? = null
        var dimension20: String? = null
        // Elements are handled in whatever order the decoder reports them, and the loop runs until
        // the decoder returns -1; the label lets that branch leave the while from inside the when.
        loop@ while (true) {
            // decodeElementIndex yields the descriptor index of the next element in the input. For
            // input holding only price and item_id, the loop sees 16 and 0 in the order the format
            // reports them, then -1.
            val idx = dec.decodeElementIndex(desc)
            when (idx) {
                -1 -> {
                    // -1 is the decoder's end-of-structure signal, and leaving here is the only
                    // way out of the loop that does not throw.
                    break@loop
                }

                // Each branch decodes with the serializer for its index and ORs in the bit 1 shl
                // index. A duplicate key runs the branch again, which reassigns the local from the
                // new decode and leaves the mask unchanged.
                0 -> {
                    itemId = dec.decodeNullableSerializableElement(desc, 0, StringSerializer, itemId)
                    // Bit value 1 is 1 shl 0 for element 0. If only item_id and price are read,
                    // bitMask0 ends as 1 or 65536 = 65537.
                    bitMask0 = bitMask0 or 1
                }

                1 -> {
                    itemName = dec.decodeNullableSerializableElement(desc, 1, StringSerializer, itemName)
                    bitMask0 = bitMask0 or 2
                }

                2 -> {
                    affiliation = dec.decodeNullableSerializableElement(desc, 2, StringSerializer, affiliation)
                    bitMask0 = bitMask0 or 4
                }

                3 -> {
                    coupon = dec.decodeNullableSerializableElement(desc, 3, StringSerializer, coupon)
                    bitMask0 = bitMask0 or 8
                }

                // Index 4 is a Double element, so this branch uses DoubleSerializer and sets bit
                // value 16, which is 1 shl 4.
                4 -> {
                    discount = dec.decodeNullableSerializableElement(desc, 4, DoubleSerializer, discount)
                    bitMask0 = bitMask0 or 16
                }

                // Element 5 sets 32, which is 1 shl 5; the element named index holds an Int and
                // has no link to the descriptor index 5 it occupies.
                5 -> {
                    index = dec.decodeNullableSerializableElement(desc, 5, IntSerializer, index)
                    bitMask0 = bitMask0 or 32
                }

                6 -> {
                    itemBrand = dec.decodeNullableSerializableElement(desc, 6, StringSerializer, itemBrand)
                    bitMask0 = bitMask0 or 64
                }

                7 -> {
                    itemCategory = dec.decodeNullableSerializableElement(desc, 7, StringSerializer, itemCategory)
                    bitMask0 = bitMask0 or 128
                }

                8 -> {
                    itemCategory2 = dec.decodeNullableSerializableElement(desc, 8, StringSerializer, itemCategory2)
                    bitMask0 = bitMask0 or 256
                }

                9 -> {
                    itemCategory3 = dec.decodeNullableSerializableElement(desc, 9, StringSerializer, itemCategory3)
                    bitMask0 = bitMask0 or 512
                }

                10 -> {
                    itemCategory4 = dec.decodeNullableSerializableElement(desc, 10, StringSerializer, itemCategory4)
                    bitMask0 = bitMask0 or 1024
                }

                11 -> {
                    itemCategory5 = dec.decodeNullableSerializableElement(desc, 11, StringSerializer, itemCategory5)
                    bitMask0 = bitMask0 or 2048
                }

                12 -> {
                    itemListId = dec.decodeNullableSerializableElement(desc, 12, StringSerializer, itemListId)
                    bitMask0 = bitMask0 or 4096
                }

                13 -> {
                    itemListName = dec.decodeNullableSerializableElement(desc, 13, StringSerializer, itemListName)
                    bitMask0 = bitMask0 or 8192
                }

                14 -> {
                    itemVariant = dec.decodeNullableSerializableElement(desc, 14, StringSerializer, itemVariant)
                    bitMask0 = bitMask0 or 16384
                }

                15 -> {
                    locationId = dec.decodeNullableSerializableElement(desc, 15, StringSerializer, locationId)
                    bitMask0 = bitMask0 or 32768
                }

                // price at 16 sets 65536, which is 1 shl 16, and like discount it goes through
                // DoubleSerializer.
                16 -> {
                    price = dec.decodeNullableSerializableElement(desc, 16, DoubleSerializer, price)
                    bitMask0 = bitMask0 or 65536
                }

                // quantity is the only Long element, and its bit is 131072, which is 1 shl 17.
                17 -> {
                    quantity = dec.decodeNullableSerializableElement(desc, 17, LongSerializer, quantity)
                    bitMask0 = bitMask0 or 131072
                }

                // dimension1 sits at index 18, so dimensionN uses index N + 17 and the bit 1 shl
                // (N + 17), up to dimension14.
                18 -> {
                    dimension1 = dec.decodeNullableSerializableElement(desc, 18, StringSerializer, dimension1)
                    bitMask0 = bitMask0 or 262144
                }

                19 -> {
                    dimension2 = dec.decodeNullableSerializableElement(desc, 19, StringSerializer, dimension2)
                    bitMask0 = bitMask0 or 524288
                }

                20 -> {
                    dimension3 = dec.decodeNullableSerializableElement(desc, 20, StringSerializer, dimension3)
                    bitMask0 = bitMask0 or 1048576
                }

                21 -> {
                    dimension4 = dec.decodeNullableSerializableElement(desc, 21, StringSerializer, dimension4)
                    bitMask0 = bitMask0 or 2097152
                }

                22 -> {
                    dimension5 = dec.decodeNullableSerializableElement(desc, 22, StringSerializer, dimension5)
                    bitMask0 = bitMask0 or 4194304
                }

                23 -> {
                    dimension6 = dec.decodeNullableSerializableElement(desc, 23, StringSerializer, dimension6)
                    bitMask0 = bitMask0 or 8388608
                }

                24 -> {
                    dimension7 = dec.decodeNullableSerializableElement(desc, 24, StringSerializer, dimension7)
                    bitMask0 = bitMask0 or 16777216
                }

                25 -> {
                    dimension8 = dec.decodeNullableSerializableElement(desc, 25, StringSerializer, dimension8)
                    bitMask0 = bitMask0 or 33554432
                }

                26 -> {
                    dimension9 = dec.decodeNullableSerializableElement(desc, 26, StringSerializer, dimension9)
                    bitMask0 = bitMask0 or 67108864
                }

                27 -> {
                    dimension10 = dec.decodeNullableSerializableElement(desc, 27, StringSerializer, dimension10)
                    bitMask0 = bitMask0 or 134217728
                }

                28 -> {
                    dimension11 = dec.decodeNullableSerializableElement(desc, 28, StringSerializer, dimension11)
                    bitMask0 = bitMask0 or 268435456
                }

                29 -> {
                    dimension12 = dec.decodeNullableSerializableElement(desc, 29, StringSerializer, dimension12)
                    bitMask0 = bitMask0 or 536870912
                }

                30 -> {
                    dimension13 = dec.decodeNullableSerializableElement(desc, 30, StringSerializer, dimension13)
                    bitMask0 = bitMask0 or 1073741824
                }

                // Element 31 is the sign bit of an Int, so its mask is written as Int.MIN_VALUE,
                // which is 1 shl 31. Once it is set, bitMask0 is negative; for example, all 32 low
                // elements present gives -1.
                31 -> {
                    dimension14 = dec.decodeNullableSerializableElement(desc, 31, StringSerializer, dimension14)
                    bitMask0 = bitMask0 or Int.MIN_VALUE
                }

                // From index 32 on, bits go into bitMask1 at position index - 32 because one Int
                // holds only 32 flags, so dimension15 sets bit value 1.
                32 -> {
                    dimension15 = dec.decodeNullableSerializableElement(desc, 32, StringSerializer, dimension15)
                    bitMask1 = bitMask1 or 1
                }

                33 -> {
                    dimension16 = dec.decodeNullableSerializableElement(desc, 33, StringSerializer, dimension16)
                    bitMask1 = bitMask1 or 2
                }

                // dimension17 at index 34 sets 4, which is 1 shl (34 - 32).
                34 -> {
                    dimension17 = dec.decodeNullableSerializableElement(desc, 34, StringSerializer, dimension17)
                    bitMask1 = bitMask1 or 4
                }

                35 -> {
                    dimension18 = dec.decodeNullableSerializableElement(desc, 35, StringSerializer, dimension18)
                    bitMask1 = bitMask1 or 8
                }

                36 -> {
                    dimension19 = dec.decodeNullableSerializableElement(desc, 36, StringSerializer, dimension19)
                    bitMask1 = bitMask1 or 16
                }

                // dimension20 at index 37 is the last element and sets 32, which is 1 shl 5 and
                // the highest bit bitMask1 uses. Any other index apart from -1 falls to the else
                // below and throws UnknownFieldException with that index.
                37 -> {
                    dimension20 = dec.decodeNullableSerializableElement(desc, 37, StringSerializer, dimension20)
                    bitMask1 = bitMask1 or 32
                }

                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure opened by beginStructure. It runs only after -1, so an exception
        // from a branch or from the else skips it and no DTO is returned.
        dec.endStructure(desc)
        // Passes seen0 and seen1 first, then every local by its snake_case parameter name. For an
        // empty object, both masks are 0 and every field is null.
        return ProductEventInfoDto(
            seen0 = bitMask0,
            seen1 = bitMask1,
            item_id = itemId,
            item_name = itemName,
            affiliation = affiliation,
            coupon = coupon,
            discount = discount,
            index = index,
            item_brand = itemBrand,
            item_category = itemCategory,
            item_category2 = itemCategory2,
            item_category3 = itemCategory3,
            item_category4 = itemCategory4,
            item_category5 = itemCategory5,
            item_list_id = itemListId,
            item_list_name = itemListName,
            item_variant = itemVariant,
            location_id = locationId,
            price = price,
            quantity = quantity,
            dimension1 = dimension1,
            dimension2 = dimension2,
            dimension3 = dimension3,
            dimension4 = dimension4,
            dimension5 = dimension5,
            dimension6 = dimension6,
            dimension7 = dimension7,
            dimension8 = dimension8,
            dimension9 = dimension9,
            dimension10 = dimension10,
            dimension11 = dimension11,
            dimension12 = dimension12,
            dimension13 = dimension13,
            dimension14 = dimension14,
            dimension15 = dimension15,
            dimension16 = dimension16,
            dimension17 = dimension17,
            dimension18 = dimension18,
            dimension19 = dimension19,
            dimension20 = dimension20
        )
    }

    /**
     * Writes value as one structure, visiting elements 0 to 37 in descriptor order with the same
     * serializer per index as childSerializers. Element k is written when enc.g(desc) is true or
     * its property is non-null.
     */
    override fun serialize(encoder: Encoder, value: ProductEventInfoDto) {
        val desc = descriptor
        // Opens the structure that endStructure closes at the end; every element write goes
        // through enc.
        val enc = encoder.beginStructure(desc)
        // Null elements are written only when the encoder asks for default values
        with(value) {
            // with(value) puts the DTO's properties in scope, so item_id here is value.item_id.
            // enc.g(desc) is evaluated again for each of the 38 checks.
            if (enc.g(desc) || item_id != null) {
                enc.encodeNullableSerializableElement(desc, 0, StringSerializer, item_id)
            }
            if (enc.g(desc) || item_name != null) {
                enc.encodeNullableSerializableElement(desc, 1, StringSerializer, item_name)
            }
            if (enc.g(desc) || affiliation != null) {
                enc.encodeNullableSerializableElement(desc, 2, StringSerializer, affiliation)
            }
            if (enc.g(desc) || coupon != null) {
                enc.encodeNullableSerializableElement(desc, 3, StringSerializer, coupon)
            }
            // discount goes out through DoubleSerializer at index 4, matching the deserialize
            // branch that reads it.
            if (enc.g(desc) || discount != null) {
                enc.encodeNullableSerializableElement(desc, 4, DoubleSerializer, discount)
            }
            // Only null skips a write, so an index of 0 or an empty string in a text field is
            // still written.
            if (enc.g(desc) || index != null) {
                enc.encodeNullableSerializableElement(desc, 5, IntSerializer, index)
            }
            if (enc.g(desc) || item_brand != null) {
                enc.encodeNullableSerializableElement(desc, 6, StringSerializer, item_brand)
            }
            if (enc.g(desc) || item_category != null) {
                enc.encodeNullableSerializableElement(desc, 7, StringSerializer, item_category)
            }
            if (enc.g(desc) || item_category2 != null) {
                enc.encodeNullableSerializableElement(desc, 8, StringSerializer, item_category2)
            }
            if (enc.g(desc) || item_category3 != null) {
                enc.encodeNullableSerializableElement(desc, 9, StringSerializer, item_category3)
            }
            if (enc.g(desc) || item_category4 != null) {
                enc.encodeNullableSerializableElement(desc, 10, StringSerializer, item_category4)
            }
            if (enc.g(desc) || item_category5 != null) {
                enc.encodeNullableSerializableElement(desc, 11, StringSerializer, item_category5)
            }
            if (enc.g(desc) || item_list_id != null) {
                enc.encodeNullableSerializableElement(desc, 12, StringSerializer, item_list_id)
            }
            if (enc.g(desc) || item_list_name != null) {
                enc.encodeNullableSerializableElement(desc, 13, StringSerializer, item_list_name)
            }
            if (enc.g(desc) || item_variant != null) {
                enc.encodeNullableSerializableElement(desc, 14, StringSerializer, item_variant)
            }
            if (enc.g(desc) || location_id != null) {
                enc.encodeNullableSerializableElement(desc, 15, StringSerializer, location_id)
            }
            // price and quantity keep indices 16 and 17 here; writing with a different index would
            // put the value under another element's name from the descriptor.
            if (enc.g(desc) || price != null) {
                enc.encodeNullableSerializableElement(desc, 16, DoubleSerializer, price)
            }
            if (enc.g(desc) || quantity != null) {
                enc.encodeNullableSerializableElement(desc, 17, LongSerializer, quantity)
            }
            // The dimension writes follow the same N + 17 index rule as decoding, starting with
            // dimension1 at index 18.
            if (enc.g(desc) || dimension1 != null) {
                enc.encodeNullableSerializableElement(desc, 18, StringSerializer, dimension1)
            }
            if (enc.g(desc) || dimension2 != null) {
                enc.encodeNullableSerializableElement(desc, 19, StringSerializer, dimension2)
            }
            if (enc.g(desc) || dimension3 != null) {
                enc.encodeNullableSerializableElement(desc, 20, StringSerializer, dimension3)
            }
            if (enc.g(desc) || dimension4 != null) {
                enc.encodeNullableSerializableElement(desc, 21, StringSerializer, dimension4)
            }
            if (enc.g(desc) || dimension5 != null) {
                enc.encodeNullableSerializableElement(desc, 22, StringSerializer, dimension5)
            }
            if (enc.g(desc) || dimension6 != null) {
                enc.encodeNullableSerializableElement(desc, 23, StringSerializer, dimension6)
            }
            if (enc.g(desc) || dimension7 != null) {
                enc.encodeNullableSerializableElement(desc, 24, StringSerializer, dimension7)
            }
            if (enc.g(desc) || dimension8 != null) {
                enc.encodeNullableSerializableElement(desc, 25, StringSerializer, dimension8)
            }
            if (enc.g(desc) || dimension9 != null) {
                enc.encodeNullableSerializableElement(desc, 26, StringSerializer, dimension9)
            }
            if (enc.g(desc) || dimension10 != null) {
                enc.encodeNullableSerializableElement(desc, 27, StringSerializer, dimension10)
            }
            if (enc.g(desc) || dimension11 != null) {
                enc.encodeNullableSerializableElement(desc, 28, StringSerializer, dimension11)
            }
            if (enc.g(desc) || dimension12 != null) {
                enc.encodeNullableSerializableElement(desc, 29, StringSerializer, dimension12)
            }
            if (enc.g(desc) || dimension13 != null) {
                enc.encodeNullableSerializableElement(desc, 30, StringSerializer, dimension13)
            }
            // dimension14 at index 31 is the last element whose presence bit lives in bitMask0
            // when decoded back.
            if (enc.g(desc) || dimension14 != null) {
                enc.encodeNullableSerializableElement(desc, 31, StringSerializer, dimension14)
            }
            // dimension15 at index 32 and every element after it map to bitMask1 when decoded
            // back.
            if (enc.g(desc) || dimension15 != null) {
                enc.encodeNullableSerializableElement(desc, 32, StringSerializer, dimension15)
            }
            if (enc.g(desc) || dimension16 != null) {
                enc.encodeNullableSerializableElement(desc, 33, StringSerializer, dimension16)
            }
            if (enc.g(desc) || dimension17 != null) {
                enc.encodeNullableSerializableElement(desc, 34, StringSerializer, dimension17)
            }
            if (enc.g(desc) || dimension18 != null) {
                enc.encodeNullableSerializableElement(desc, 35, StringSerializer, dimension18)
            }
            if (enc.g(desc) || dimension19 != null) {
                enc.encodeNullableSerializableElement(desc, 36, StringSerializer, dimension19)
            }
            // dimension20 at index 37 is the final write. A property skipped here decodes back as
            // null, because the decoder's local for it starts null.
            if (enc.g(desc) || dimension20 != null) {
                enc.encodeNullableSerializableElement(desc, 37, StringSerializer, dimension20)
            }
        }
        // Closes the structure after all 38 checks. For a DTO with every field null and
        // enc.g(desc) false, only the empty structure is written.
        enc.endStructure(desc)
    }
}
