/*
 * kotlinx.serialization serializer for FavoriteListSortItemDto, reached through the DTO's
 * companion object, which delegates to it. The descriptor declares six optional elements, and
 * their order fixes the indexes 0 to 5. childSerializers, deserialize and serialize all rely on
 * those same indexes, so any change must be made in all four places together. Decoding fills six
 * nullable locals from the keys that arrive and then builds the DTO. Encoding writes only the
 * non-null fields unless the format asks for defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object FavoriteListSortItemDtoSerializer : GeneratedSerializer<FavoriteListSortItemDto> {
    /**
     * Element serializers in descriptor index order. Each one is nullable, so an explicit null in
     * the input is accepted for every field.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable,
            String.serializer().nullable,
            Long.serializer().nullable,
            Boolean.serializer().nullable,
            Boolean.serializer().nullable,
        )
    }

    /**
     * The serial name is a fixed string, so moving or renaming the Kotlin class does not change
     * it. The element count 6 must equal the number of addElement calls below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.favorite.FavoriteListSortItemDto",
        this,
        6
    ).apply {
        // isOptional = true on every element lets the input omit the key, and the matching field
        // then stays null. These wire keys match the property names one to one.
        addElement("name", isOptional = true)

        addElement("key", isOptional = true)

        addElement("value", isOptional = true)

        addElement("id", isOptional = true)

        addElement("isSelected", isOptional = true)

        addElement("isActive", isOptional = true)
    }

    /**
     * Reads elements in whatever order the decoder reports them, so the key order in the input
     * does not matter.
     */
    override fun deserialize(decoder: Decoder): FavoriteListSortItemDto {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            // Each local starts as null, which is also the constructor default, so a missing key
            // and an explicit null produce the same DTO.
            var name: String? = null

            var key: String? = null

            var value: String? = null

            var id: Long? = null

            var isSelected: Boolean? = null

            var isActive: Boolean? = null

            // The loop ends only on DECODE_DONE. If the decoder reports the same index twice, the
            // later value replaces the earlier one.
            while (true) {
                val index = decodeElementIndex(descriptor)

                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    name =
                        decodeNullableSerializableElement(descriptor, index,
                            String.serializer(), name)
                } else if (index == 1) {
                    key =
                        decodeNullableSerializableElement(descriptor, index,
                            String.serializer(), key)
                } else if (index == 2) {
                    value =
                        decodeNullableSerializableElement(descriptor, index,
                            String.serializer(), value)
                } else if (index == 3) {
                    id = decodeNullableSerializableElement(descriptor, index,
                        Long.serializer(), id)
                } else if (index == 4) {
                    isSelected =
                        decodeNullableSerializableElement(descriptor, index,
                            Boolean.serializer(), isSelected)
                } else if (index == 5) {
                    isActive = decodeNullableSerializableElement(descriptor, index,
                        Boolean.serializer(), isActive)
                } else {
                    // Any index other than 0 to 5 or DECODE_DONE stops decoding with
                    // UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
            FavoriteListSortItemDto(
                name = name,
                key = key,
                value = value,
                id = id,
                isSelected = isSelected,
                isActive = isActive
            )
        }
    }

    /**
     * Writes the present fields in index order 0 to 5, matching the descriptor.
     */
    override fun serialize(encoder: Encoder, value: FavoriteListSortItemDto) {
        val descriptor = descriptor

        encoder.encodeStructure(descriptor) {
            // A null field is skipped unless shouldEncodeElementDefault says the format wants
            // defaults written. For example, with name = null and key = "a" and all other fields
            // null, only key is written.
            if (shouldEncodeElementDefault(descriptor, 0) || value.name != null) {
                encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.name)
            }

            if (shouldEncodeElementDefault(descriptor, 1) || value.key != null) {
                encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.key)
            }

            if (shouldEncodeElementDefault(descriptor, 2) || value.value != null) {
                encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.value)
            }

            if (shouldEncodeElementDefault(descriptor, 3) || value.id != null) {
                encodeNullableSerializableElement(descriptor, 3, Long.serializer(), value.id)
            }

            if (shouldEncodeElementDefault(descriptor, 4) || value.isSelected != null) {
                encodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), value.isSelected)
            }

            if (shouldEncodeElementDefault(descriptor, 5) || value.isActive != null) {
                encodeNullableSerializableElement(descriptor, 5, Boolean.serializer(), value.isActive)
            }
        }
    }
}
