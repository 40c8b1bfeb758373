/*
 * Converts UpdateShopperProfileInfoResponse to and from a structure with an optional status and a
 * required result. deserialize gathers both elements with their presence bits and hands the mask
 * to the response constructor. That constructor's init throws when result was absent, so the
 * required check lives in the class, not here. serialize has BaseResponse write its part, then
 * writes result unconditionally, even when null.
 */
@file:OptIn(InternalSerializationApi::class)

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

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
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

public object UpdateShopperProfileInfoResponseSerializer : GeneratedSerializer<UpdateShopperProfileInfoResponse> {
    override val descriptor: SerialDescriptor

    init {
        // result is flagged false, meaning required, which matches the mask check in the
        // response's init.
        val structureDecoder = PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.UpdateShopperProfileInfoResponse", this, 2)
        structureDecoder.addElement("status", true)
        structureDecoder.addElement("result", false)
        descriptor = structureDecoder
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(ResponseStatusSerializer.nullable, ResultResponseSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): UpdateShopperProfileInfoResponse {
        val classDiscMode: SerialDescriptor = descriptor
        val structureDecoder: CompositeDecoder = decoder.beginStructure(classDiscMode)
        var result: Any? = null
        var seenMask = 0
        var continueReading = true
        var status: Any? = null
        while (continueReading) {
            val decodeElementIndex: Int = structureDecoder.decodeElementIndex(classDiscMode)
            // The loop ends when the index is -1, and an index other than 0 or 1 throws
            // UnknownFieldException.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw UnknownFieldException(decodeElementIndex)
                    }
                    result = structureDecoder.decodeNullableSerializableElement(classDiscMode, 1, ResultResponseSerializer, result)
                    // A result key holding null still sets bit 2, so the constructor accepts it
                    // and result stays null.
                    seenMask = seenMask or 2
                } else {
                    status = structureDecoder.decodeNullableSerializableElement(classDiscMode, 0, ResponseStatusSerializer, status)
                    seenMask = seenMask or 1
                }
            } else {
                continueReading = false
            }
        }
        structureDecoder.endStructure(classDiscMode)
        // If result never appeared, the mask is 0 or 1 and this constructor call throws the
        // missing-field exception.
        return UpdateShopperProfileInfoResponse(seenMask, status as ResponseStatus?, result as ResultResponse?)
    }

    override fun serialize(encoder: Encoder, value: UpdateShopperProfileInfoResponse) {
        val bool: SerialDescriptor = descriptor
        val structureEncoder: CompositeEncoder = encoder.beginStructure(bool)
        BaseResponse.`write$Self`(value, structureEncoder, bool)
        // There is no shouldEncodeElementDefault check here, so result is written even when null.
        structureEncoder.encodeNullableSerializableElement(bool, 1, ResultResponseSerializer, value.result)
        structureEncoder.endStructure(bool)
    }
}
