/*
 * Reads and writes OptionMannequinInfoDto as seven optional, nullable elements: six strings, plus
 * shoeSize as a Double at index 4. deserialize loops over the element indices from the decoder,
 * stores each value in the local for its index, and builds the object with named arguments after
 * endStructure. serialize reads the properties into locals in reverse order but emits them by
 * index from 0 to 6, so local6 (chest) goes to index 0 and local0 (legacySize) to index 6. For
 * each element, the descriptor position, the type in childSerializers and the serializer used in
 * both directions must agree.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object OptionMannequinInfoDtoSerializer : GeneratedSerializer<OptionMannequinInfoDto> {
    /**
     * The addElement order fixes the indices: chest 0, hip 1, legacySizeValue 2, length 3,
     * shoeSize 4, waist 5, legacySize 6. The true flag lets any of them be absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.product.data.model.product.OptionMannequinInfoDto",
            this,
            7
        ).apply {
            addElement("chest", true)
            addElement("hip", true)
            addElement("legacySizeValue", true)
            addElement("length", true)
            addElement("shoeSize", true)
            addElement("waist", true)
            addElement("legacySize", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // One StringSerializer is reused for the six string slots. Only position 4 uses
        // DoubleSerializer, to match shoeSize.
        val loc = StringSerializer
        return arrayOf(
            loc.nullable,
            loc.nullable,
            loc.nullable,
            loc.nullable,
            DoubleSerializer.nullable,
            loc.nullable,
            loc.nullable
        )
    }

    override fun deserialize(decoder: Decoder): OptionMannequinInfoDto {
        var readEverything = true
        var values = 0
        var local0: String? = null
        var local1: String? = null
        var local2: String? = null
        var local3: String? = null
        var local4: Double? = null
        var local5: String? = null
        var local6: String? = null
        val input = decoder.beginStructure(descriptor)
        while (readEverything) {
            // -1 ends decoding, and an index above 6 throws UnknownFieldException. A repeated key
            // replaces the earlier value, because the new result is assigned over it.
            when (val readElement = input.decodeElementIndex(descriptor)) {
                -1 -> readEverything = false
                0 -> {
                    local0 =
                        input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0) as String?
                    values = values or 1
                }
                1 -> {
                    local1 =
                        input.decodeNullableSerializableElement(descriptor, 1, StringSerializer, local1) as String?
                    values = values or 2
                }
                2 -> {
                    local2 =
                        input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, local2) as String?
                    values = values or 4
                }
                3 -> {
                    local3 =
                        input.decodeNullableSerializableElement(descriptor, 3, StringSerializer, local3) as String?
                    values = values or 8
                }
                // Each branch sets bit 1 shl n for its index n, so index 4 sets 0x10. A payload
                // with only chest and shoeSize leaves values at 0x11.
                4 -> {
                    local4 =
                        input.decodeNullableSerializableElement(descriptor, 4, DoubleSerializer, local4) as Double?
                    values = values or 0x10
                }
                5 -> {
                    local5 =
                        input.decodeNullableSerializableElement(descriptor, 5, StringSerializer, local5) as String?
                    values = values or 0x20
                }
                6 -> {
                    local6 =
                        input.decodeNullableSerializableElement(descriptor, 6, StringSerializer, local6) as String?
                    values = values or 0x40
                }
                else -> throw UnknownFieldException(readElement)
            }
        }
        // A missing key leaves its field null, because the locals start at null and only decoded
        // indices assign them.
        input.endStructure(descriptor)
        // The constructor takes the seven fields chest, hip, legacySizeValue, length, shoeSize,
        // waist and legacySize. Keep this call in step with the
        // constructor if either changes.
        return OptionMannequinInfoDto(
            chest = local0,
            hip = local1,
            legacySizeValue = local2,
            length = local3,
            shoeSize = local4,
            waist = local5,
            legacySize = local6
        )
    }

    override fun serialize(encoder: Encoder, value: OptionMannequinInfoDto) {
        // Locals are filled from legacySize back to chest, so local numbers run opposite to
        // element indices. When editing the calls below, match them by index, not by local name.
        val local0 = value.legacySize
        val local1 = value.waist
        val local2 = value.shoeSize
        val local3 = value.length
        val local4 = value.legacySizeValue
        val local5 = value.hip
        val local6 = value.chest
        val output = encoder.beginStructure(descriptor)
        if (output.g(descriptor) || local6 != null) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, local6)
        }
        if (output.g(descriptor) || local5 != null) {
            output.encodeNullableSerializableElement(descriptor, 1, StringSerializer, local5)
        }
        // Index 2 is legacySizeValue, a string, held in local4.
        if (output.g(descriptor) || local4 != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, local4)
        }
        if (output.g(descriptor) || local3 != null) {
            output.encodeNullableSerializableElement(descriptor, 3, StringSerializer, local3)
        }
        // Index 4 is shoeSize, held in local2; it is the one element written with
        // DoubleSerializer.
        if (output.g(descriptor) || local2 != null) {
            output.encodeNullableSerializableElement(descriptor, 4, DoubleSerializer, local2)
        }
        if (output.g(descriptor) || local1 != null) {
            output.encodeNullableSerializableElement(descriptor, 5, StringSerializer, local1)
        }
        if (output.g(descriptor) || local0 != null) {
            output.encodeNullableSerializableElement(descriptor, 6, StringSerializer, local0)
        }
        output.endStructure(descriptor)
    }

}
