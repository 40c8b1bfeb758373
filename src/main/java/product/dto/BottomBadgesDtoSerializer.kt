/*
 * Converts BottomBadgesDto to and from a structure with two optional, nullable keys,
 * "StockAlertText" and "Type", through kotlinx.serialization. The descriptor gives these keys the
 * indices 0 and 1, and childSerializers, deserialize and serialize all address elements by those
 * same indices, so any change must be made in all of them. Decoding reads keys in any order into
 * locals and records which ones arrived. Encoding writes only the non-null properties, unless the
 * format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object BottomBadgesDtoSerializer : GeneratedSerializer<BottomBadgesDto> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.product.data.model.product.BottomBadgesDto") {
            element("StockAlertText", String.serializer().nullable.descriptor, isOptional = true)
            element("Type", Int.serializer().nullable.descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): BottomBadgesDto {
        var bool: Boolean
        // bit mask of the elements present in the input
        var number = 0

        var strData: String? = null
        var intData: Int? = null
        // Keys can arrive in any order, so the loop asks the decoder for the next index and
        // dispatches on it until the decoder returns -1, which ends the structure; an index other
        // than 0 or 1 throws UnknownFieldException, and endStructure is then never reached.
        decoder.beginStructure(descriptor).run {
            bool = true
            while (bool) {
                when (val decodeElementIndex = decodeElementIndex(descriptor)) {
                    0 -> {
                        strData = decodeNullableSerializableElement(descriptor, 0, String.serializer(), strData)
                        // With both keys present the mask ends as 0x1 or 0x2 = 3, and with only
                        // Type it is 2; it goes into the constructor as the first argument.
                        number = number or 0x1
                    }
                    1 -> {
                        intData = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), intData)
                        number = number or 0x2
                    }
                    -1 -> {
                        bool = false
                    }
                    else -> {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            endStructure(descriptor)
        }
        return BottomBadgesDto(number, strData, intData)
    }

    override fun serialize(encoder: Encoder, value: BottomBadgesDto) {
        encoder.beginStructure(descriptor).run {
            // With a format that does not encode defaults, a badge with a null stockAlertText and
            // a type of 5 writes only the "Type" key.
            if (shouldEncodeElementDefault(descriptor, 0) || value.stockAlertText != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.stockAlertText)
            }
            if (shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
                encodeNullableSerializableElement(descriptor, 1, Int.serializer(), value.type)
            }
            endStructure(descriptor)
        }
    }
}
