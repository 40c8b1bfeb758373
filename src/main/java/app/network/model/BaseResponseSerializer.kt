/*
 * Converts BaseResponse to and from a structure with one element, status, at index 0.
 * ResponseStatusSerializer handles the nested value. The element is optional and nullable: a
 * missing key decodes to null. A null status is left out on write unless the encoder asks for
 * defaults. Both methods use the descriptor's index, so adding an element means updating the
 * descriptor, the decode loop and serialize together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.network.model

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

@OptIn(ExperimentalSerializationApi::class)
object BaseResponseSerializer : KSerializer<BaseResponse> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.lcw.network.model.BaseResponse") {
        element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
    }

    override fun deserialize(decoder: Decoder): BaseResponse {
        var status: ResponseStatus? = null

        decoder.decodeStructure(descriptor) {
            loop@ while (true) {
                // The loop ends only on DECODE_DONE, and any index other than 0 is rejected with
                // UnknownFieldException.
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> status = decodeNullableSerializableElement(descriptor, i, ResponseStatusSerializer, status)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }

        // When the input has no status key, status keeps its initial null and the response is
        // built as BaseResponse(null).
        return BaseResponse(status)
    }

    override fun serialize(encoder: Encoder, value: BaseResponse) {
        encoder.encodeStructure(descriptor) {
            // Optional element is written only when set or when defaults are encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, value.status)
            }
        }
    }
}
