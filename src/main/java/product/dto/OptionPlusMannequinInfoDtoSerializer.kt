/*
 * Reads and writes OptionPlusMannequinInfoDto as a seven-field structure of six nullable strings
 * and a nullable Double shoeSize. The descriptor order, starting with legacySizeValue and
 * legacySize, sets the indices used by childSerializers, deserialize and serialize. Unlike the
 * optional-field serializers beside it, every element here is marked non-optional. serialize
 * writes all seven fields every time, nulls included.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object OptionPlusMannequinInfoDtoSerializer : GeneratedSerializer<OptionPlusMannequinInfoDto> {

    /**
     * The false flag records each element as not optional, so descriptor.isElementOptional returns
     * false for every index.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.OptionPlusMannequinInfoDto", this, 7
    )
        .apply {
            addElement("legacySizeValue", false)
            addElement("legacySize", false)
            addElement("chest", false)
            addElement("waist", false)
            addElement("hip", false)
            addElement("length", false)
            addElement("shoeSize", false)
        }

    /**
     * Index 6 is the only Double; the six String entries line up with indices 0 to 5.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Double.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): OptionPlusMannequinInfoDto {
        // Locals default to null, so a field whose key is missing from the input ends up null
        // instead of causing an error in this loop.
        var legacySizeValue: String? = null
        var legacySize: String? = null
        var chest: String? = null
        var waist: String? = null
        var hip: String? = null
        var length: String? = null
        var shoeSize: Double? = null

        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                -1 -> break@loop
                0 -> legacySizeValue = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), legacySizeValue)
                1 -> legacySize = input.decodeNullableSerializableElement(descriptor, 1, String.serializer(), legacySize)
                2 -> chest = input.decodeNullableSerializableElement(descriptor, 2, String.serializer(), chest)
                3 -> waist = input.decodeNullableSerializableElement(descriptor, 3, String.serializer(), waist)
                4 -> hip = input.decodeNullableSerializableElement(descriptor, 4, String.serializer(), hip)
                5 -> length = input.decodeNullableSerializableElement(descriptor, 5, String.serializer(), length)
                6 -> shoeSize = input.decodeNullableSerializableElement(descriptor, 6, Double.serializer(), shoeSize)
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)

        // Positional arguments follow descriptor order, so the OptionPlusMannequinInfoDto
        // constructor must take its parameters in this same order.
        return OptionPlusMannequinInfoDto(
            legacySizeValue,
            legacySize,
            chest,
            waist,
            hip,
            length,
            shoeSize
        )
    }

    /**
     * There is no shouldEncodeElementDefault check, so a null chest is still emitted as an
     * explicit null element.
     */
    override fun serialize(encoder: Encoder, value: OptionPlusMannequinInfoDto) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.legacySizeValue)
        output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.legacySize)
        output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.chest)
        output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.waist)
        output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.hip)
        output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.length)
        // shoeSize goes through Double.serializer, so a value such as 42.5 is written as a number,
        // not a string.
        output.encodeNullableSerializableElement(descriptor, 6, Double.serializer(), value.shoeSize)
        output.endStructure(descriptor)
    }
}
