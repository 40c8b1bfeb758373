/*
 * Hand-written serializer for StyleQuestionsByShopperProfileResponse with two elements: an
 * optional status at index 0 and a required result at index 1. Decoding collects both and marks
 * each key it sees in a bitmask. It then builds the response through its constructor and assigns
 * result afterwards, because result is a mutable property, not a constructor parameter. Encoding
 * hands the base-class part to BaseResponse.writeSelf before writing result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pelriro.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException
import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer

object StyleQuestionsByShopperProfileResponseSerializer : GeneratedSerializer<StyleQuestionsByShopperProfileResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.precheckout.data.model.pelriRo.StyleQuestionsByShopperProfileResponse", this, 2).apply {
            // If status is absent, lStatus stays null and the response is built with a null
            // status.
            addElement("status", isOptional = true)
            addElement("result", isOptional = false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        QuestionsResponse.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): StyleQuestionsByShopperProfileResponse {
        val localDescriptor = descriptor
        var lBitMask = 0
        var lStatus: ResponseStatus? = null
        var lResult: QuestionsResponse? = null

        val lResponse = decoder.beginStructure(localDescriptor).run {
            var lContinue = true
            while (lContinue) {
                // Indices 0 and 1 follow the descriptor order; any other index throws
                // UnknownFieldException.
                when (val index = decodeElementIndex(localDescriptor)) {
                    CompositeDecoder.DECODE_DONE -> lContinue = false
                    0 -> {
                        lStatus = decodeNullableSerializableElement(localDescriptor, 0, ResponseStatusSerializer, lStatus)
                        lBitMask = lBitMask or 0x01
                    }
                    1 -> {
                        lResult = decodeNullableSerializableElement(localDescriptor, 1, QuestionsResponse.serializer(), lResult)
                        // Bits accumulate with or, so after both keys are read the mask is 0x03.
                        lBitMask = lBitMask or 0x02
                    }
                    else -> throw UnknownFieldException(index)
                }
            }

            endStructure(localDescriptor)

            // "result" is required
            if (0x02 != lBitMask.and(0x02)) {
                // 2 is the mask of required elements, meaning only bit 1 (result). A body with
                // status but no result key, mask 0x01, fails here, while an explicit null result
                // passes.
                throwMissingFieldException(lBitMask, 2, localDescriptor)
            }

            StyleQuestionsByShopperProfileResponse(lStatus).also { it.result = lResult }
        }
        return lResponse
    }

    override fun serialize(encoder: Encoder, value: StyleQuestionsByShopperProfileResponse) {
        val localDescriptor = descriptor
        val serialOutput = encoder.beginStructure(localDescriptor)

        BaseResponse.writeSelf(value, serialOutput, localDescriptor)
        // result is always written, even when null, with no shouldEncodeElementDefault guard.
        serialOutput.encodeNullableSerializableElement(localDescriptor, 1, QuestionsResponse.serializer(), value.result)
        serialOutput.endStructure(localDescriptor)
    }


}
