/*
 * Converts DeletePersonalFilterRequest to and from any kotlinx.serialization format as a structure
 * with one optional string element at index 0. The descriptor fixes that index, serialize writes
 * the element inside one beginStructure/endStructure pair, and deserialize reads indices until
 * DECODE_DONE before building the object. childSerializers lists element serializers in the
 * descriptor's index order, so a new field has to be added in all four places.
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
object DeletePersonalFilterRequestSerializer : GeneratedSerializer<DeletePersonalFilterRequest> {
    /**
     * The count 1 must equal the number of addElement calls, and true marks the element optional,
     * so input without the key decodes to null instead of failing.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.beltatia.DeletePersonalFilterRequest", this, 1
    ).apply {
        addElement("personalFilterName", true)
    }

    override fun serialize(encoder: Encoder, value: DeletePersonalFilterRequest) {
        descriptor.let { serialDesc ->
            val output = encoder.beginStructure(serialDesc)
            // The name is written when it is non-null or when the format asks for defaults; a null
            // name with defaults off is left out entirely.
            if (output.shouldEncodeElementDefault(
                    serialDesc, 0
                ) || value.personalFilterName != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 0, String.serializer(), value.personalFilterName
                )
            }
            output.endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): DeletePersonalFilterRequest {
        descriptor.let { serialDesc ->
            val composite = decoder.beginStructure(serialDesc)
            var res0: String? = null
            var isDone = false
            // Elements may arrive in any order; the loop ends only on DECODE_DONE, and any index
            // other than 0 throws UnknownFieldException.
            while (!isDone) {
                when (val index = composite.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        res0 = composite.decodeNullableSerializableElement(
                            serialDesc, 0, String.serializer(), res0
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(serialDesc)
            // A name that never appeared stays null, the same as the constructor default.
            return DeletePersonalFilterRequest(res0)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable
        )
    }
}
