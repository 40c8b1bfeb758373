/*
 * Converts PreRegisterResponse to and from a structure with two optional, nullable elements.
 * Status sits at index 0 and is decoded by ResponseStatusSerializer; result sits at index 1 and is
 * decoded by BaseResultDto's own serializer. Deserialize loops over the indices the decoder
 * reports until DECODE_DONE and builds the response from whatever it read, leaving absent keys
 * null. Serialize skips a null element unless the encoder asks for defaults. A status object that
 * lacks code or message still fails here, because the MissingFieldException from
 * ResponseStatusSerializer is not caught.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.preregister

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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
object PreRegisterResponseSerializer : KSerializer<PreRegisterResponse> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.user.data.model.preregister.PreRegisterResponse") {
            element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
            element("result", BaseResultDto.serializer().nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): PreRegisterResponse {
        var status: ResponseStatus? = null
        var result: BaseResultDto? = null

        decoder.decodeStructure(descriptor) {

            loop@ while (true) {
                when (val i = decodeElementIndex(descriptor)) {
                    0 -> status = decodeNullableSerializableElement(descriptor, i, ResponseStatusSerializer, status)
                    1 -> result = decodeNullableSerializableElement(descriptor, i, BaseResultDto.serializer(), result)
                    CompositeDecoder.DECODE_DONE -> break@loop
                    else -> throw UnknownFieldException(i)
                }
            }
        }
        // Take input holding only status, with code 0 and message null: result stays null, and the
        // response is built from that status and null.
        return PreRegisterResponse(status, result)
    }

    override fun serialize(encoder: Encoder, value: PreRegisterResponse) {
        encoder.encodeStructure(descriptor) {
            // Optional elements are written only when set or when defaults are encoded
            if (shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
                encodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, value.status)
            }
            // Each index is checked on its own. A response with status null and result set
            // therefore writes only the result key when defaults are off.
            if (shouldEncodeElementDefault(descriptor, 1) || value.result != null) {
                encodeNullableSerializableElement(descriptor, 1, BaseResultDto.serializer(), value.result)
            }
        }
    }
}
