/*
 * Serializer for GetCollectionListResponse covering the inherited status field as element 0 and
 * the collections payload as element 1. Deserialization gathers both values plus a mask of which
 * elements appeared and hands all three to a constructor. Serialization writes the BaseResponse
 * part through a shared helper and then writes element 1 itself. Element order in the descriptor,
 * childSerializers and the index branches must match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

internal object GetCollectionListResponseSerializer : GeneratedSerializer<GetCollectionListResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.collection.GetCollectionListResponse",
        this,
        2
    ).apply {
        // status is listed first, ahead of the subclass field, and both are optional, so a
        // response with neither key decodes to nulls.
        addElement("status", true)
        addElement("getCollectionsResponse", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            GetCollectionsDtoSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): GetCollectionListResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var _bitField: Int = 0
        var status: ResponseStatus? = null
        var getCollectionsDtoResponse: GetCollectionsDto? = null
        var doInput = true
        while (doInput) {
            // Keys may arrive in any order; each hit sets its own bit, so reading both status and
            // getCollectionsResponse gives a mask of 3.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    status = composite.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    _bitField = _bitField or (1 shl 0)
                }
                1 -> {
                    getCollectionsDtoResponse = composite.decodeNullableSerializableElement(descriptor, 1, GetCollectionsDtoSerializer, getCollectionsDtoResponse)
                    _bitField = _bitField or (1 shl 1)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        return GetCollectionListResponse(_bitField, status, getCollectionsDtoResponse)
    }

    override fun serialize(encoder: Encoder, value: GetCollectionListResponse) {
        val getCollectionsDtoResponse: GetCollectionsDto? = value.getCollectionsDtoResponse
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // Element 0 is never written in this method; the BaseResponse helper is relied on to emit
        // status with the same descriptor and encoder, so it must run before endStructure.
        BaseResponse.`write$Self$favorite`(value, composite, descriptor)
        // A null payload is skipped unless the format encodes defaults.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || getCollectionsDtoResponse != null) {
            composite.encodeNullableSerializableElement<GetCollectionsDto?>(
                descriptor,
                1,
                GetCollectionsDtoSerializer,
                getCollectionsDtoResponse
            )
        }
        composite.endStructure(descriptor)
    }
}
