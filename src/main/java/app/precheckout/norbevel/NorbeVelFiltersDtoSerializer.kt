/*
 * Converts NorbeVelFiltersDto to and from kotlinx.serialization formats, field by field, through
 * element indices 0 to 7. deserialize loops over decodeElementIndex and stores each decoded value
 * in a local. It also ORs one bit per seen element into a mask, which the mask constructor uses to
 * choose which fields to keep. serialize writes each non-null field, and writes a null one only
 * when the encoder asks for defaults. Element 7, items, uses the lazily built list serializer from
 * NorbeVelFiltersDto.serializers; that serializer wraps this same object, so nested filters
 * recurse through it at every depth.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.norbevel

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Reads and writes NorbeVelFiltersDto as an object of eight optional, nullable elements.
 * The element index of each field is fixed by the descriptor order below, and every when branch,
 * mask bit and childSerializers slot relies on it.
 */
internal object NorbeVelFiltersDtoSerializer :
    GeneratedSerializer<NorbeVelFiltersDto> {
    /**
     * Built once, when the object initializes. Passing this gives the descriptor access to
     * childSerializers for the element descriptors.
     */
    override val descriptor: SerialDescriptor = run {
        // The element count, 8, must equal the number of addElement calls below.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.norbeVel.NorbeVelFiltersDto",
            this, 8
        )
        // The true flag marks each element optional, so a payload that lacks any of these keys
        // decodes without a missing-field error, and that field ends up null.
        serialDescriptor.addElement("title", true)
        serialDescriptor.addElement("isLastFilter", true)
        serialDescriptor.addElement("id", true)
        serialDescriptor.addElement("isSelected", true)
        serialDescriptor.addElement("isActive", true)
        serialDescriptor.addElement("isOpen", true)
        serialDescriptor.addElement("filterType", true)
        serialDescriptor.addElement("items", true)
        serialDescriptor
    }

    /**
     * Slot order follows the element indices. Every entry is nullable because each field accepts
     * an explicit null in the payload.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // Only slot 7 is read. The !! below holds because the companion fills that slot, while
        // slots 0 to 6 are null.
        val serializerArr = NorbeVelFiltersDto.serializers
        return arrayOf(
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            BooleanSerializer.nullable,
            IntSerializer.nullable,
            (serializerArr[7]!!.value as KSerializer<List<NorbeVelFiltersDto>>).nullable
        )
    }

    /**
     * Elements may arrive in any order, and the loop runs until the decoder reports DECODE_DONE.
     */
    override fun deserialize(decoder: Decoder): NorbeVelFiltersDto {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        val serializerArr = NorbeVelFiltersDto.serializers
        var decoding = true
        // Presence mask: bit n is set once element n has been decoded, whatever its value.
        var i = 0
        var title: String? = null
        var isLastFilter: Boolean? = null
        var id: String? = null
        var isSelected: Boolean? = null
        var isActive: Boolean? = null
        var isOpen: Boolean? = null
        var filterType: Int? = null
        var items: List<NorbeVelFiltersDto>? = null
        while (decoding) {
            // Any index the descriptor does not define, other than DECODE_DONE, reaches the else
            // branch below and throws UnknownFieldException.
            when (val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    decoding = false
                }
                0 -> {
                    // The current local is passed as the previous value; this only matters if a
                    // format reports the same index twice.
                    title = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        StringSerializer,
                        title
                    )
                    // The bit is set even when the decoded value is null. So {"title":null} gives
                    // i = 1 and a null title, the same object as leaving title out.
                    i = i or 1
                }
                1 -> {
                    isLastFilter = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        BooleanSerializer,
                        isLastFilter
                    )
                    i = i or 2
                }
                2 -> {
                    id = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        2,
                        StringSerializer,
                        id
                    )
                    i = i or 4
                }
                3 -> {
                    isSelected = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        3,
                        BooleanSerializer,
                        isSelected
                    )
                    i = i or 8
                }
                4 -> {
                    isActive = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        4,
                        BooleanSerializer,
                        isActive
                    )
                    i = i or 0x10
                }
                5 -> {
                    isOpen = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        5,
                        BooleanSerializer,
                        isOpen
                    )
                    i = i or 0x20
                }
                6 -> {
                    filterType = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        6,
                        IntSerializer,
                        filterType
                    )
                    i = i or 0x40
                }
                7 -> {
                    // Decodes the list through the lazily built ListSerializer, and each element
                    // runs this deserialize again. An empty array stays an empty list rather than
                    // null.
                    items = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        7,
                        serializerArr[7]!!.value as DeserializationStrategy<List<NorbeVelFiltersDto>?>,
                        items
                    )
                    // Worked example: a payload with only title and items gives i = 1 or 0x80 =
                    // 0x81, and the constructor nulls the six other fields.
                    i = i or 0x80
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // endStructure must follow the loop and come before construction, so the decoder finishes
        // this object before the caller reads further.
        beginStructure.endStructure(serialDesc)
        // The mask comes first, and the remaining arguments follow the mask constructor's
        // parameter order, which here matches the element order.
        return NorbeVelFiltersDto(
            i,
            title,
            isLastFilter,
            id,
            isSelected,
            isActive,
            isOpen,
            filterType,
            items
        )
    }

    /**
     * Writes the elements in index order 0 to 7 inside one structure. Each element uses the same
     * test: it is written if the field is non-null or if the encoder wants defaults for that
     * index.
     */
    override fun serialize(
        encoder: Encoder,
        value: NorbeVelFiltersDto
    ) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // Read only for element 7, the items list.
        val serializerArr = NorbeVelFiltersDto.serializers
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                0
            ) || value.title != null
        ) {
            // This runs with a null title only when shouldEncodeElementDefault returned true; in
            // that case an explicit null is written.
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                StringSerializer,
                value.title
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || (value.isLastFilter != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                BooleanSerializer,
                value.isLastFilter
            )
        }
        if ((beginStructure.shouldEncodeElementDefault(
                serialDesc,
                2
            ) || (value.id != null))
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                2,
                StringSerializer,
                value.id
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                3
            ) || (value.isSelected != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                3,
                BooleanSerializer,
                value.isSelected
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                4
            ) || (value.isActive != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                4,
                BooleanSerializer,
                value.isActive
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                5
            ) || (value.isOpen != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                5,
                BooleanSerializer,
                value.isOpen
            )
        }
        if ((beginStructure.shouldEncodeElementDefault(
                serialDesc,
                6
            ) || (value.filterType != null))
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                6,
                IntSerializer,
                value.filterType
            )
        }
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                7
            ) || (value.items != null)
        ) {
            // Each nested filter is written by this same serialize. A non-null empty list passes
            // the check and is written as an empty list.
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                7,
                serializerArr[7]!!.value as SerializationStrategy<List<NorbeVelFiltersDto>>,
                value.items
            )
        }
        // Closes the structure after the last element; it must come after all the element writes.
        beginStructure.endStructure(serialDesc)
    }
}
