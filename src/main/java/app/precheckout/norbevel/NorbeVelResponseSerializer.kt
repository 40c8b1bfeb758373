/*
 * Converts NorbeVelResponse to and from kotlinx.serialization formats with two optional elements:
 * status at index 0, read with ResponseStatusSerializer, and customerPurchase at index 1, read
 * with NorbeVelSerializer. deserialize collects both into locals plus a presence mask (status 1,
 * customerPurchase 2). It passes them to the response's mask constructor, which forwards the mask
 * and status to BaseResponse. serialize hands the encoder and descriptor to BaseResponse.writeSelf
 * first, then writes index 1 itself, and never encodes index 0 directly.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.norbevel

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

/**
 * Reads and writes NorbeVelResponse: element 0 is status and element 1 is
 * customerPurchase, both optional and nullable.
 */
internal object NorbeVelResponseSerializer :
    GeneratedSerializer<NorbeVelResponse> {
    /**
     * Two elements, both optional, so a payload without status or customerPurchase still decodes.
     */
    override val descriptor: SerialDescriptor = run {
        val serialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.norbeVel.NorbeVelResponse",
            this,
            2
        )
        serialDescriptor.addElement("status", true)
        serialDescriptor.addElement("customerPurchase", true)
        serialDescriptor
    }

    /**
     * Slot order must match the indices: status first, customerPurchase second.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            NorbeVelSerializer.nullable
        )
    }

    override fun deserialize(decoder: Decoder): NorbeVelResponse {
        val serialDesc = descriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var decoding = true
        var i = 0
        var status: ResponseStatus? = null
        var customerPurchase: NorbeVelDto? = null
        while (decoding) {
            val decodeElementIndex =
                beginStructure.decodeElementIndex(serialDesc)
            if (decodeElementIndex != CompositeDecoder.DECODE_DONE) {
                // Indices may come in either order. Anything other than 0, 1 or DECODE_DONE throws
                // UnknownFieldException.
                if (decodeElementIndex == 0) {
                    status = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        0,
                        ResponseStatusSerializer,
                        status
                    )
                    // Bit 1 marks status as seen. The mask goes to the constructor, which passes
                    // it to BaseResponse together with status.
                    i = i or 1
                } else if (decodeElementIndex == 1) {
                    customerPurchase = beginStructure.decodeNullableSerializableElement(
                        serialDesc,
                        1,
                        NorbeVelSerializer,
                        customerPurchase
                    )
                    // Worked example: a payload with only customerPurchase gives i = 2, so
                    // NorbeVelResponse keeps customerPurchase, and status arrives at BaseResponse
                    // as null with bit 1 clear.
                    i = i or 2
                } else {
                    throw UnknownFieldException(decodeElementIndex)
                }
            } else {
                decoding = false
            }
        }
        // Must follow the loop, before the response is built.
        beginStructure.endStructure(serialDesc)
        return NorbeVelResponse(
            i,
            status,
            customerPurchase
        )
    }

    override fun serialize(encoder: Encoder, value: NorbeVelResponse) {
        val serialDesc = descriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // writeSelf receives the same composite encoder before element 1 is handled, so anything
        // it writes comes before customerPurchase.
        BaseResponse.writeSelf(value, beginStructure, serialDesc)
        // A null customerPurchase is skipped unless the encoder asks for defaults at index 1.
        if (beginStructure.shouldEncodeElementDefault(
                serialDesc,
                1
            ) || (value.customerPurchase != null)
        ) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                1,
                NorbeVelSerializer,
                value.customerPurchase
            )
        }
        // Closes the structure opened above, after both steps.
        beginStructure.endStructure(serialDesc)
    }
}
