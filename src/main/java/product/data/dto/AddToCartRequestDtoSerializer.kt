/*
 * Hand-written serializer for the cart-add request, with visibility checks suppressed so it can
 * use kotlinx.serialization internals. The descriptor lists four required elements in constructor
 * order. deserialize reads elements in whatever order the decoder reports them, records each one
 * as a bit in a mask, and rejects the input unless all four bits are set. serialize always writes
 * all four, nulls included. Indices in the descriptor, childSerializers, deserialize and serialize
 * must stay in step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.data.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
object AddToCartRequestDtoSerializer : GeneratedSerializer<AddToCartRequestDto> {
    override val descriptor: SerialDescriptor = run {
        val serialDesc = PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.productDetail.AddToCartRequestDto", this, 4)
        // false marks the element as not optional, which is why a missing quantity fails decoding
        // even though the class defaults it to 1.
        serialDesc.addElement("productId", false)
        serialDesc.addElement("quantity", false)
        serialDesc.addElement("modelId", false)
        serialDesc.addElement("optionId", false)
        serialDesc
    }

    override fun childSerializers(): Array<KSerializer<*>>
    {
        val longSer: LongSerializer = LongSerializer
        // The order matches the element indices; quantity uses the non-null IntSerializer because
        // the property is a plain Int.
        return arrayOf(longSer.nullable, IntSerializer, longSer.nullable, longSer.nullable)
    }

    override fun deserialize(decoder: Decoder): AddToCartRequestDto {
        val dec: Decoder = decoder
        val desc: SerialDescriptor = descriptor
        var readAll: Boolean
        readAll = true
        var index: Int
        // Bits 1, 2, 4 and 8 stand for productId, quantity, modelId and optionId.
        var seen = 0
        var endCreate: Long? = null
        // The 0 start value is never returned: without a quantity element, the mask check throws
        // first.
        var quantityCreate: Int = 0
        var modelIdCreate: Long? = null
        var optionIdCreate: Long? = null
        val structDecoder: CompositeDecoder = dec.beginStructure(desc)
        while (readAll) {
            // If the same index comes twice, the later value replaces the earlier one and its bit
            // is just set again.
            index = structDecoder.decodeElementIndex(desc)
            when (index) {
                CompositeDecoder.DECODE_DONE -> readAll = false
                0 -> {
                    // endCreate holds productId; an encoded null stays null here because the
                    // element is nullable.
                    endCreate = structDecoder.decodeNullableSerializableElement(desc, 0,
                        LongSerializer, endCreate)
                    seen = seen or 1
                }
                1 -> {
                    quantityCreate = structDecoder.decodeIntElement(desc, 1)
                    seen = seen or 2
                }
                2 -> {
                    modelIdCreate = structDecoder.decodeNullableSerializableElement(desc, 2,
                        LongSerializer, modelIdCreate)
                    seen = seen or 4
                }
                3 -> {
                    optionIdCreate = structDecoder.decodeNullableSerializableElement(desc, 3,
                        LongSerializer, optionIdCreate)
                    seen = seen or 8
                }

                else -> throw UnknownFieldException(index)

            }
        }
        structDecoder.endStructure(desc)
        // all four elements are required
        if ((seen and 15) != 15) {
            // Example: productId, modelId and optionId present but no quantity gives seen = 1 | 4
            // | 8 = 13, and 13 and 15 is 13, not 15, so this throws.
            throwMissingFieldException(seen, 15, desc)
        }
        return AddToCartRequestDto(endCreate, quantityCreate, modelIdCreate, optionIdCreate)
    }

    override fun serialize(encoder: Encoder, value: AddToCartRequestDto)
    {
        val encCompositeOutput = encoder.beginStructure(descriptor)
        val desc: SerialDescriptor = descriptor
        val longSer = LongSerializer
        encCompositeOutput.encodeNullableSerializableElement(desc, 0, longSer, value.productId)
        encCompositeOutput.encodeIntElement(desc, 1, value.quantity)
        encCompositeOutput.encodeNullableSerializableElement(desc, 2, longSer, value.modelId)
        encCompositeOutput.encodeNullableSerializableElement(desc, 3, longSer, value.optionId)
        encCompositeOutput.endStructure(desc)
    }
}
