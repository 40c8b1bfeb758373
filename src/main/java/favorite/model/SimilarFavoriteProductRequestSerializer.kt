/*
 * Converts SimilarFavoriteProductRequest to and from a structure with one optional element, the
 * option id list, sent as optionIds. Slot 0 of
 * SimilarFavoriteProductRequest.cachedChildSerializers supplies the list serializer, in
 * childSerializers, deserialize and serialize alike. Decoding builds the request from the list
 * read once the end signal arrives. Encoding writes the list unless it is null and the format
 * omits defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SimilarFavoriteProductRequestSerializer : GeneratedSerializer<SimilarFavoriteProductRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.favorite.SimilarFavoriteProductRequest", this, 1).apply {
        addElement("optionIds", isOptional = true)
    }

    /**
     * A single entry matching the one addElement call. The cast is unchecked because the cache
     * holds KSerializer<*>.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf((SimilarFavoriteProductRequest.cachedChildSerializers[0].value as KSerializer<List<String>>).nullable)

    override fun deserialize(decoder: Decoder): SimilarFavoriteProductRequest {
        var local0: List<String>? = null
        val beginStructure = decoder.beginStructure(descriptor)
        val cachedChildSerializers = SimilarFavoriteProductRequest.cachedChildSerializers
        var shouldContinue = true
        while (shouldContinue) {
            val index = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop. Without an optionIds key, the request holds a null list.
            if (index == -1) {
                shouldContinue = false
                continue
            }
            // Any index other than 0 throws UnknownFieldException.
            when (index) {
                0 -> local0 = beginStructure.decodeNullableSerializableElement(descriptor, 0, cachedChildSerializers[0].value as KSerializer<List<String>>, local0)
                else -> throw UnknownFieldException(index)
            }
        }
        beginStructure.endStructure(descriptor)
        return SimilarFavoriteProductRequest(local0)
    }

    override fun serialize(encoder: Encoder, value: SimilarFavoriteProductRequest) {
        val self = value
        val beginStructure = encoder.beginStructure(descriptor)
        // For example, optionIdList = null with a format that omits defaults produces an empty
        // structure, such as {} in JSON.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || self.optionIdList != null) {
            beginStructure.encodeNullableSerializableElement(
                descriptor, 0, SimilarFavoriteProductRequest.cachedChildSerializers[0].value as KSerializer<List<String>>, self.optionIdList
            )
        }
        beginStructure.endStructure(descriptor)
    }
}
