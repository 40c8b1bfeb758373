// The plugin-style descriptor is internal to kotlinx.serialization.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for BodySizeStatementResultDto with three nullable elements, first, second and third,
 * each decoded and encoded through the nested DTO's own serializer. Element indices 0 to 2 tie
 * together the descriptor, childSerializers, deserialize and serialize, so any change to an
 * element must be made in all four.
 */
object BodySizeStatementResultDtoSerializer : GeneratedSerializer<BodySizeStatementResultDto> {
    /**
     * Registers three optional elements in index order; optional means an absent key is accepted,
     * and the count passed in must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.BodySizeStatementResultDto", this, 3).apply {
            addElement("first", true)
            addElement("second", true)
            addElement("third", true)
        }

    /**
     * The array order must match the descriptor's element order, since the descriptor takes
     * element i's description from entry i; each entry is wrapped in nullable because the values
     * may be null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val firstSerializer = FirstDto.serializer().nullable
        val secondSerializer = SecondDto.serializer().nullable
        val thirdSerializer = ThirdDto.serializer().nullable
        return arrayOf(firstSerializer, secondSerializer, thirdSerializer)
    }

    override fun deserialize(decoder: Decoder): BodySizeStatementResultDto {
        var presentFields = 0
        var first = null as FirstDto?
        var second = null as SecondDto?
        var third = null as ThirdDto?
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(descriptor)
        // Reads elements in whatever order the input gives them, until decodeElementIndex returns
        // -1, the end marker; an element never seen keeps its null start value.
        while (true) {
            val index = compositeDecoder.decodeElementIndex(descriptor)
            if (index == -1) {
                break
            }
            when {
                // The non-null serializer is passed because decodeNullableSerializableElement
                // handles a null token itself; a repeated key is decoded again and overwrites the
                // earlier result.
                0 == index -> {
                    first = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        FirstDto.serializer(),
                        first
                    )
                    presentFields = presentFields or 1
                }
                1 == index -> {
                    second = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        SecondDto.serializer(),
                        second
                    )
                    presentFields = presentFields or 2
                }
                2 == index -> {
                    third = compositeDecoder.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        ThirdDto.serializer(),
                        third
                    )
                    presentFields = presentFields or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure opened by beginStructure; the decoder expects this before the
        // object is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional: the fields in descriptor order.
        return BodySizeStatementResultDto(first, second, third)
    }

    /**
     * A non-null field is always written; a null field is written only when
     * shouldEncodeElementDefault says defaults must be kept, so with default Json settings a null
     * first is left out of the output.
     */
    override fun serialize(encoder: Encoder, value: BodySizeStatementResultDto) {
        val third = value.third
        val second = value.second
        val first = value.first
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(descriptor)
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || null != first) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                0,
                FirstDto.serializer(),
                first
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || null != second) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                1,
                SecondDto.serializer(),
                second
            )
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || null != third) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor,
                2,
                ThirdDto.serializer(),
                third
            )
        }
        compositeEncoder.endStructure(descriptor)
    }
}
