/*
 * Converts GetSimplifiedCollectionWithOptionsRequest to and from a three-element structure of
 * collectionId, page and size, all optional and nullable. deserialize tracks which elements
 * appeared in a bit mask and passes it, with the values, to the request's constructor. serialize
 * writes each non-null element in index order, and null ones only when the format encodes
 * defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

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
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
object GetSimplifiedCollectionWithOptionsRequestSerializer : GeneratedSerializer<GetSimplifiedCollectionWithOptionsRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.GetSimplifiedCollectionWithOptionsRequest", this, 3).apply {
            // The indexes are 0 for collectionId, 1 for page and 2 for size. Bit n of the mask
            // matches index n.
            addElement("collectionId", true)
            addElement("page", true)
            addElement("size", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): GetSimplifiedCollectionWithOptionsRequest {
        var bitMask0 = 0
        var local0: String? = null
        var local1: Int? = null
        var local2: Int? = null
        decoder.decodeStructure(descriptor) {
            var loopFlag = true
            while (loopFlag) {
                // Elements arrive in input order. For input with only page and size, the mask ends
                // as 0b110 = 6 and collectionId stays null.
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        local0 = decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        local1 = decodeNullableSerializableElement(descriptor, 1, Int.serializer(), local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    2 -> {
                        local2 = decodeNullableSerializableElement(descriptor, 2, Int.serializer(), local2)
                        bitMask0 = bitMask0 or 0b100
                    }
                    // Any index above 2 throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        // The arguments go as mask, page, size, collectionId, which is not element order, and each
        // value is bound by its position. Because page and size are both Int, swapping them here
        // would still compile but would mix up the two values.
        return GetSimplifiedCollectionWithOptionsRequest(
            bitMask0,
            local1,
            local2,
            local0,
        )
    }

    override fun serialize(encoder: Encoder, value: GetSimplifiedCollectionWithOptionsRequest) = encoder.encodeStructure(descriptor) {
        val tmp = value.collectionId
        if (shouldEncodeElementDefault(descriptor, 0) || tmp != null) {
            encodeNullableSerializableElement(descriptor, 0, String.serializer(), tmp)
        }
        val tmp0 = value.page
        // page and size are both written with Int.serializer(). A null page or size is left out
        // unless defaults are encoded.
        if (shouldEncodeElementDefault(descriptor, 1) || tmp0 != null) {
            encodeNullableSerializableElement(descriptor, 1, Int.serializer(), tmp0)
        }
        val tmp1 = value.size
        if (shouldEncodeElementDefault(descriptor, 2) || tmp1 != null) {
            encodeNullableSerializableElement(descriptor, 2, Int.serializer(), tmp1)
        }
    }
}
