// Written against the serialization plugin's internal serializers and descriptor.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package checkout.orderdetail

import kotlinx.serialization.builtins.nullable

/**
 * Converts OrderTypeDto to and from a three-element structure; index 0 is typeCode, 1 is value and
 * 2 is key in the descriptor, childSerializers, deserialize and serialize alike, so a change to
 * one of them must be made in all four.
 */
object OrderTypeDtoSerializer :
    kotlinx.serialization.internal.GeneratedSerializer<OrderTypeDto> {
    /**
     * The element count 3 must match the addElement calls below; the serial name is a fixed string
     * and does not follow this file's package.
     */
    override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor =
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor(
            "com.lcw.feature.checkout.data.model.orderdetail.OrderTypeDto",
            OrderTypeDtoSerializer,
            3
        ).apply {
            // The true flag makes each element optional, so a missing key leaves that property
            // null.
            addElement("typeCode", true)
            addElement("value", true)
            addElement("key", true)
        }

    /**
     * Serializers in element-index order, each wrapped in .nullable because every property may
     * hold null.
     */
    override fun childSerializers(): Array<kotlinx.serialization.KSerializer<*>> {
        return arrayOf(
            kotlinx.serialization.internal.IntSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable,
            kotlinx.serialization.internal.StringSerializer.nullable
        )
    }

    /**
     * Reads elements in the order decodeElementIndex reports them until it returns -1; an element
     * never seen stays null, and an index outside 0 to 2 throws UnknownFieldException.
     */
    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): OrderTypeDto {
        val inputClassDesc = descriptor
        val compositeDecoder = decoder.beginStructure(inputClassDesc)
        var typeCode: kotlin.Int? = null
        var value: String? = null
        var key: String? = null
        // Bit n marks element n as read; for example, input with only key yields 0x4.
        var bitMask0 = 0
        var readAll = true
        loop@ while (readAll) {
            val index = compositeDecoder.decodeElementIndex(inputClassDesc)
            when (index) {
                -1 -> {
                    readAll = false
                    continue
                }
                0 -> {
                    // The current value goes in as the previous one; if the input repeats a key,
                    // it is read again and the later value wins.
                    typeCode = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc,
                        0,
                        kotlinx.serialization.internal.IntSerializer,
                        typeCode
                    )
                    bitMask0 = bitMask0 or 0x1
                    continue
                }
                1 -> {
                    value = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 1,
                        kotlinx.serialization.internal.StringSerializer,
                        value
                    )
                    bitMask0 = bitMask0 or 0x2
                    continue
                }
                2 -> {
                    key = compositeDecoder.decodeNullableSerializableElement(
                        inputClassDesc, 2,
                        kotlinx.serialization.internal.StringSerializer,
                        key
                    )
                    bitMask0 = bitMask0 or 0x4
                    continue
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // Closes the structure beginStructure opened; it is reached only after decodeElementIndex
        // returns -1.
        compositeDecoder.endStructure(inputClassDesc)
        // The values follow index order, as OrderTypeDto's constructor takes them.
        return OrderTypeDto(typeCode, value, key)
    }

    /**
     * Each element is written only if it is non-null or shouldEncodeElementDefault returns true;
     * with Json and encodeDefaults off, OrderTypeDto(5, null, null) writes only typeCode.
     */
    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: OrderTypeDto) {
        val compositeEncoder =
            encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                0
            ) || value.typeCode != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                kotlinx.serialization.internal.IntSerializer,
                value.typeCode
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor,
                1
            ) || value.value != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 1,
                kotlinx.serialization.internal.StringSerializer,
                value.value
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(
                descriptor, 2
            ) || value.key != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor, 2,
                kotlinx.serialization.internal.StringSerializer,
                value.key
            )
        }
        // Runs after all three guards, so an all-null value still produces an empty object.
        compositeEncoder.endStructure(descriptor)
    }

}
