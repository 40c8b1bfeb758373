/*
 * Converts RefundMethodDto to and from any kotlinx.serialization format, implementing
 * GeneratedSerializer with three optional elements: methodName, amountStr and amount. The
 * descriptor, childSerializers, the decoding branches and the encoding calls all address these
 * elements by index 0 to 2, so their orders must stay aligned. Decoding fills nullable locals and
 * builds the DTO positionally; encoding omits null values unless the format asks for defaults.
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
object RefundMethodDtoSerializer : GeneratedSerializer<RefundMethodDto> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable,
        )
    }

    // All elements are optional and default to null
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.example.feature.checkout.data.model.orderdetail.RefundMethodDto") {
            // Each element borrows its descriptor from the matching childSerializers entry, and
            // isOptional lets input leave out any of the three keys.
            val children = childSerializers()
            element("methodName", children[0].descriptor, isOptional = true)
            element("amountStr", children[1].descriptor, isOptional = true)
            element("amount", children[2].descriptor, isOptional = true)
        }

    /**
     * Loops over decodeElementIndex until DECODE_DONE, so keys may arrive in any order; a missing
     * key keeps its null start value, and an index other than 0 to 2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): RefundMethodDto {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var local0: String? = null
        var local1: String? = null
        var local2: Double? = null
        var isDone = false
        while (!isDone) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> {
                    isDone = true
                }
                0 -> {
                    local0 = input.decodeNullableSerializableElement(serialDesc, 0, String.serializer(), local0)
                }
                1 -> {
                    local1 = input.decodeNullableSerializableElement(serialDesc, 1, String.serializer(), local1)
                }
                2 -> {
                    local2 = input.decodeNullableSerializableElement(serialDesc, 2, Double.serializer(), local2)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // The structure is closed before the constructor runs, and the values are passed
        // positionally in element order 0, 1, 2, so the result depends on the constructor's
        // parameter order matching methodName, amountStr, amount.
        input.endStructure(serialDesc)
        return RefundMethodDto(local0, local1, local2)
    }

    /**
     * Locals are read in reverse but written in element order; with methodName "Card", amount
     * 20.0, amountStr null and defaults off, the output holds only methodName and amount.
     */
    override fun serialize(encoder: Encoder, target: RefundMethodDto) {
        val localVar0 = target.amount
        val localVar1 = target.amountStr
        val localVar2 = target.methodName
        val serialDesc = descriptor
        // Get the output from encoder (framework structure such as Json Output)
        val output = encoder.beginStructure(serialDesc)
        if (output.shouldEncodeElementDefault(serialDesc, 0) ||
            localVar2 != null
        ) {
            output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), localVar2)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || localVar1 != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), localVar1)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || localVar0 != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, Double.serializer(), localVar0)
        }
        output.endStructure(serialDesc)
    }
}
