// The plugin-style descriptor and primitive serializers are internal to kotlinx.serialization.
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Serializer for FilterDto covering ten nullable elements; index i means the same field in the
 * descriptor, childSerializers, deserialize and serialize, so a field that is added or reordered
 * must be changed in all four places.
 */
object FilterDtoSerializer : GeneratedSerializer<FilterDto> {
    /**
     * Ten optional elements are registered, so any key may be absent from the input without an
     * error; the count 10 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.FilterDto", this, 10).apply {
            addElement("displayOrder", true)
            addElement("filterType", true)
            addElement("title", true)
            addElement("justSelected", true)
            addElement("filterId", true)
            addElement("instanceType", true)
            addElement("filterItems", true)
            addElement("removeFromRequest", true)
            addElement("childInstanceType", true)
            addElement("quantity", true)
        }

    /**
     * Returns one serializer per element in descriptor order, each made nullable; the descriptor
     * reads its element descriptions from these entries by position, so swapping two entries would
     * describe one field with the other's type.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        // filterItems has no primitive serializer here, so its serializer comes from entry 6 of
        // FilterDto.typeSerializers; that entry's position must stay equal to the filterItems
        // element index.
        val fieldSerializers = FilterDto.typeSerializers
        val displayOrderSerializer = IntSerializer.nullable
        val filterTypeSerializer = StringSerializer.nullable
        val titleSerializer = StringSerializer.nullable
        val justSelectedSerializer = BooleanSerializer.nullable
        val filterIdSerializer = StringSerializer.nullable
        val instanceTypeSerializer = StringSerializer.nullable
        val filterItemsSerializer = fieldSerializers[6].value.nullable
        val removeFromRequestSerializer = BooleanSerializer.nullable
        val childInstanceTypeSerializer = StringSerializer.nullable
        val quantitySerializer = IntSerializer.nullable
        return arrayOf(displayOrderSerializer, filterTypeSerializer, titleSerializer, justSelectedSerializer, filterIdSerializer, instanceTypeSerializer, filterItemsSerializer, removeFromRequestSerializer, childInstanceTypeSerializer, quantitySerializer)
    }

    override fun deserialize(decoder: Decoder): FilterDto {
        // Bit i is set when element i has been read; for example, an input holding only title and
        // quantity gives 4 or 512 = 516. The mask goes to FilterDto's constructor as its first
        // argument.
        var presentFields = 0
        var displayOrder = null as Int?
        var filterType = null as String?
        var title = null as String?
        var justSelected = null as Boolean?
        var filterId = null as String?
        var instanceType = null as String?
        var filterItems = null as List<Any?>?
        var removeFromRequest = null as Boolean?
        var childInstanceType = null as String?
        var quantity = null as Int?
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // The same serializer list as in childSerializers, fetched once before the loop and used
        // only for filterItems at index 6.
        val fieldSerializers = FilterDto.typeSerializers
        // Elements come in input order, not index order; decodeElementIndex returns -1 when none
        // are left, which ends the loop, and any index outside 0 to 9 throws
        // UnknownFieldException.
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            when {
                -1 == index -> break
                // Primitive serializers are passed without nullable because
                // decodeNullableSerializableElement reads a null token itself; the current value
                // is passed as previousValue, and a repeated key replaces it.
                0 == index -> {
                    displayOrder = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        IntSerializer,
                        displayOrder
                    )
                    presentFields = presentFields or 1
                }
                1 == index -> {
                    filterType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        filterType
                    )
                    presentFields = presentFields or 2
                }
                2 == index -> {
                    title = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        StringSerializer,
                        title
                    )
                    presentFields = presentFields or 4
                }
                3 == index -> {
                    justSelected = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        BooleanSerializer,
                        justSelected
                    )
                    presentFields = presentFields or 8
                }
                4 == index -> {
                    filterId = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        StringSerializer,
                        filterId
                    )
                    presentFields = presentFields or 16
                }
                5 == index -> {
                    instanceType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        StringSerializer,
                        instanceType
                    )
                    presentFields = presentFields or 32
                }
                // filterItems is read with the list serializer from typeSerializers and stored as
                // List<Any?>, so the element type is fixed by that serializer.
                6 == index -> {
                    filterItems = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        6,
                        fieldSerializers[6].value,
                        filterItems
                    )
                    // Bit 64 marks filterItems even when its value decodes to null, since the bit
                    // records that the key was present, not that it held a value.
                    presentFields = presentFields or 64
                }
                7 == index -> {
                    removeFromRequest = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        7,
                        BooleanSerializer,
                        removeFromRequest
                    )
                    presentFields = presentFields or 128
                }
                8 == index -> {
                    childInstanceType = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        8,
                        StringSerializer,
                        childInstanceType
                    )
                    presentFields = presentFields or 256
                }
                9 == index -> {
                    quantity = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        9,
                        IntSerializer,
                        quantity
                    )
                    // Bit 512 is 2 to the power 9, the last index; with all ten elements present
                    // the mask is 1023.
                    presentFields = presentFields or 512
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the last element so the decoder can finish the object before
        // FilterDto is built.
        compositeDecoder.endStructure(descriptor)
        // presentFields comes first, then the ten values in descriptor order; the arguments are
        // positional, so they must match the parameter order of that FilterDto constructor.
        return FilterDto(presentFields, displayOrder, filterType, title, justSelected, filterId, instanceType, filterItems, removeFromRequest, childInstanceType, quantity)
    }

    /**
     * A non-null field is always encoded, while a null one is written only when
     * shouldEncodeElementDefault returns true for its index, which for Json depends on
     * encodeDefaults.
     */
    override fun serialize(encoder: Encoder, value: FilterDto) {
        // All ten properties are read into locals once before the structure opens; the read order
        // has no effect on output order, which follows the index order of the calls below.
        val quantity = value.quantity
        val childInstanceType = value.childInstanceType
        val removeFromRequest = value.removeFromRequest
        val filterItems = value.filterItems
        val instanceType = value.instanceType
        val filterId = value.filterId
        val justSelected = value.justSelected
        val title = value.title
        val filterType = value.filterType
        val displayOrder = value.displayOrder
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        val fieldSerializers = FilterDto.typeSerializers
        // Example: with default Json settings, displayOrder = null gives false or false, so no
        // displayOrder key is written, while displayOrder = 3 is written as 3.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || null != displayOrder) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                IntSerializer,
                displayOrder
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || null != filterType) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                StringSerializer,
                filterType
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || null != title) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                StringSerializer,
                title
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || null != justSelected) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                3,
                BooleanSerializer,
                justSelected
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || null != filterId) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                4,
                StringSerializer,
                filterId
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || null != instanceType) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                5,
                StringSerializer,
                instanceType
            )
        }
        // Uses the same typeSerializers entry as decoding, so filterItems is written and read back
        // with one serializer.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || null != filterItems) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                6,
                fieldSerializers[6].value,
                filterItems
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || null != removeFromRequest) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                7,
                BooleanSerializer,
                removeFromRequest
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || null != childInstanceType) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                8,
                StringSerializer,
                childInstanceType
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || null != quantity) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                9,
                IntSerializer,
                quantity
            )
        }
        // Closes the object; it must run after the last element so the encoder can finish the
        // output, such as the closing brace in Json.
        compositeEncoder.endStructure(descriptor)
    }
}
