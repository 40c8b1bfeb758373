/*
 * Converts NorbeVelFilterItemDto to and from any kotlinx.serialization format. The descriptor
 * fixes four optional elements at indices 0 to 3. deserialize walks the element indices the
 * decoder reports and fills one local per index until the decoder signals the end. serialize
 * writes each element under the same index. Visibility errors are suppressed so the library's
 * internal GeneratedSerializer and PluginGeneratedSerialDescriptor can be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.norbevel

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object NorbeVelFilterItemSerializer : GeneratedSerializer<NorbeVelFilterItemDto> {
    /**
     * The 4 sets the element count, and the true passed to each addElement marks that element
     * optional. A key missing from the input is therefore allowed and leaves its field null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
                "com.lcw.feature.precheckout.data.model.norbeVel.NorbeVelFilterItemDto",
                this,
                4
            )
            .apply {
                addElement("id", true)
                addElement("name", true)
                addElement("isSelected", true)
                addElement("itemCount", true)
            }

    /**
     * The order must match the descriptor indices. Each entry is nullable because every field may
     * hold null.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            Long.serializer().nullable,
            String.serializer().nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable,
        )

    override fun deserialize(decoder: Decoder): NorbeVelFilterItemDto {
        val serialDesc = descriptor
        val input = decoder.beginStructure(serialDesc)
        var bitMask = 0
        var decoding = true
        var id: Long? = null
        var name: String? = null
        var isSelected: Boolean? = null
        var itemCount: Int? = null

        // decodeElementIndex gives the index of the next element present in the input, in input
        // order, and -1 (DECODE_DONE) at the end. Keys absent from the input are never visited, so
        // their locals stay null. Any other index ends decoding with UnknownFieldException.
        loop@ while (decoding) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                -1 -> {
                    decoding = false
                }

                // If the same key appears twice, the later decoded value replaces the local.
                0 -> {
                    id =
                        input.decodeNullableSerializableElement(
                            serialDesc,
                            0,
                            Long.serializer(),
                            id
                        ) as Long?
                    bitMask = bitMask or 1
                }

                1 -> {
                    name =
                        input.decodeNullableSerializableElement(
                            serialDesc,
                            1,
                            String.serializer(),
                            name
                        ) as String?
                    bitMask = bitMask or 2
                }

                2 -> {
                    isSelected =
                        input.decodeNullableSerializableElement(
                            serialDesc,
                            2,
                            Boolean.serializer(),
                            isSelected
                        ) as Boolean?
                    bitMask = bitMask or 4
                }

                3 -> {
                    itemCount =
                        input.decodeNullableSerializableElement(
                            serialDesc,
                            3,
                            Int.serializer(),
                            itemCount
                        ) as Int?
                    bitMask = bitMask or 8
                }

                else -> throw UnknownFieldException(index)
            }
        }

        input.endStructure(serialDesc)
        // Serial order (id, name, isSelected, itemCount) is mapped back to the constructor's order
        // here.
        return NorbeVelFilterItemDto(isSelected, itemCount, id, name)
    }

    override fun serialize(encoder: Encoder, value: NorbeVelFilterItemDto) {
        val serialDesc = descriptor
        val output = encoder.beginStructure(serialDesc)
        // An element is written when its value is non-null, or when the format asks for defaults
        // through shouldEncodeElementDefault. Otherwise the key is left out and decodes back as
        // null. Example: id = 7 with the other fields null and defaults off writes only id.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.id != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                0,
                Long.serializer(),
                value.id,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.name != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                1,
                String.serializer(),
                value.name,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.isSelected != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                2,
                Boolean.serializer(),
                value.isSelected,
            )
        }

        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.itemCount != null) {
            output.encodeNullableSerializableElement(
                serialDesc,
                3,
                Int.serializer(),
                value.itemCount,
            )
        }

        output.endStructure(serialDesc)
    }
}
