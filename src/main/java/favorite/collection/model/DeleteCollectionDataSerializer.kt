/*
 * Custom kotlinx.serialization serializer for DeleteCollectionData with two optional elements,
 * status at index 0 and collectionDeletionResult at index 1. deserialize loops over the element
 * indices the decoder reports, keeps each value in a local and builds the object once input ends.
 * serialize hands status to BaseResponse.write, then writes the flag only when it is non-null or
 * the format encodes defaults. The element order in descriptor and childSerializers fixes the
 * indices both methods use, so the three must change together.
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
object DeleteCollectionDataSerializer : GeneratedSerializer<DeleteCollectionData> {
    /**
     * The serial name differs from the Kotlin class name. Both elements are optional, so a missing
     * key leaves the matching local null instead of failing.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.favorite.data.model.collection.DeleteCollectionWithOptionsResponse") {
            val children = childSerializers()
            element("status", children[0].descriptor, isOptional = true)
            element("collectionDeletionResult", children[1].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ResponseStatusSerializer.nullable,
                       Boolean.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): DeleteCollectionData {
        val structureDecoder = decoder.beginStructure(descriptor)
        var status: ResponseStatus? = null
        var collectionDeletionResult: Boolean? = null
        val desc = descriptor
        while (true) {
            // Keys may arrive in any order, and each call returns the index of the next one.
            // DECODE_DONE ends the loop, and any index other than 0 or 1 raises
            // UnknownFieldException.
            when (val indexInt = structureDecoder.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // The earlier value is passed as previousValue, so a key seen twice is offered
                    // what was already read, and the returned value replaces the local.
                    status = structureDecoder.decodeNullableSerializableElement(desc,
                                                                                index = 0,
                                                                                ResponseStatusSerializer,
                                                                                status)
                }
                1 -> {
                    collectionDeletionResult =
                        structureDecoder.decodeNullableSerializableElement(desc,
                                                                           index = 1,
                                                                           Boolean.serializer(),
                                                                           collectionDeletionResult)
                }
                else -> throw UnknownFieldException(indexInt)
            }
        }
        // endStructure must follow the loop so the decoder can finish the object before the result
        // is built.
        structureDecoder.endStructure(desc)
        return DeleteCollectionData(status, collectionDeletionResult)
    }

    override fun serialize(encoder: Encoder, value: DeleteCollectionData) {
        val structureEncoder = encoder.beginStructure(descriptor)
        val elemDesc = descriptor
        BaseResponse.write(value,
                           structureEncoder,
                           elemDesc)
        // Example: with defaults not encoded, a null flag writes no key while true writes it; a
        // format that encodes defaults also gets an explicit null.
        if (structureEncoder.shouldEncodeElementDefault(elemDesc, 1) || value.collectionDeletionResult != null) {
            structureEncoder.encodeNullableSerializableElement(elemDesc,
                                                               1,
                                                               Boolean.serializer(),
                                                               value.collectionDeletionResult)
        }
        structureEncoder.endStructure(elemDesc)
    }
}
