/*
 * Converts OrderPaymentMethodDto to and from any kotlinx.serialization format by implementing
 * GeneratedSerializer by hand. The descriptor lists six optional elements whose indices match
 * childSerializers, and deserialize and serialize address elements by those same indices, so all
 * four must stay in the same order. Decoding gathers values into nullable locals and builds the
 * DTO positionally, while encoding writes non-null values and writes nulls only when the format
 * asks for defaults. Two properties carry serial names unlike their own: title is written as
 * paymentMethodTitle and iconUrl as paymentMethodIconUrl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.orderdetail

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object OrderPaymentMethodDtoSerializer : GeneratedSerializer<OrderPaymentMethodDto> {
    /**
     * Returns one nullable serializer per element in descriptor index order; entry 4 reads the
     * lazy value of OrderPaymentMethodDto.lazySerializers slot 4, and the !! throws if that slot
     * is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
            String.serializer().nullable,
            OrderPaymentMethodDto.lazySerializers[4]!!.value.nullable,
            Boolean.serializer().nullable,
        )
    }

    // All elements are optional and default to null
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.feature.checkout.data.model.orderdetail.OrderPaymentMethodDto") {
            // Element descriptors are taken from childSerializers, so changing a child serializer
            // changes the descriptor too; isOptional lets a decoder accept input where that key is
            // absent.
            val children = childSerializers()
            element("paymentMethodTitle", children[0].descriptor, isOptional = true)
            element("paymentMethodIconUrl", children[1].descriptor, isOptional = true)
            element("amount", children[2].descriptor, isOptional = true)
            element("amountStr", children[3].descriptor, isOptional = true)
            element("creditCardInfos", children[4].descriptor, isOptional = true)
            element("isCreditCardMethod", children[5].descriptor, isOptional = true)
        }

    /**
     * Reads elements in whatever order the input supplies them until DECODE_DONE; an element never
     * seen keeps its null start value, so an empty object yields a DTO with all six properties
     * null.
     */
    override fun deserialize(decoder: Decoder): OrderPaymentMethodDto {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        val typeSwitcher = OrderPaymentMethodDto.lazySerializers
        var local0: String? = null
        var local1: String? = null
        var local2: Double? = null
        var local3: String? = null
        var local4: List<CreditCardInfoDto>? = null
        var local5: Boolean? = null
        var isDone = false
        while (!isDone) {
            // Any index outside 0 to 5 throws UnknownFieldException, ending decoding without
            // building a DTO.
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    isDone = true
                }
                0 -> {
                    // Each branch hands the current local to the decoder as the previous value for
                    // that element.
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, Double.serializer(), local2)
                }
                3 -> {
                    local3 = input.decodeNullableSerializableElement(serialDesc, 3, String.serializer(), local3)
                }
                4 -> {
                    local4 = input.decodeNullableSerializableElement(
                        serialDesc, 4, typeSwitcher[4]!!.value,
                        local4,
                    )
                }
                5 -> {
                    local5 = input.decodeNullableSerializableElement(serialDesc, 5, Boolean.serializer(), local5)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure must follow the loop to close what beginStructure opened; the six values
        // are then passed to the constructor positionally, local0 from paymentMethodTitle first,
        // so their order must match its parameter order.
        input.endStructure(serialDesc)
        return OrderPaymentMethodDto(local0, local1, local2, local3, local4, local5)
    }

    /**
     * Properties are read into locals in reverse and then written in element order 0 to 5, which
     * fixes the key order of the output; localVar5 holds title and localVar0 holds
     * isCreditCardMethod.
     */
    override fun serialize(encoder: Encoder, target: OrderPaymentMethodDto) {
        val localVar0 = target.isCreditCardMethod
        val localVar1 = target.creditCardInfos
        val localVar2 = target.amountStr
        val localVar3 = target.amount
        val localVar4 = target.iconUrl
        val localVar5 = target.title
        val serialDesc = descriptor
        val typeSwitcher = OrderPaymentMethodDto.lazySerializers
        // Get the output from encoder (framework structure such as Json Output)
        val output = encoder.beginStructure(serialDesc)
        // An element is written when it is non-null or the format asks for defaults; for example,
        // with title "Visa", amount 12.5, all else null and defaults off, only paymentMethodTitle
        // and amount appear in the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) ||
            localVar5 != null
        ) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), localVar5)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || localVar4 != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), localVar4)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || localVar3 != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, Double.serializer(), localVar3)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || localVar2 != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), localVar2)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || localVar1 != null) {
            // Element 4 uses the same lazySerializers entry as decoding, so both directions share
            // one list serializer for the credit card infos.
            output.encodeNullableSerializableElement(serialDesc, 4, typeSwitcher[4]!!.value, localVar1)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || localVar0 != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, Boolean.serializer(), localVar0)
        }
        output.endStructure(serialDesc)
    }
}
