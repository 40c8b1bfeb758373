/*
 * Converts Menu2 to and from serialized form through a descriptor named Menu with two optional
 * elements. Brands holds a single Category2 handled by CategorySerializer. Categories holds a list
 * of nullable Category2 handled by the serializer at slot 1 of Menu2.fieldSerializers. Both
 * methods and childSerializers use these same two indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MenuSerializer : GeneratedSerializer<Menu2> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.Menu") {
      // Brands is one object rather than a list, so it takes CategorySerializer's own descriptor.
      // Categories takes the descriptor of the list serializer from Menu2.fieldSerializers.
      element("brands", CategorySerializer.descriptor, isOptional = true)
      element("categories", Menu2.fieldSerializers[1].value.descriptor, isOptional = true)
    }

    public override fun serialize(encoder: Encoder, value: Menu2) {
        encoder.encodeStructure(descriptor) {
          // Either element is skipped when null unless the format encodes defaults. For example, a
          // Menu2 with only categories set writes just index 1.
          if (shouldEncodeElementDefault(descriptor, 0) || value.brands != null) encodeNullableSerializableElement(descriptor, 0, CategorySerializer, value.brands)
          if (shouldEncodeElementDefault(descriptor, 1) || value.categories != null) encodeNullableSerializableElement(descriptor, 1, Menu2.fieldSerializers[1].value, value.categories)
        }
    }

    /**
     * Absent keys leave brands or categories null, and a repeated key keeps the later value. Any
     * index other than 0, 1 or DECODE_DONE throws a SerializationException.
     */
    public override fun deserialize(decoder: Decoder): Menu2 = decoder.decodeStructure(descriptor) {
        var brands: Category2? = null
        var categories: List<Category2?>? = null
        while(true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> brands = decodeNullableSerializableElement(descriptor, 0,
                    CategorySerializer, brands)
            1 -> categories = decodeNullableSerializableElement(descriptor, 1,
                    Menu2.fieldSerializers[1].value, categories)
            CompositeDecoder.DECODE_DONE -> break
            else -> throw SerializationException("An unknown field for index $index")
          }
        }
        // Both decoded values go to the constructor unchanged, so a menu with neither key becomes
        // a Menu2 with both properties null.
        Menu2(
            brands = brands,
            categories = categories,
        )
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        CategorySerializer.nullable,
        Menu2.fieldSerializers[1].value.nullable
    )
}
