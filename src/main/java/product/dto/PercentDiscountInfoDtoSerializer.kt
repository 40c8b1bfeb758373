/*
 * Converts PercentDiscountInfoDto to and from kotlinx.serialization formats as two nullable,
 * optional string elements: discountedRatioPrice at index 0 and discountedRatioDescription at
 * index 1. The descriptor built in init fixes those indices, and childSerializers, deserialize and
 * serialize depend on them. Decoding fills both slots from whatever keys arrive, and encoding
 * omits nulls unless defaults are requested.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PercentDiscountInfoDtoSerializer :
    GeneratedSerializer<PercentDiscountInfoDto> {
    override val descriptor: SerialDescriptor

    init {
        // The element count of 2 must equal the number of addElement calls. The true flag lets
        // either key be absent, which leaves its property null.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.PercentDiscountInfoDto",
            this, 2
        )
        serialDescriptor.addElement("discountedRatioPrice", true)
        serialDescriptor.addElement("discountedRatioDescription", true)
        descriptor = serialDescriptor
    }

    /**
     * Entry order follows the element indices, so entry 0 belongs to discountedRatioPrice.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): PercentDiscountInfoDto {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        // one bit per element that was read
        var i = 0
        var discountedRatioPrice: Any? = null
        var discountedRatioDescription: Any? = null
        var decoding = 1
        while (decoding != 0) {
            // Decoding stops on -1, and an index other than 0 or 1 throws UnknownFieldException.
            // If a key repeats, its last value is kept.
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                -1 -> decoding = 0
                0 -> {
                    discountedRatioPrice = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        0,
                        StringSerializer,
                        discountedRatioPrice
                    )
                    i = i or 1
                }
                1 -> {
                    discountedRatioDescription = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        StringSerializer,
                        discountedRatioDescription
                    )
                    i = i or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(serialDescriptor)
        // The arguments are positional, so they must follow the constructor order; empty input
        // yields an object with both properties null.
        return PercentDiscountInfoDto(discountedRatioPrice as String?, discountedRatioDescription as String?)
    }

    override fun serialize(encoder: Encoder, value: PercentDiscountInfoDto) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // Element 0 is written when discountedRatioPrice is non-null, or when the format encodes
        // defaults even though the value is null.
        if (output.shouldEncodeElementDefault(
                serialDescriptor,
                0
            ) || value.discountedRatioPrice != null
        ) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                StringSerializer,
                value.discountedRatioPrice
            )
        }
        if (output.shouldEncodeElementDefault(
                serialDescriptor,
                1
            ) || value.discountedRatioDescription != null
        ) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                StringSerializer,
                value.discountedRatioDescription
            )
        }
        // The structure is closed after both elements, matching the beginStructure call above.
        output.endStructure(serialDescriptor)
    }
}
