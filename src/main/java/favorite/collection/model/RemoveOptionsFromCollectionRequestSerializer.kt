/*
 * Custom kotlinx.serialization serializer for RemoveOptionsFromCollectionRequest with three
 * optional elements: collectionId at 0, isAllItemsRemoved at 1 and the option list at 2 under the
 * serial name "options". deserialize gathers elements into locals in any order and builds the
 * request once input ends. serialize writes each element only when it is non-null or the format
 * encodes defaults. There is no status element and no BaseResponse.write call, so all three fields
 * are written in this method.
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
object RemoveOptionsFromCollectionRequestSerializer : GeneratedSerializer<RemoveOptionsFromCollectionRequest> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.favorite.data.model.collection.RemoveOptionsFromCollectionRequest") {
            // Building the descriptor calls childSerializers, which forces the lazy list
            // serializer in the request's companion when this object is initialized.
            val children = childSerializers()
            element("collectionId", children[0].descriptor, isOptional = true)
            element("isAllItemsRemoved", children[1].descriptor, isOptional = true)
            element("options", children[2].descriptor, isOptional = true)
        }

    /**
     * Each position in this array must match the element order above, because the descriptor reads
     * children by index.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable,
                       Boolean.serializer().nullable,
                       optionsSerializer().nullable)
    }

    /**
     * Casts the companion's index 2 entry to a List<OptionDto> serializer. That entry must stay
     * non-null or the !! throws.
     */
    @Suppress("UNCHECKED_CAST")
    private fun optionsSerializer(): KSerializer<List<OptionDto>> =
        RemoveOptionsFromCollectionRequest.childSerializers[2]!!.value as KSerializer<List<OptionDto>>

    override fun deserialize(decoder: Decoder): RemoveOptionsFromCollectionRequest {
        val structureDecoder = decoder.beginStructure(descriptor)
        var collectionId: String? = null
        var isAllItemsRemoved: Boolean? = null
        var optionIdList: List<OptionDto>? = null
        val desc = descriptor
        while (true) {
            // DECODE_DONE ends the loop; any index other than 0, 1 or 2 raises
            // UnknownFieldException.
            when (val indexInt = structureDecoder.decodeElementIndex(desc)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    // previousValue carries what a repeated key already produced, and the returned
                    // value replaces the local.
                    collectionId = structureDecoder.decodeNullableSerializableElement(desc,
                                                                                      index = 0,
                                                                                      String.serializer(),
                                                                                      collectionId)
                }
                1 -> {
                    isAllItemsRemoved = structureDecoder.decodeNullableSerializableElement(desc,
                                                                                           index = 1,
                                                                                           Boolean.serializer(),
                                                                                           isAllItemsRemoved)
                }
                // The list is read under "options" but stored in optionIdList; a null in the input
                // leaves it null.
                2 -> {
                    optionIdList =
                        structureDecoder.decodeNullableSerializableElement(desc,
                                                                           index = 2,
                                                                           optionsSerializer(),
                                                                           optionIdList)
                }
                else -> throw UnknownFieldException(indexInt)
            }
        }
        // endStructure must run after the loop and before the request is built.
        structureDecoder.endStructure(desc)
        return RemoveOptionsFromCollectionRequest(collectionId, isAllItemsRemoved, optionIdList)
    }

    override fun serialize(encoder: Encoder, value: RemoveOptionsFromCollectionRequest) {
        val structureEncoder = encoder.beginStructure(descriptor)
        val elemDesc = descriptor
        // Fetched once here and reused at index 2 below.
        val fromSerializer = optionsSerializer()
        // Example: with defaults off, a null collectionId writes no key and "abc" writes "abc";
        // with defaults on, the null is written explicitly.
        if (structureEncoder.shouldEncodeElementDefault(elemDesc, 0) || value.collectionId != null) {
            structureEncoder.encodeNullableSerializableElement(elemDesc,
                                                               0,
                                                               String.serializer(),
                                                               value.collectionId)
        }
        if (structureEncoder.shouldEncodeElementDefault(elemDesc, 1) || value.isAllItemsRemoved != null) {
            structureEncoder.encodeNullableSerializableElement(elemDesc,
                                                               1,
                                                               Boolean.serializer(),
                                                               value.isAllItemsRemoved)
        }
        // An empty list is non-null, so it is still written, while a null list follows the default
        // rule.
        if (structureEncoder.shouldEncodeElementDefault(elemDesc, 2) || value.optionIdList != null) {
            structureEncoder.encodeNullableSerializableElement(elemDesc,
                                                               2,
                                                               fromSerializer,
                                                               value.optionIdList)
        }
        // Closing the structure after all three elements lets the encoder finish the object.
        structureEncoder.endStructure(elemDesc)
    }
}
