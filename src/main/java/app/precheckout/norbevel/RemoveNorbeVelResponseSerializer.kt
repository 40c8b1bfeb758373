// The descriptor and UnknownFieldException are kotlinx.serialization's plugin-internal classes
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)

package app.precheckout.norbevel

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Serializer for RemoveNorbeVelResponse in which index 0 is status and index 1 is
 * removeCustomerPurchase; deserialize records which indices appeared in a bit mask that it passes
 * to the constructor.
 */
object RemoveNorbeVelResponseSerializer :
    GeneratedSerializer<RemoveNorbeVelResponse> {
    override val descriptor: SerialDescriptor

    /**
     * Both elements are optional, so a response missing either key still decodes; the descriptor
     * is given this object so it can resolve element descriptors through childSerializers.
     */
    init {
        val generatedSerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.lcw.feature.precheckout.data.model.norbeVel.RemoveNorbeVelResponse",
                RemoveNorbeVelResponseSerializer,
                2
            )
        generatedSerialDescriptor.addElement("status", true)
        generatedSerialDescriptor.addElement("removeCustomerPurchase", true)
        descriptor = generatedSerialDescriptor
    }

    override fun serialize(
        encoder: Encoder,
        removeNorbeVelResponse: RemoveNorbeVelResponse
    ) {
        val serialDescriptor = descriptor
        val removeNorbeVelResponse2: RemoveNorbeVelResponse =
            removeNorbeVelResponse
        val compositeEncoder: CompositeEncoder = encoder.beginStructure(serialDescriptor)
        // Inherited state goes through BaseResponse.writeSelf, using this encoder and descriptor,
        // before this class's own element 1 is written.
        BaseResponse.writeSelf(removeNorbeVelResponse2, compositeEncoder, serialDescriptor)
        // The payload is written when the format encodes defaults or the value is non-null, so a
        // null payload is left out under Json's default settings.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || removeNorbeVelResponse2.removeCustomerPurchase != null) {
            compositeEncoder.encodeNullableSerializableElement(
                serialDescriptor,
                1,
                RemoveNorbeVelDtoSerializer,
                removeNorbeVelResponse2.removeCustomerPurchase
            )
        }
        compositeEncoder.endStructure(serialDescriptor)
    }

    override fun deserialize(decoder: Decoder): RemoveNorbeVelResponse {
        val serialDescriptor = descriptor
        val compositeDecoder: CompositeDecoder = decoder.beginStructure(serialDescriptor)
        var status: ResponseStatus? = null
        var decoding = true
        // seen gets 1 when status is read and 2 when removeCustomerPurchase is read; for input
        // holding only removeCustomerPurchase, seen ends as 2 and status stays null.
        var seen = 0
        var removeCustomerPurchase: RemoveNorbeVelDto? = null
        while (decoding) {
            val decodeElementIndex = compositeDecoder.decodeElementIndex(serialDescriptor)
            if (decodeElementIndex == -1) {
                decoding = false
            } else if (decodeElementIndex == 0) {
                status = compositeDecoder.decodeNullableSerializableElement(
                    serialDescriptor,
                    0,
                    ResponseStatusSerializer,
                    status
                )
                seen = seen or 1
            } else if (decodeElementIndex != 1) {
                // Only indices 0 and 1 exist in the descriptor; any other index ends decoding with
                // an exception.
                throw UnknownFieldException(decodeElementIndex)
            } else {
                removeCustomerPurchase = compositeDecoder.decodeNullableSerializableElement(
                    serialDescriptor,
                    1,
                    RemoveNorbeVelDtoSerializer,
                    removeCustomerPurchase
                )
                // The bit is set even when the element decodes to an explicit null, so
                // present-but-null and absent both give a null property but different masks.
                seen = seen or 2
            }
        }
        compositeDecoder.endStructure(serialDescriptor)
        // The constructor receives the decoded payload and drops it unless seen has 2 set; status
        // and seen are passed on to BaseResponse.
        return RemoveNorbeVelResponse(seen, status, removeCustomerPurchase)
    }

    /**
     * Order follows the element indices: the status serializer at 0 and the payload serializer at
     * 1, both nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            RemoveNorbeVelDtoSerializer.nullable
        )
    }
}
