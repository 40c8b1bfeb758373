/*
 * Reads and writes OrderContractsDetailDto with two optional elements: headerTitle, a nullable
 * string, and items, a nullable list. The serializer for items comes from index 1 of the DTO's
 * serializers array. Indices 0 and 1 follow the addElement order. They must match the
 * childSerializers array, the when branches in deserialize and the index arguments in serialize.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderContractsDetailSerializer : GeneratedSerializer<OrderContractsDetailDto> {

    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderContractsDetailDto",
        OrderContractsDetailSerializer, 2).also {
        it.addElement("headerTitle", true)
        it.addElement("items", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Only entry 1 of the serializers array is read here; !! throws NullPointerException if
        // that entry is null, and value yields the list serializer.
        val thisSerial = OrderContractsDetailDto.serializers
        return arrayOf(String.serializer().nullable,
            thisSerial[1]!!.value.nullable)
    }

    override fun deserialize(decoder: Decoder): OrderContractsDetailDto {
        val desc = descriptor
        val thisSerial = OrderContractsDetailDto.serializers
        var tmpHeaderTitle: String?
        var tmpItems: List<OrderContractsDetailItemDto>?
        // one bit per element read from the input
        var bitMask0 = 0

        // Both locals start null inside the structure, so a key missing from input leaves that
        // constructor argument null.
        decoder.beginStructure(desc).run {
            tmpHeaderTitle = null
            tmpItems = null
            // Reads keys in input order until decodeElementIndex returns -1, the end-of-structure
            // marker; any other unexpected index throws UnknownFieldException.
            loop@ while(true) {
                val i: Int = decodeElementIndex(desc)
                when (i) {
                    -1 -> break@loop
                    0 -> {
                        tmpHeaderTitle = decodeNullableSerializableElement(desc, 0, String.serializer(), tmpHeaderTitle)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        tmpItems = decodeNullableSerializableElement(desc, 1, thisSerial[1]!!.value, tmpItems)
                        bitMask0 = bitMask0 or 0b10
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            // endStructure must follow the loop so the decoder consumes the end of the structure.
            endStructure(desc)
        }

        return OrderContractsDetailDto(
            headerTitle = tmpHeaderTitle,
            items = tmpItems
        )
    }

    override fun serialize(encoder: Encoder, value: OrderContractsDetailDto) {
        val desc = descriptor
        val thisSerial = OrderContractsDetailDto.serializers
        val items = value.items
        val headerTitle = value.headerTitle
        encoder.beginStructure(desc).run {
            if (shouldEncodeElementDefault(desc, 0) || headerTitle != null) {
                encodeNullableSerializableElement(desc, 0, String.serializer(), headerTitle)
            }
            // As with headerTitle, a null items is left out unless the encoder requests default
            // values.
            if (shouldEncodeElementDefault(desc, 1) || items != null) {
                encodeNullableSerializableElement(desc, 1, thisSerial[1]!!.value, items)
            }
            endStructure(desc)
        }
    }
}
