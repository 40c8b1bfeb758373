/*
 * Converts UpdatePersonalFilterRequest to and from a structure of two optional string elements:
 * personalFilterName at index 0 and newPersonalFilterName at index 1. serialize writes each
 * present name inside one beginStructure/endStructure pair, deserialize collects them by index
 * until DECODE_DONE, and childSerializers gives the element serializers in that same index order.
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
object UpdatePersonalFilterRequestSerializer : GeneratedSerializer<UpdatePersonalFilterRequest> {
    /**
     * Element count 2 must equal the addElement calls below, and the order of those calls fixes
     * the indices both methods use.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.user.data.model.beltatia.UpdatePersonalFilterRequest", this, 2
    ).apply {
        addElement("personalFilterName", true)
        addElement("newPersonalFilterName", true)
    }

    override fun serialize(encoder: Encoder, value: UpdatePersonalFilterRequest) {
        descriptor.let { serialDesc ->
            val output = encoder.beginStructure(serialDesc)
            // Written when non-null or when the format encodes defaults; e.g.
            // UpdatePersonalFilterRequest(newPersonalFilterName = "B") with defaults off encodes
            // only index 1.
            if (output.shouldEncodeElementDefault(
                    serialDesc, 0
                ) || value.personalFilterName != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 0, String.serializer(), value.personalFilterName
                )
            }
            if (output.shouldEncodeElementDefault(
                    serialDesc, 1
                ) || value.newPersonalFilterName != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 1, String.serializer(), value.newPersonalFilterName
                )
            }
            output.endStructure(serialDesc)
        }
    }

    override fun deserialize(decoder: Decoder): UpdatePersonalFilterRequest {
        descriptor.let { serialDesc ->
            val composite = decoder.beginStructure(serialDesc)
            // Both start null, so a missing key yields null for that name.
            var res0: String? = null
            var res1: String? = null
            var isDone = false
            while (!isDone) {
                // The two keys may arrive in either order; any other index throws
                // UnknownFieldException, and a repeated key is decoded again with the earlier
                // value passed in.
                when (val index = composite.decodeElementIndex(serialDesc)) {
                    CompositeDecoder.DECODE_DONE -> isDone = true
                    0 -> {
                        res0 = composite.decodeNullableSerializableElement(
                            serialDesc, 0, String.serializer(), res0
                        )
                    }

                    1 -> {
                        res1 = composite.decodeNullableSerializableElement(
                            serialDesc, 1, String.serializer(), res1
                        )
                    }

                    else -> throw UnknownFieldException(index)
                }
            }
            composite.endStructure(serialDesc)
            // Positional arguments: index 0 first, index 1 second, matching the constructor.
            return UpdatePersonalFilterRequest(res0, res1)
        }
    }

    /**
     * Same order as the descriptor, which takes its element descriptors from here, so reordering
     * one without the other mismatches them.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer().nullable,
            String.serializer().nullable
        )
    }
}
