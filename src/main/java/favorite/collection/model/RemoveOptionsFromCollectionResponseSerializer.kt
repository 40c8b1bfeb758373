/*
 * Custom kotlinx.serialization serializer for RemoveOptionsFromCollectionResponse with two
 * optional elements, status at 0 and succeeded at 1. deserialize gathers both into locals in
 * whatever order the decoder reports them and builds the response after input ends. serialize
 * hands the value to BaseResponse.write first, then writes succeeded itself only when it is
 * non-null or the format encodes defaults. The response's success property is not serialized,
 * because only succeeded appears in the descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object RemoveOptionsFromCollectionResponseSerializer : GeneratedSerializer<RemoveOptionsFromCollectionResponse> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.favorite.data.model.collection.RemoveOptionsFromCollectionResponse") {
            // Child order gives the element indices, so it must match the positions both methods
            // read and write.
            val children = childSerializers()
            element("status", children[0].descriptor, isOptional = true)
            element("succeeded", children[1].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ResponseStatusSerializer.nullable,
                       Boolean.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): RemoveOptionsFromCollectionResponse {
        val structureDecoder = decoder.beginStructure(descriptor)
        var status: ResponseStatus? = null
        var succeeded: Boolean? = null
        val desc = descriptor
        while (true) {
            // DECODE_DONE ends the loop, and any index other than 0 or 1 raises
            // UnknownFieldException. A missing key leaves its local null because both elements are
            // optional.
            when (val indexInt = structureDecoder.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    status = structureDecoder.decodeNullableSerializableElement(desc,
                                                                                index = 0,
                                                                                ResponseStatusSerializer,
                                                                                status)
                }
                1 -> {
                    // The value read so far is passed as previousValue, and whatever the decoder
                    // returns for a repeated key replaces it.
                    succeeded = structureDecoder.decodeNullableSerializableElement(desc,
                                                                                   index = 1,
                                                                                   Boolean.serializer(),
                                                                                   succeeded)
                }
                else -> throw UnknownFieldException(indexInt)
            }
        }
        structureDecoder.endStructure(desc)
        return RemoveOptionsFromCollectionResponse(status, succeeded)
    }

    override fun serialize(encoder: Encoder, value: RemoveOptionsFromCollectionResponse) {
        val structureEncoder = encoder.beginStructure(descriptor)
        val elemDesc = descriptor
        // Nothing is written at index 0 in this method; BaseResponse.write gets the encoder and
        // descriptor before index 1.
        BaseResponse.write(value,
                           structureEncoder,
                           elemDesc)
        // Example: a succeeded value of false is non-null, so it is written, while null is written
        // only when the format asks for defaults.
        if (structureEncoder.shouldEncodeElementDefault(elemDesc, 1) || value.succeeded != null) {
            structureEncoder.encodeNullableSerializableElement(elemDesc,
                                                               1,
                                                               Boolean.serializer(),
                                                               value.succeeded)
        }
        structureEncoder.endStructure(elemDesc)
    }
}
