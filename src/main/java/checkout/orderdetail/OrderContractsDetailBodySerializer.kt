/*
 * Converts OrderContractsDetailBodyDto to and from a serial format by hand, using the
 * kotlinx.serialization encoder and decoder API. The DTO has a single optional element, contracts,
 * and its content is handed to OrderContractsDetailSerializer. The descriptor fixes the element's
 * name and index 0, and childSerializers lists the nested serializer at that same index.
 * deserialize and serialize then refer to the element by that index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object OrderContractsDetailBodySerializer : GeneratedSerializer<OrderContractsDetailBodyDto> {

    /**
     * Passing the object itself lets the descriptor take element descriptors from
     * childSerializers; the count 1 must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.OrderContractsDetailBodyDto",
        OrderContractsDetailBodySerializer, 1).also {
        // true marks the element optional, so input without it still decodes.
        it.addElement("contracts", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(OrderContractsDetailSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): OrderContractsDetailBodyDto {
        val desc = descriptor
        var tmpContracts: OrderContractsDetailDto?
        // one bit per element read from the input
        var bitMask0 = 0

        decoder.beginStructure(desc).run {
            tmpContracts = null
            loop@ while(true) {
                val i: Int = decodeElementIndex(desc)
                when (i) {
                    -1 -> break@loop
                    0 -> {
                        tmpContracts = decodeNullableSerializableElement(desc, 0, OrderContractsDetailSerializer, tmpContracts)
                        bitMask0 = bitMask0 or 0b1
                    }
                    else -> throw UnknownFieldException(i)
                }
            }
            endStructure(desc)
        }

        return OrderContractsDetailBodyDto(
            contracts = tmpContracts
        )
    }

    override fun serialize(encoder: Encoder, value: OrderContractsDetailBodyDto) {
        val desc = descriptor
        val contracts = value.contracts
        encoder.beginStructure(desc).run {
            // A null contracts is written only when the encoder asks for default values, for
            // example Json with encodeDefaults on; otherwise the key is left out.
            if (shouldEncodeElementDefault(desc, 0) || contracts != null) {
                encodeNullableSerializableElement(desc, 0, OrderContractsDetailSerializer, contracts)
            }
            endStructure(desc)
        }
    }
}
