// Uses the library's internal serializer types, as plugin-generated serializers do.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package favorite.collection.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object CollectionOptionRequestSerializer: GeneratedSerializer<CollectionOptionRequest> {
    /**
     * Built once when the object is initialised. Each element is added as optional (true), so a
     * payload with any key missing still decodes and that property stays null.
     */
    override val descriptor: SerialDescriptor = run {
        // Must match the six addElement calls below, because the descriptor is sized by this
        // count.
        val elementsCount = 6
        val serialDescriptor: PluginGeneratedSerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.favorite.data.model.collection.CollectionOptionRequest", this, elementsCount)
        serialDescriptor.addElement("collectionId", true)
        serialDescriptor.addElement("searchText", true)
        serialDescriptor.addElement("page", true)
        serialDescriptor.addElement("size", true)
        serialDescriptor.addElement("deletedItemCount", true)
        serialDescriptor.addElement("requestStatus", true)
        serialDescriptor
    }

    /**
     * Returns the element serializers in descriptor order. The nullable wrappers match the
     * nullable properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            StringSerializer.nullable,
            StringSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable,
            IntSerializer.nullable
        )
    }

    /**
     * Loops over the element indexes in the order the decoder reports them and fills the locals,
     * then builds the request. A key that is absent from the input leaves its local at null.
     */
    override fun deserialize(decoder: Decoder): CollectionOptionRequest {
        var collectionId: String? = null
        var searchText: String? = null
        var page: Int? = null
        var size: Int? = null
        var deletedItemCount: Int? = null
        var requestStatus: Int? = null
        val descriptor = this.descriptor
        val beginStructure = decoder.beginStructure(descriptor)
        var continueDecoding = true
        var i = 0
        while (continueDecoding) {
            // Gives the descriptor index of the next key present in the input, or -1 once the
            // structure has been read.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueDecoding = false
                0 -> {
                    // The current value is passed as the previous one, so a repeated key
                    // overwrites the earlier value. An explicit null in the input decodes to null
                    // rather than failing.
                    collectionId = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        StringSerializer,
                        collectionId
                    )
                    // Bit 0x1 marks collectionId as seen, so after collectionId and page have been
                    // read, i is 0x5. No missing-field check follows, because every element is
                    // optional.
                    i = i or 0x1
                }
                1 -> {
                    searchText = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        StringSerializer,
                        searchText
                    )
                    i = i or 0x2
                }
                2 -> {
                    page = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        2,
                        IntSerializer,
                        page
                    )
                    i = i or 0x4
                }
                3 -> {
                    size = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        3,
                        IntSerializer,
                        size
                    )
                    i = i or 0x8
                }
                4 -> {
                    deletedItemCount = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        4,
                        IntSerializer,
                        deletedItemCount
                    )
                    i = i or 0x10
                }
                5 -> {
                    requestStatus = beginStructure.decodeNullableSerializableElement(
                        descriptor,
                        5,
                        IntSerializer,
                        requestStatus
                    )
                    i = i or 0x20
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Called after the loop receives -1, so the decoder finishes the structure before the
        // request is built.
        beginStructure.endStructure(descriptor)
        return CollectionOptionRequest(collectionId, searchText, page, size, deletedItemCount, requestStatus)
    }

    /**
     * Writes an element only when its value is non-null or the encoder's
     * shouldEncodeElementDefault returns true. When that returns false,
     * CollectionOptionRequest(null, "a", 1, 20, null, null) writes only searchText, page and size.
     */
    override fun serialize(encoder: Encoder, value: CollectionOptionRequest) {
        val serialDesc: SerialDescriptor = descriptor
        val output = encoder.beginStructure(serialDesc)
        if (output.shouldEncodeElementDefault(serialDesc, 0) || value.collectionId != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, value.collectionId)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 1) || value.searchText != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, value.searchText)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 2) || value.page != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, IntSerializer, value.page)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 3) || value.size != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer, value.size)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 4) || value.deletedItemCount != null) {
            output.encodeNullableSerializableElement(serialDesc, 4, IntSerializer, value.deletedItemCount)
        }
        if (output.shouldEncodeElementDefault(serialDesc, 5) || value.requestStatus != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, IntSerializer, value.requestStatus)
        }
        // Closes the structure opened above, so every element write must come before this call.
        output.endStructure(serialDesc)
    }

}
