/*
 * Serializer for UpdateCollectionNameRequest with collectionId at element 0 and newCollectionName
 * at element 1, both strings. Decoding reads keys in input order until DECODE_DONE, records a bit
 * per element seen, and passes the mask with the values to a constructor. Encoding writes each
 * element only when non-null or when the format asks for defaults. The suppression at the top
 * allows use of the library's internal serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package favorite.collection.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object UpdateCollectionNameRequestSerializer : GeneratedSerializer<UpdateCollectionNameRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.collection.UpdateCollectionNameRequest",
        this,
        2
    ).apply {
        // Both names are optional, so a body with only newCollectionName decodes with collectionId
        // null and mask 2.
        addElement("collectionId", true)
        addElement("newCollectionName", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): UpdateCollectionNameRequest {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var _bitField: Int = 0
        var collectionId: String? = null
        var newCollectionName: String? = null
        var doInput = true
        while (doInput) {
            // Any index other than 0 or 1 throws UnknownFieldException rather than being skipped.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    // The current value is passed as the previous value for the decoder to use if
                    // the key repeats.
                    collectionId = composite.decodeNullableSerializableElement(descriptor, 0, StringSerializer, collectionId)
                    _bitField = _bitField or (1 shl 0)
                }
                1 -> {
                    newCollectionName = composite.decodeNullableSerializableElement(descriptor, 1, StringSerializer, newCollectionName)
                    _bitField = _bitField or (1 shl 1)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // The mask goes first, then the values in element order.
        return UpdateCollectionNameRequest(_bitField, collectionId, newCollectionName)
    }

    override fun serialize(encoder: Encoder, value: UpdateCollectionNameRequest) {
        val collectionId: String? = value.collectionId
        val newCollectionName: String? = value.newCollectionName
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // For example, collectionId "7" with a null new name writes only collectionId under
        // default settings.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || collectionId != null) {
            composite.encodeNullableSerializableElement<String?>(
                descriptor,
                0,
                StringSerializer,
                collectionId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 1) || newCollectionName != null) {
            composite.encodeNullableSerializableElement<String?>(
                descriptor,
                1,
                StringSerializer,
                newCollectionName
            )
        }
        // Closing the structure completes the object even if neither element was written, leaving
        // an empty structure.
        composite.endStructure(descriptor)
    }
}
