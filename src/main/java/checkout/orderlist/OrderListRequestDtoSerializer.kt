/*
 * Converts OrderListRequestDto to and from a five-key structure for kotlinx.serialization formats.
 * The descriptor fixes the key names at indices 0 to 4, childSerializers lists one nullable
 * serializer per index in the same order, and deserialize and serialize branch on those same
 * indices. Adding or reordering a key therefore means changing all four places together. Decoding
 * collects values into locals and builds the DTO at the end, and encoding skips null fields unless
 * the format asks for defaults.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderlist

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object OrderListRequestDtoSerializer : GeneratedSerializer<OrderListRequestDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderlist.OrderListRequestDto", this, 5).apply {
            // Every key is optional, so a key missing from the input leaves the matching
            // constructor argument null instead of failing.
            addElement("searchFilter", true)
            addElement("orderListType", true)
            addElement("timeFilter", true)
            addElement("pageSize", true)
            addElement("pageIndex", true)
        }

    /**
     * The position in this array is the element index, and a format that inspects child
     * serializers pairs them with the descriptor by position.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        IntSerializer.nullable,
        StringSerializer.nullable,
        IntSerializer.nullable,
        IntSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): OrderListRequestDto {
        val structDecoder = decoder.beginStructure(descriptor)
        var tmpSetSearchFilter: String? = null
        var tmpSetOrderListType: Int? = null
        var tmpSetTimeFilter: String? = null
        var tmpSetPageSize: Int? = null
        var tmpSetPageIndex: Int? = null

        loop@ while (true) {
            // decodeElementIndex returns indices in input order, which need not run from 0 to 4,
            // and returns -1 once the structure is exhausted; any other value ends decoding with
            // UnknownFieldException.
            when (val fieldIndex = structDecoder.decodeElementIndex(descriptor)) {
                0 -> {
                    tmpSetSearchFilter = structDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer, tmpSetSearchFilter)
                }
                1 -> {
                    tmpSetOrderListType = structDecoder.decodeNullableSerializableElement(descriptor, 1, IntSerializer, tmpSetOrderListType)
                }
                2 -> {
                    tmpSetTimeFilter = structDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer, tmpSetTimeFilter)
                }
                3 -> {
                    tmpSetPageSize = structDecoder.decodeNullableSerializableElement(descriptor, 3, IntSerializer, tmpSetPageSize)
                }
                4 -> {
                    tmpSetPageIndex = structDecoder.decodeNullableSerializableElement(descriptor, 4, IntSerializer, tmpSetPageIndex)
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(fieldIndex)
            }
        }

        // endStructure runs before the object is built so the decoder consumes the end of the
        // structure; fields never seen stay null.
        structDecoder.endStructure(descriptor)
        return OrderListRequestDto(
            searchFilter = tmpSetSearchFilter,
            orderListType = tmpSetOrderListType,
            timeFilter = tmpSetTimeFilter,
            pageSize = tmpSetPageSize,
            pageIndex = tmpSetPageIndex
        )
    }

    override fun serialize(encoder: Encoder, value: OrderListRequestDto) {
        val structEncoder = encoder.beginStructure(descriptor)
        // Each field is written only if the format wants defaults or the value is non-null.
        // Example: with default settings, OrderListRequestDto(pageSize = 20, pageIndex = 0) writes
        // just pageSize and pageIndex, because 0 is non-null and only null is the default.
        if (structEncoder.shouldEncodeElementDefault(descriptor, 0)
                || value.searchFilter != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.searchFilter)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 1)
                || value.orderListType != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 1, IntSerializer,value.orderListType)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 2)
                || value.timeFilter != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer,value.timeFilter)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 3)
                || value.pageSize != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 3, IntSerializer,value.pageSize)
        }
        if (structEncoder.shouldEncodeElementDefault(descriptor, 4)
                || value.pageIndex != null) {
            structEncoder.encodeNullableSerializableElement(descriptor, 4, IntSerializer,value.pageIndex)
        }
        structEncoder.endStructure(descriptor)
    }
}
