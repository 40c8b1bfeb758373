/*
 * Converts BodySizeSelectorDto to and from any kotlinx.serialization format as a structure of
 * seven nullable, optional elements: two Longs, two Ints and three Strings. The descriptor is
 * built once in init and fixes each element's name and index. childSerializers, deserialize and
 * serialize all address elements by those same indices, so adding, removing or reordering an
 * element means changing all four places together. Decoding fills untyped slots by index and
 * builds the object at the end; encoding writes an element only when it is non-null or the format
 * asks for defaults.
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
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object BodySizeSelectorDtoSerializer :
    GeneratedSerializer<BodySizeSelectorDto> {
    override val descriptor: SerialDescriptor

    init {
        // The count of 7 must equal the number of addElement calls below. Passing this serializer
        // lets the descriptor ask it for child serializers.
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.BodySizeSelectorDto",
            this, 7
        )
        // Each addElement takes the next index, from 0 here to 6 for unit. The true flag marks the
        // element optional, so input without that key still decodes and the property stays null.
        serialDescriptor.addElement("productGroupId", true)
        serialDescriptor.addElement("bodySizeTypeId", true)
        serialDescriptor.addElement("bodySizeTypeName", true)
        serialDescriptor.addElement("maxValue", true)
        serialDescriptor.addElement("minValue", true)
        serialDescriptor.addElement("productTypePropertyValueId", true)
        serialDescriptor.addElement("unit", true)
        descriptor = serialDescriptor
    }

    /**
     * Position k in this array serializes element k, and the descriptor takes its element
     * descriptors from here. The order must therefore follow the addElement order in init, e.g.
     * index 3 (maxValue) is the nullable Int.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            LongSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            LongSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): BodySizeSelectorDto {
        val serialDescriptor = descriptor
        val input = decoder.beginStructure(serialDescriptor)
        // one bit per element that was read
        var i = 0
        // The slots are typed Any? and cast only when the object is built. Any element that never
        // appears stays null, so input holding only maxValue gives an object whose other six
        // properties are null.
        var productGroupId: Any? = null
        var bodySizeTypeId: Any? = null
        var bodySizeTypeName: Any? = null
        var maxValue: Any? = null
        var minValue: Any? = null
        var productTypePropertyValueId: Any? = null
        var unit: Any? = null
        var decoding = 1
        while (decoding != 0) {
            // decodeElementIndex returns the descriptor index of the next element, or -1 once the
            // structure is exhausted. Any index outside 0..6 throws UnknownFieldException.
            when (val index = input.decodeElementIndex(serialDescriptor)) {
                -1 -> decoding = 0
                0 -> {
                    // The slot's current value is passed as the previous value, and the slot is
                    // reassigned, so if a key appears twice the later read wins.
                    productGroupId =
                        input.decodeNullableSerializableElement(serialDescriptor, 0, LongSerializer, productGroupId)
                    i = i or 1
                }
                1 -> {
                    bodySizeTypeId = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        1,
                        StringSerializer,
                        bodySizeTypeId
                    )
                    i = i or 2
                }
                2 -> {
                    bodySizeTypeName = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        2,
                        StringSerializer,
                        bodySizeTypeName
                    )
                    i = i or 4
                }
                3 -> {
                    maxValue = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        3,
                        IntSerializer,
                        maxValue
                    )
                    i = i or 8
                }
                4 -> {
                    minValue =
                        input.decodeNullableSerializableElement(
                            serialDescriptor,
                            4,
                            IntSerializer,
                            minValue
                        )
                    i = i or 16
                }
                5 -> {
                    productTypePropertyValueId = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        5,
                        LongSerializer,
                        productTypePropertyValueId
                    )
                    i = i or 32
                }
                6 -> {
                    unit = input.decodeNullableSerializableElement(
                        serialDescriptor,
                        6,
                        StringSerializer,
                        unit
                    )
                    i = i or 64
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // endStructure runs only after the loop has seen -1, so the decoder closes the structure
        // before the object is returned.
        input.endStructure(serialDescriptor)
        // The arguments are positional, so their order must match the BodySizeSelectorDto
        // constructor as well as the descriptor indices.
        return BodySizeSelectorDto(
            productGroupId as Long?,
            bodySizeTypeId as String?,
            bodySizeTypeName as String?,
            maxValue as Int?,
            minValue as Int?,
            productTypePropertyValueId as Long?,
            unit as String?
        )
    }

    override fun serialize(encoder: Encoder, value: BodySizeSelectorDto) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        // A null property is skipped unless the format encodes defaults. For example, with only
        // minValue = 150 set and defaults off, the output holds element 4 alone.
        if (output.shouldEncodeElementDefault(serialDescriptor, 0) || value.productGroupId != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                0,
                LongSerializer,
                value.productGroupId
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 1) || value.bodySizeTypeId != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                StringSerializer,
                value.bodySizeTypeId
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 2) || value.bodySizeTypeName != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                2,
                StringSerializer,
                value.bodySizeTypeName
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 3) || value.maxValue != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer, value.maxValue)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 4) || value.minValue != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer, value.minValue)
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 5) || value.productTypePropertyValueId != null) {
            output.encodeNullableSerializableElement(
                serialDescriptor,
                5,
                LongSerializer,
                value.productTypePropertyValueId
            )
        }
        if (output.shouldEncodeElementDefault(serialDescriptor, 6) || value.unit != null) {
            output.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer, value.unit)
        }
        // Closes the structure opened above; for JSON this writes the closing brace.
        output.endStructure(serialDescriptor)
    }
}
