/*
 * Encodes and decodes CreateWishListResponse through a four-element descriptor, where index 0 is
 * the inherited status and indices 1 to 3 are the response's own fields. Decoding gathers all four
 * fields, status included, into locals and passes them to the constructor, which hands status to
 * BaseResponse. Encoding splits the work: BaseResponse.writeSelf is called on the open structure
 * for the inherited part, and this serializer then writes indices 1 to 3 itself. Index 3 uses the
 * lazily built serializer from the response's companion table.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.wishlist

import app.network.model.BaseResponse
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import app.network.model.ResponseStatus
import result.ErrorDetail

object CreateWishListResponseSerializer : GeneratedSerializer<CreateWishListResponse> {
    /**
     * Element names double as input keys; every element is optional, so missing keys keep their
     * null defaults.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.wishList.CreateWishListResponse", this, 4).apply {
            addElement("status", true)
            addElement("createWishList", true)
            addElement("wishListUrl", true)
            addElement("infoMessages", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 3 of the table must exist, or the !! throws; the cast drops its element type so
        // that .nullable can wrap it.
        val serializers = CreateWishListResponse.serializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            CreateWishListDtoSerializer.nullable,
            StringSerializer.nullable,
            (serializers[3]!!.value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateWishListResponse {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = CreateWishListResponse.serializers
        var status: ResponseStatus? = null
        var createWishList: CreateWishListDto? = null
        var wishListUrl: String? = null
        var infoMessages: ArrayList<ErrorDetail>? = null

        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                // Status is decoded here even though serialize leaves it to BaseResponse, so both
                // sides must agree on index 0.
                0 -> status = input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                1 -> createWishList = input.decodeNullableSerializableElement(descriptor, 1, CreateWishListDtoSerializer, createWishList)
                2 -> wishListUrl = input.decodeNullableSerializableElement(descriptor, 2, StringSerializer, wishListUrl)
                3 -> infoMessages = input.decodeNullableSerializableElement(descriptor, 3, serializers[3]!!.value as DeserializationStrategy<ArrayList<ErrorDetail>>, infoMessages)

                -1 -> break
                else -> throw UnknownFieldException(x)
            }
        }
        input.endStructure(descriptor)
        return CreateWishListResponse(status, createWishList, wishListUrl, infoMessages)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CreateWishListResponse) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        // writeSelf runs after beginStructure and before the other elements, so the inherited part
        // is written first within the same structure.
        BaseResponse.writeSelf(value, output, descriptor)
        val serializers = CreateWishListResponse.serializers
        // With defaults omitted, a response that holds only wishListUrl writes that key plus
        // whatever writeSelf emits.
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.createWishList != null) {
            output.encodeNullableSerializableElement(descriptor, 1, CreateWishListDtoSerializer, value.createWishList)
        }
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.wishListUrl != null) {
            output.encodeNullableSerializableElement(descriptor, 2, StringSerializer, value.wishListUrl)
        }
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.infoMessages != null) {
            output.encodeNullableSerializableElement(descriptor, 3, serializers[3]!!.value as SerializationStrategy<ArrayList<ErrorDetail>>, value.infoMessages)
        }
        output.endStructure(descriptor)
    }
}
