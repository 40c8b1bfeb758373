/*
 * Custom kotlinx.serialization serializer for SimplifiedCollectionsRequest with a single optional
 * element, collectionId at index 0. deserialize reads keys until the decoder reports DECODE_DONE
 * and builds the request from the last value held. serialize writes the id only when it is
 * non-null or the format encodes defaults. The descriptor's serial name is not the Kotlin class
 * name.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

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
object SimplifiedCollectionsRequestSerializer : GeneratedSerializer<SimplifiedCollectionsRequest> {
    /**
     * The element is optional, so a body without collectionId decodes to a request whose id is
     * null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.favorite.data.model.collection.GetSimplifiedCollectionListRequest") {
            val children = childSerializers()
            element("collectionId", children[0].descriptor, isOptional = true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): SimplifiedCollectionsRequest {
        val structureDecoder = decoder.beginStructure(descriptor)
        var collectionId: String? = null
        val desc = descriptor
        while (true) {
            // Any index other than 0 raises UnknownFieldException.
            when (val indexInt = structureDecoder.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // A repeated key is offered the earlier value as previousValue, and the
                    // returned value replaces it.
                    collectionId = structureDecoder.decodeNullableSerializableElement(desc,
                                                                                      index = 0,
                                                                                      String.serializer(),
                                                                                      collectionId)
                }
                else -> throw UnknownFieldException(indexInt)
            }
        }
        // endStructure runs after the loop so the decoder finishes the object before the request
        // is built.
        structureDecoder.endStructure(desc)
        return SimplifiedCollectionsRequest(collectionId)
    }

    override fun serialize(encoder: Encoder, value: SimplifiedCollectionsRequest) {
        val structureEncoder = encoder.beginStructure(descriptor)
        val elemDesc = descriptor
        // Example: with defaults off, a null id writes no element and "42" writes one; with
        // defaults on, the null is written explicitly.
        if (structureEncoder.shouldEncodeElementDefault(elemDesc, 0) || value.collectionId != null) {
            structureEncoder.encodeNullableSerializableElement(elemDesc,
                                                               0,
                                                               String.serializer(),
                                                               value.collectionId)
        }
        structureEncoder.endStructure(elemDesc)
    }
}
