/*
 * Serializer for RemoveFavoriteWithOptionsRequest with a single optional element, whose wire key
 * optionData differs from the property name optionDataDtoList. The element's list serializer comes
 * from slot 0 of the companion's lazy array, and childSerializers, deserialize and serialize all
 * share it. That slot is non-null, so it is read without !!.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RemoveFavoriteWithOptionsRequestSerializer :
    GeneratedSerializer<RemoveFavoriteWithOptionsRequest> {
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            RemoveFavoriteWithOptionsRequest.serializers[0].value.nullable
        )
    }

    /**
     * The element count 1 must match the single addElement call, and index 0 must match the
     * companion array slot.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.favorite.RemoveFavoriteWithOptionsRequest",
        this,
        1
    ).apply {
        addElement("optionData", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): RemoveFavoriteWithOptionsRequest {
        val descriptor = descriptor

        return decoder.decodeStructure(descriptor) {
            var optionDataDtoList: List<OptionDataDto>? = null

            val serializers = RemoveFavoriteWithOptionsRequest.serializers

            while (true) {
                val index = decodeElementIndex(descriptor)

                if (index == CompositeDecoder.DECODE_DONE) {
                    break
                } else if (index == 0) {
                    // A repeated optionData key replaces the earlier list. A missing key leaves
                    // the list null, not empty.
                    optionDataDtoList =
                        decodeNullableSerializableElement(descriptor, index,
                            serializers[0].value,
                            optionDataDtoList)
                } else {
                    // Any index other than 0 stops decoding with UnknownFieldException.
                    throw UnknownFieldException(index)
                }
            }
            RemoveFavoriteWithOptionsRequest(optionDataDtoList = optionDataDtoList)
        }
    }

    override fun serialize(encoder: Encoder, value: RemoveFavoriteWithOptionsRequest) {
        val descriptor = descriptor

        val serializers = RemoveFavoriteWithOptionsRequest.serializers

        encoder.encodeStructure(descriptor) {
            // A null list is skipped unless defaults are requested. An empty list is non-null, so
            // it is always written.
            if (shouldEncodeElementDefault(descriptor,
                    0) || value.optionDataDtoList != null
            ) {
                encodeNullableSerializableElement(
                    descriptor,
                    0,
                    serializers[0].value,
                    value.optionDataDtoList
                )
            }
        }
    }
}
