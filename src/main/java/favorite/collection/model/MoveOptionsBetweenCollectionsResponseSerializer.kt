/*
 * Serializer for MoveOptionsBetweenCollectionsResponse with four elements: inherited status, then
 * succeeded, toCollectionId and toCollectionName. Deserialization fills locals and a bit mask of
 * seen elements and passes them all to a constructor; serialization delegates status to the
 * BaseResponse helper and writes the other three itself, skipping nulls unless defaults are
 * requested. The descriptor names, childSerializers entries and the index branches are matched by
 * position, so adding or moving a field means changing all of them together.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object MoveOptionsBetweenCollectionsResponseSerializer : GeneratedSerializer<MoveOptionsBetweenCollectionsResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.collection.MoveOptionsBetweenCollectionsResponse",
        this,
        4
    ).apply {
        // Index order 0 to 3 here fixes the meaning of each branch below; all four are optional,
        // so missing keys leave their locals null.
        addElement("status", true)
        addElement("succeeded", true)
        addElement("toCollectionId", true)
        addElement("toCollectionName", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): MoveOptionsBetweenCollectionsResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var _bitField: Int = 0
        var status: ResponseStatus? = null
        var succeeded: Boolean? = null
        // The serial names toCollectionId and toCollectionName map to the class properties
        // collectionId and collectionName, as read in serialize.
        var collectionId: String? = null
        var collectionName: String? = null
        var doInput = true
        while (doInput) {
            // Each recognised index sets the bit at that index in the mask; for example, input
            // with succeeded and toCollectionName only gives 0b1010, which is 10.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    status = composite.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    _bitField = _bitField or (1 shl 0)
                }
                1 -> {
                    // A repeated key is decoded again with the current value passed as the
                    // previous one.
                    succeeded = composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, succeeded)
                    _bitField = _bitField or (1 shl 1)
                }
                2 -> {
                    collectionId = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, collectionId)
                    _bitField = _bitField or (1 shl 2)
                }
                3 -> {
                    collectionName = composite.decodeNullableSerializableElement(descriptor, 3, StringSerializer, collectionName)
                    _bitField = _bitField or (1 shl 3)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        // The structure is closed before the response is built, after DECODE_DONE ends the loop.
        composite.endStructure(descriptor)
        return MoveOptionsBetweenCollectionsResponse(_bitField, status, succeeded, collectionId, collectionName)
    }

    override fun serialize(encoder: Encoder, value: MoveOptionsBetweenCollectionsResponse) {
        val collectionName: String? = value.collectionName
        val collectionId: String? = value.collectionId
        val succeeded: Boolean? = value.succeeded
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // This call covers element 0; the method itself starts at index 1, so status reaches the
        // output only through BaseResponse.
        BaseResponse.`write$Self$favorite`(value, composite, descriptor)
        // With default settings, succeeded true and both names null writes only element 1 here,
        // plus whatever the helper wrote for status.
        if (composite.shouldEncodeElementDefault(descriptor, 1) || succeeded != null) {
            composite.encodeNullableSerializableElement<Boolean?>(
                descriptor,
                1,
                BooleanSerializer,
                succeeded
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 2) || collectionId != null) {
            composite.encodeNullableSerializableElement<String?>(
                descriptor,
                2,
                StringSerializer,
                collectionId
            )
        }
        if (composite.shouldEncodeElementDefault(descriptor, 3) || collectionName != null) {
            composite.encodeNullableSerializableElement<String?>(
                descriptor,
                3,
                StringSerializer,
                collectionName
            )
        }
        composite.endStructure(descriptor)
    }
}
