/*
 * Maps SearchSuggestionsResponse to and from a structure with a status element at index 0 and a
 * suggest list at index 1. The list serializer comes from the lazy array in the response's
 * companion, which holds null at index 0 and a serializer at index 1, so every serializers[1]!!
 * lookup relies on that layout. Decoding passes the status to the constructor, which hands it on
 * to BaseResponse. Encoding leaves index 0 to BaseResponse.writeSelf and writes only the list
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search.dto

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SearchSuggestionsResponseSerializer : GeneratedSerializer<SearchSuggestionsResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.search.SearchSuggestionsResponse", this, 2).apply {
            addElement("status", true)
            addElement("suggest", true)
        }

    /**
     * The lazy value is typed KSerializer<*>, so it is cast to the list type before being made
     * nullable. Reading value here creates the list serializer on first use.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        (SearchSuggestionsResponse.serializers[1]!!.value as KSerializer<List<SearchSuggestion>>).nullable
    )

    override fun deserialize(decoder: Decoder): SearchSuggestionsResponse {
        val dec = decoder.beginStructure(descriptor)
        val serializers = SearchSuggestionsResponse.serializers
        // Both locals start as null, so an input without status or suggest gives a response with
        // that part null.
        var status: ResponseStatus? = null
        var suggest: List<SearchSuggestion>? = null
        while (true) {
            when (val i = dec.decodeElementIndex(descriptor)) {
                0 -> status = dec.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                // A repeated key is decoded again and overwrites the earlier value. Any index
                // other than 0, 1 or DECODE_DONE throws UnknownFieldException.
                1 -> suggest = dec.decodeNullableSerializableElement(descriptor, 1, serializers[1]!!.value as DeserializationStrategy<List<SearchSuggestion>>, suggest)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(i)
            }
        }
        dec.endStructure(descriptor)
        return SearchSuggestionsResponse(status, suggest)
    }

    override fun serialize(encoder: Encoder, value: SearchSuggestionsResponse) {
        val enc = encoder.beginStructure(descriptor)
            // The inherited "status" element is written by the base class
            BaseResponse.writeSelf(value, enc, descriptor)
        val serializers = SearchSuggestionsResponse.serializers
            // The list is written when it is non-null or when the format encodes defaults. An
            // empty list counts as non-null and is still written.
            if (enc.shouldEncodeElementDefault(descriptor, 1) || value.suggest != null) {
                enc.encodeNullableSerializableElement(descriptor, 1, serializers[1]!!.value as SerializationStrategy<List<SearchSuggestion>>, value.suggest)
            }
        enc.endStructure(descriptor)
    }
}
