/*
 * Converts HomePagesResponse to and from serialized form by hand, with three optional, nullable
 * elements: status, result and totalCount. Deserialize reads all three itself. Serialize writes
 * only result and totalCount directly and first hands the composite encoder to
 * BaseResponse.writeSelf. Indices 0 to 2 must line up across the descriptor, both methods and
 * childSerializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object HomePagesResponseSerializer : GeneratedSerializer<HomePagesResponse> {
    public override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.HomePagesResponse") {
      // Status and result use their serializers' own descriptors, so their nested structure comes
      // from ResponseStatusSerializer and HomePagesResultSerializer.
      element("status", ResponseStatusSerializer.descriptor, isOptional = true)
      element("result", HomePagesResultSerializer.descriptor, isOptional = true)
      element("totalCount", Int.serializer().descriptor, isOptional = true)
    }

    public override fun serialize(encoder: Encoder, value: HomePagesResponse) {
        encoder.encodeStructure(descriptor) {
          // Index 0 has no encode line of its own here. This call runs first with the same
          // composite encoder and descriptor. Indices 1 and 2 follow, each written when non-null
          // or when the format encodes defaults.
          BaseResponse.writeSelf(value, this, descriptor)
          if (shouldEncodeElementDefault(descriptor, 1) || value.result != null) encodeNullableSerializableElement(descriptor, 1, HomePagesResultSerializer, value.result)
          if (shouldEncodeElementDefault(descriptor, 2) || value.totalCount != null) encodeNullableSerializableElement(descriptor, 2, Int.serializer(), value.totalCount)
        }
    }

    /**
     * Missing keys leave their locals null, and a repeated key keeps the later value. An index
     * outside 0 to 2 other than DECODE_DONE throws a SerializationException.
     */
    public override fun deserialize(decoder: Decoder): HomePagesResponse = decoder.decodeStructure(descriptor) {
        var status: ResponseStatus? = null
        var result: HomePagesResult? = null
        var totalCount: Int? = null
        while(true) {
          when (val index = decodeElementIndex(descriptor)) {
            0 -> status = decodeNullableSerializableElement(descriptor, 0,
                    ResponseStatusSerializer, status)
            1 -> result = decodeNullableSerializableElement(descriptor, 1,
                    HomePagesResultSerializer, result)
            2 -> totalCount = decodeNullableSerializableElement(descriptor, 2,
                    Int.serializer(), totalCount)
            CompositeDecoder.DECODE_DONE -> break
            else -> throw SerializationException("An unknown field for index $index")
          }
        }
        // The status decoded at index 0 goes into the constructor alongside result and totalCount.
        HomePagesResponse(
            status = status,
            result = result,
            totalCount = totalCount,
        )
    }

    /**
     * Nullable serializers in element order, matching descriptor indices 0, 1 and 2.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        HomePagesResultSerializer.nullable,
        Int.serializer().nullable
    )
}
