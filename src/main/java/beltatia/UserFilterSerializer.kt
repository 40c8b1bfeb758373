/*
 * Converts UserFilter to and from a structure with a string at index 0 and a PersonalFilter at
 * index 1, whose encoding is delegated to PersonalFilterSerializer. serialize writes the present
 * elements and deserialize reads indices until DECODE_DONE, and childSerializers lists both
 * serializers as nullable in index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package beltatia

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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserFilterSerializer : GeneratedSerializer<UserFilter> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.beltatia.UserFilter", this, 2
    ).apply {
        addElement("filterName", true)
        // The encoded key is "personelFilter", not the property name personalFilter, so input and
        // output use this spelling for index 1.
        addElement("personelFilter", true)
    }

    override fun serialize(encoder: Encoder, value: UserFilter) {
        descriptor.let { serialDesc ->
            val output = encoder.beginStructure(serialDesc)
            // filterName is written when non-null or when defaults are encoded; with defaults off
            // a null filterName is omitted.
            if (output.shouldEncodeElementDefault(
                    serialDesc, 0
                ) || value.filterName != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 0, String.serializer(), value.filterName
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 1
                ) || value.personalFilter != null
            ) {
                // The nested object is handed to PersonalFilterSerializer, which writes it as the
                // value of index 1.
                output.encodeNullableSerializableElement(
                    serialDesc, 1, PersonalFilterSerializer, value.personalFilter
                )
            }
            output.endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): UserFilter {
        descriptor.let { serialDesc ->
            val composite = decoder.beginStructure(serialDesc)
            var res0: String? = null
            var res1: PersonalFilter? = null
            var isDone = false
            while (!isDone) {
                // Keys may come in any order; an index other than 0 or 1 throws
                // UnknownFieldException, and absent keys leave their local null.
                when (val index = composite.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        res0 = composite.decodeNullableSerializableElement(
                            serialDesc, 0, String.serializer(), res0
                        )
                    }

                    1 -> {
                        res1 = composite.decodeNullableSerializableElement(
                            serialDesc, 1, PersonalFilterSerializer, res1
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(serialDesc)
            // Built from whatever was read; e.g. input holding only filterName gives
            // UserFilter(filterName, null).
            return UserFilter(res0, res1)
        }
    }

    /**
     * Both are nullable because both properties are; the order must match the descriptor's
     * indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            PersonalFilterSerializer.nullable
        )
    }
}
