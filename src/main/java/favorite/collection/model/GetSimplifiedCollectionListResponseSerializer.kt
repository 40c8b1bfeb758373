/*
 * Converts GetSimplifiedCollectionListResponse to and from a two-element structure, with status at
 * index 0 and the collection list at index 1. deserialize gathers both values and a presence mask
 * and passes them to the constructor, which forwards status and the mask to BaseResponse.
 * serialize lets BaseResponse write its own part first and then writes the list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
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
import kotlinx.serialization.internal.*

@OptIn(InternalSerializationApi::class)
object GetSimplifiedCollectionListResponseSerializer : GeneratedSerializer<GetSimplifiedCollectionListResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.GetSimplifiedCollectionListResponse", this, 2).apply {
            addElement("status", true)
            addElement("simplifiedCollectionList", true)
        }

    // Index 1 reads the lazy list serializer from the response's companion, which builds it on
    // first use.
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatus.serializer().nullable,
        GetSimplifiedCollectionListResponse.lazyChildSerializers[1]!!.value.nullable,
    )

    override fun deserialize(decoder: Decoder): GetSimplifiedCollectionListResponse {
        var bitMask0 = 0
        var local0: ResponseStatus? = null
        var local1: MutableList<SimplifiedCollectionDto?>? = null
        decoder.decodeStructure(descriptor) {
            var loopFlag = true
            while (loopFlag) {
                val index = decodeElementIndex(descriptor)
                when (index) {
                    0 -> {
                        local0 = decodeNullableSerializableElement(descriptor, 0, ResponseStatus.serializer(), local0)
                        bitMask0 = bitMask0 or 0b1
                    }
                    1 -> {
                        // Both elements set bits in the same mask. Bit 1 is the one the response
                        // checks to decide whether to keep the list.
                        local1 = decodeNullableSerializableElement(descriptor, 1, GetSimplifiedCollectionListResponse.lazyChildSerializers[1]!!.value, local1)
                        bitMask0 = bitMask0 or 0b10
                    }
                    // Any index other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                    CompositeDecoder.DECODE_DONE -> loopFlag = false
                    else -> throw UnknownFieldException(index)
                }
            }
        }
        return GetSimplifiedCollectionListResponse(
            bitMask0,
            local0,
            local1,
        )
    }

    override fun serialize(encoder: Encoder, value: GetSimplifiedCollectionListResponse) = encoder.encodeStructure(descriptor) {
        // Element 0 is not written in this method. BaseResponse.write$Self is called with the same
        // encoder and descriptor before element 1, so whatever it writes comes before the list in
        // the output.
        BaseResponse.`write$Self`(value, this, descriptor)
        val tmp = value.simplifiedCollectionList
        // A null list is written only when the format encodes defaults.
        if (shouldEncodeElementDefault(descriptor, 1) || tmp != null) {
            encodeNullableSerializableElement(descriptor, 1, GetSimplifiedCollectionListResponse.lazyChildSerializers[1]!!.value, tmp)
        }
    }
}
