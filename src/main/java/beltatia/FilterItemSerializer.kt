/*
 * Converts FilterItem to and from its serialized form as six optional elements, indices 0 to 5, in
 * the order of the constructor parameters. The descriptor is built from childSerializers(), so the
 * element order and types there must match the index cases in deserialize and serialize. Decoding
 * takes elements in whatever order the decoder reports them until DECODE_DONE, and any element
 * that never arrives stays null. Encoding writes an element only when its value is non-null or the
 * encoder asks for default values. The file-level suppression and the opt-in allow this object to
 * implement the internal GeneratedSerializer interface.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object FilterItemSerializer : GeneratedSerializer<FilterItem> {
    // Element descriptors are taken from childSerializers(), index by index
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.user.data.model.beltatia.FilterItem") {
            val children = childSerializers()
            // Every element is marked optional, so input that lacks a key still decodes, and that
            // property becomes null instead of raising a missing-field error.
            element("filterItemStatus", children[0].descriptor, isOptional = true)
            element("id", children[1].descriptor, isOptional = true)
            element("instanceType", children[2].descriptor, isOptional = true)
            element("quantity", children[3].descriptor, isOptional = true)
            element("type", children[4].descriptor, isOptional = true)
            element("value", children[5].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        val string = String.serializer()
        val long = Long.serializer()
        val int = Int.serializer()
        // The array position is the element index: 0 status, 1 id, 2 instance type, 3 quantity, 4
        // type, 5 value. Each slot is wrapped as nullable so that an explicit null in the input is
        // accepted.
        return arrayOf(
            string.nullable,
            long.nullable,
            string.nullable,
            int.nullable,
            string.nullable,
            int.nullable
        )
    }

    override fun deserialize(decoder: Decoder): FilterItem {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        var filterItemStatus: String? = null
        var id: Long? = null
        var instanceType: String? = null
        var quantity: Int? = null
        var type: String? = null
        var value: Int? = null
        // Despite its name, isOptional is only the loop flag and turns false once the decoder
        // reports DECODE_DONE.
        var isOptional = true
        while (isOptional) {
            // Indices follow the order of the input, not the declaration, so keys may arrive in
            // any order. Any index outside 0 to 5 reaches the else branch and throws
            // UnknownFieldException.
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when (index) {
                DECODE_DONE -> isOptional = false
                // The current value is passed as the previous value. If the same key appears
                // twice, the later decode result replaces the earlier one.
                0 -> filterItemStatus = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    String.serializer(),
                    filterItemStatus
                )
                1 -> id = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    Long.serializer(),
                    id
                )
                2 -> instanceType = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    2,
                    String.serializer(),
                    instanceType
                )
                3 -> quantity = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    3,
                    Int.serializer(),
                    quantity
                )
                4 -> type = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    4,
                    String.serializer(),
                    type
                )
                5 -> value = compositeDecoder.decodeNullableSerializableElement(
                    descriptor,
                    5,
                    Int.serializer(),
                    value
                )
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the object is built, so the decoder has consumed the
        // whole element before the FilterItem is returned.
        compositeDecoder.endStructure(descriptor)
        // For example, input that holds only id 5 returns FilterItem(null, 5, null, null, null,
        // null).
        return FilterItem(filterItemStatus, id, instanceType, quantity, type, value)
    }

    override fun serialize(encoder: Encoder, value: FilterItem) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // A null property is written only when shouldEncodeElementDefault says so. With Json and
        // encodeDefaults off, an item holding only quantity 2 encodes as {"quantity":2}.
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.filterItemStatus != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                String.serializer(),
                value.filterItemStatus
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.id != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                Long.serializer(),
                value.id
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                2
            ) || value.instanceType != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                String.serializer(),
                value.instanceType
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                3
            ) || value.quantity != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                Int.serializer(),
                value.quantity
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                String.serializer(),
                value.type
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.value != null) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                Int.serializer(),
                value.value
            )
        }
        // Closes the structure opened by beginStructure. It must come after all six elements have
        // been written.
        compositeEncoder.endStructure(descriptor)
    }
}
