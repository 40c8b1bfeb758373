/*
 * Serializer for UpdateCollectionNameResponse with three elements: inherited status, succeeded and
 * message. Deserialization loops over the keys present, keeping a value and a bit for each element
 * seen, then builds the response from the mask and values. Serialization lets the BaseResponse
 * helper write the shared part and writes succeeded and message itself. Positions in the
 * descriptor, childSerializers and the when branches have to agree.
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

internal object UpdateCollectionNameResponseSerializer : GeneratedSerializer<UpdateCollectionNameResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.favorite.data.model.collection.UpdateCollectionNameResponse",
        this,
        3
    ).apply {
        // Every element is optional; a body holding only message decodes with status and succeeded
        // null and mask 4.
        addElement("status", true)
        addElement("succeeded", true)
        addElement("message", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            BooleanSerializer.nullable,
            StringSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): UpdateCollectionNameResponse {
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeDecoder = decoder.beginStructure(descriptor)
        var _bitField: Int = 0
        var status: ResponseStatus? = null
        var succeeded: Boolean? = null
        var message: String? = null
        var doInput = true
        while (doInput) {
            // Keys arrive in input order, not index order, so the loop runs until DECODE_DONE;
            // unknown indices throw UnknownFieldException.
            when (val index = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    doInput = false
                }
                0 -> {
                    status = composite.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                    _bitField = _bitField or (1 shl 0)
                }
                1 -> {
                    // succeeded stays nullable, so an absent flag reads as null, not false.
                    succeeded = composite.decodeNullableSerializableElement(descriptor, 1, BooleanSerializer, succeeded)
                    _bitField = _bitField or (1 shl 1)
                }
                2 -> {
                    message = composite.decodeNullableSerializableElement(descriptor, 2, StringSerializer, message)
                    _bitField = _bitField or (1 shl 2)
                }
                else -> throw kotlinx.serialization.UnknownFieldException(index)
            }
        }
        composite.endStructure(descriptor)
        // Mask bits follow element indices: status is bit 0 (1), succeeded bit 1 (2), message bit
        // 2 (4); all three present gives 7.
        return UpdateCollectionNameResponse(_bitField, status, succeeded, message)
    }

    override fun serialize(encoder: Encoder, value: UpdateCollectionNameResponse) {
        val message: String? = value.message
        val succeeded: Boolean? = value.succeeded
        val descriptor: SerialDescriptor = this.descriptor
        val composite: kotlinx.serialization.encoding.CompositeEncoder = encoder.beginStructure(descriptor)
        // Status is element 0 and is not written by this method, so its output depends on this
        // helper running first, inside the open structure.
        BaseResponse.`write$Self$favorite`(value, composite, descriptor)
        if (composite.shouldEncodeElementDefault(descriptor, 1) || succeeded != null) {
            composite.encodeNullableSerializableElement<Boolean?>(
                descriptor,
                1,
                BooleanSerializer,
                succeeded
            )
        }
        // A null message is omitted unless defaults are requested; succeeded false with message
        // null writes only succeeded here.
        if (composite.shouldEncodeElementDefault(descriptor, 2) || message != null) {
            composite.encodeNullableSerializableElement<String?>(
                descriptor,
                2,
                StringSerializer,
                message
            )
        }
        composite.endStructure(descriptor)
    }
}
