/*
 * Encodes and decodes CreateWishListRequest through a three-element descriptor, with addressId,
 * note and products at indices 0, 1 and 2. The products list serializer is not built here but
 * taken from the request's companion table, so childSerializers, deserialize and serialize all
 * read entry 2 of that table and force its lazy value. Decoding collects fields into locals in
 * input order and constructs the request once the decoder reports the end. Encoding writes each
 * field unless it is null and the format omits defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.checkout.wishlist

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CreateWishListRequestSerializer : GeneratedSerializer<CreateWishListRequest> {
    /**
     * All three elements are optional, so an empty object decodes to a request with every field
     * null.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.checkout.data.model.basket.wishList.CreateWishListRequest", this, 3).apply {
            addElement("addressId", true)
            addElement("note", true)
            addElement("products", true)
        }

    @Suppress("UNCHECKED_CAST")
    override fun childSerializers(): Array<KSerializer<*>> {
        // Entry 2 must stay non-null and hold the product list serializer; the !! below throws if
        // the table is reordered.
        val serializers = CreateWishListRequest.serializers
        return arrayOf(
            LongSerializer.nullable,
            ThankYouNoteDto.serializer().nullable,
            (serializers[2]!!.value as KSerializer<Any>).nullable
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun deserialize(decoder: Decoder): CreateWishListRequest {
        val descriptor = descriptor
        val input = decoder.beginStructure(descriptor)
        val serializers = CreateWishListRequest.serializers
        var addressId: Long? = null
        var note: ThankYouNoteDto? = null
        var products: ArrayList<GetWishListDto>? = null

        while (true) {
            when (val x = input.decodeElementIndex(descriptor)) {
                0 -> addressId = input.decodeNullableSerializableElement(descriptor, 0, LongSerializer, addressId)
                1 -> note = input.decodeNullableSerializableElement(descriptor, 1, ThankYouNoteDto.serializer(), note)
                // The cast gives the lazily built list serializer the element type that the local
                // expects.
                2 -> products =
                    input.decodeNullableSerializableElement(descriptor, 2, serializers[2]!!.value as DeserializationStrategy<ArrayList<GetWishListDto>>, products)

                -1 -> break
                else -> throw UnknownFieldException(x)
            }
        }
        // The structure is closed only after the loop, so the decoder finishes the object before
        // the constructor runs.
        input.endStructure(descriptor)
        return CreateWishListRequest(addressId, note, products)
    }

    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: CreateWishListRequest) {
        val descriptor = descriptor
        val output = encoder.beginStructure(descriptor)
        val serializers = CreateWishListRequest.serializers
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.addressId != null) {
            output.encodeNullableSerializableElement(descriptor, 0, LongSerializer, value.addressId)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.note != null) {
            output.encodeNullableSerializableElement(descriptor, 1, ThankYouNoteDto.serializer(), value.note)
        }
        // With encodeDefaults off, a request built with only addressId = 5 writes just that one
        // key.
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.products != null) {
            output.encodeNullableSerializableElement(descriptor, 2, serializers[2]!!.value as SerializationStrategy<ArrayList<GetWishListDto>>, value.products)
        }
        output.endStructure(descriptor)
    }
}
