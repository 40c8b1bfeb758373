/*
 * Converts Filter to and from a structure of eight optional elements, indices 0 to 7 in
 * constructor order. The descriptor, the write branches in serialize, the when cases in
 * deserialize and the childSerializers array all rely on the same indices, so a field change has
 * to touch all four. Numbers, strings and booleans use built-in serializers; the filterItems list
 * at index 2 uses the lazy serializer stored in Filter.serializers, read through a cast to
 * KSerializer<List<FilterItem>>.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

import kotlinx.serialization.ExperimentalSerializationApi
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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FilterSerializer : GeneratedSerializer<Filter> {
    /**
     * The count 8 must match the eight addElement calls; each element is optional, so input
     * missing any key still decodes, with null in that field.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.beltatia.Filter", this, 8
    ).apply {
        addElement("displayOrder", true)
        addElement("filterId", true)
        addElement("filterItems", true)
        addElement("filterType", true)
        addElement("id", true)
        addElement("instanceType", true)
        addElement("justSelected", true)
        addElement("title", true)
    }

    override fun serialize(encoder: Encoder, value: Filter) {
        descriptor.let { serialDesc ->
            val output = encoder.beginStructure(serialDesc)
            // Read once so slot 2 can be fetched below; the !! on it relies on Filter.serializers
            // keeping a non-null entry at that index.
            val serialDescs = Filter.serializers
            // Each element is written only when non-null or when the format asks for defaults;
            // e.g. Filter(title = "A") with defaults off writes just title at index 7.
            if (output.shouldEncodeElementDefault(
                    serialDesc, 0
                ) || value.displayOrder != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 0, Int.serializer(), value.displayOrder
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 1
                ) || value.filterId != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 1, String.serializer(), value.filterId
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 2
                ) || value.filterItems != null
            ) {
                // Reading .value builds the list serializer on first use; the unchecked cast holds
                // only as long as slot 2 stays a ListSerializer of FilterItem.
                output.encodeNullableSerializableElement(
                    serialDesc, 2, serialDescs[2]!!.value as KSerializer<List<FilterItem>>, value.filterItems
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 3
                ) || value.filterType != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 3, String.serializer(), value.filterType
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 4
                ) || value.id != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 4, Long.serializer(), value.id
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 5
                ) || value.instanceType != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 5, String.serializer(), value.instanceType
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 6
                ) || value.justSelected != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 6, Boolean.serializer(), value.justSelected
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 7
                ) || value.title != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), value.title)
            }
            output.endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): Filter {
        descriptor.let { serialDesc ->
            val composite = decoder.beginStructure(serialDesc)
            val serialDescs = Filter.serializers
            // Each local starts null and is overwritten only when its index is read, so absent
            // keys end up as the constructor's null defaults.
            var res0: Int? = null
            var res1: String? = null
            var res2: List<FilterItem>? = null
            var res3: String? = null
            var res4: Long? = null
            var res5: String? = null
            var res6: Boolean? = null
            var res7: String? = null
            var isDone = false
            // Indices come in whatever order the input has until DECODE_DONE; any index above 7
            // throws UnknownFieldException.
            while (!isDone) {
                when (val index = composite.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    // The current value is passed as previousValue, so a repeated key is decoded
                    // again with the earlier result handed to the element serializer.
                    0 -> {
                        res0 = composite.decodeNullableSerializableElement(
                            serialDesc, 0, Int.serializer(), res0
                        )
                    }

                    1 -> {
                        res1 = composite.decodeNullableSerializableElement(
                            serialDesc, 1, String.serializer(), res1
                        )
                    }

                    2 -> {
                        res2 = composite.decodeNullableSerializableElement(
                            serialDesc, 2, serialDescs[2]!!.value as KSerializer<List<FilterItem>>, res2
                        )
                    }

                    3 -> {
                        res3 = composite.decodeNullableSerializableElement(
                            serialDesc, 3, String.serializer(), res3
                        )
                    }

                    4 -> {
                        res4 = composite.decodeNullableSerializableElement(
                            serialDesc, 4, Long.serializer(), res4
                        )
                    }

                    5 -> {
                        res5 = composite.decodeNullableSerializableElement(
                            serialDesc, 5, String.serializer(), res5
                        )
                    }

                    6 -> {
                        res6 = composite.decodeNullableSerializableElement(
                            serialDesc, 6, Boolean.serializer(), res6
                        )
                    }

                    7 -> {
                        res7 = composite.decodeNullableSerializableElement(
                            serialDesc, 7, String.serializer(), res7
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            // Called only after DECODE_DONE, closing the structure opened by beginStructure above.
            composite.endStructure(serialDesc)
            // Arguments go in constructor order, which is the element index order 0 to 7.
            return Filter(res0, res1, res2, res3, res4, res5, res6, res7)
        }
    }

    /**
     * Returns nullable serializers in index order; the descriptor built with this serializer takes
     * its element descriptors from this array, so position 2 must stay the filterItems list
     * serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serialDescs = Filter.serializers
        return arrayOf(
            Int.serializer().nullable,
            String.serializer().nullable,
            (serialDescs[2]!!.value as KSerializer<List<FilterItem>>).nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            String.serializer().nullable
        )
    }
}
