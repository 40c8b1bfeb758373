/*
 * Converts SuperAppMenuResponse to and from a structure with optional, nullable status and result
 * elements. deserialize reads whichever of the two appear and builds the response from them;
 * serialize hands the base-class part to BaseResponse.writeSelf and then writes result itself at
 * index 1.
 */
package app.precheckout.home

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializer(forClass = SuperAppMenuResponse::class)
object SuperAppMenuResponseSerializer : KSerializer<SuperAppMenuResponse> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.SuperAppMenuResponse") {
            element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
            element("result", SuperAppMenuResult.serializer().nullable.descriptor, isOptional = true)
        }

    override fun deserialize(decoder: Decoder): SuperAppMenuResponse {
        // Starting from ResponseStatus(null, null) means input with no status key yields an empty
        // status object, while an explicit null in the input replaces it with null.
        var responseStatus: ResponseStatus? = ResponseStatus(null, null)
        var result: SuperAppMenuResult? = null

        val composite = decoder.beginStructure(descriptor)
        loopLabel@ while (true) {
            val idx = composite.decodeElementIndex(descriptor)
            when (idx) {
                // The non-nullable ResponseStatusSerializer is enough here because the nullable
                // decode call handles the null marker itself before delegating.
                0 -> responseStatus = composite.decodeNullableSerializableElement(
                    descriptor,
                    0,
                    ResponseStatusSerializer,
                    responseStatus
                )

                1 -> result = composite.decodeNullableSerializableElement(
                    descriptor,
                    1,
                    SuperAppMenuResult.serializer(),
                    result
                )

                DECODE_DONE -> break@loopLabel
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        composite.endStructure(descriptor)
        return SuperAppMenuResponse(responseStatus, result)
    }

    override fun serialize(
        encoder: Encoder,
        obj: SuperAppMenuResponse,
    ) {
        val result = obj.result
        val output = encoder.beginStructure(descriptor)
        // writeSelf shares this output and descriptor, so it must run between beginStructure and
        // endStructure and before result; element 1 is left to this method.
        BaseResponse.writeSelf(obj, output, descriptor)
        // With defaults off, a null result is omitted entirely; a format that encodes defaults
        // writes it as an explicit null.
        if (output.shouldEncodeElementDefault(descriptor, 1) || result != null) {
            output.encodeNullableSerializableElement(
                descriptor,
                1,
                SuperAppMenuResult.serializer(),
                result
            )
        }
        output.endStructure(descriptor)
    }
}
