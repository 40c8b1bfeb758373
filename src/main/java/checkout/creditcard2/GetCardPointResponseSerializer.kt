/*
 * Reads and writes GetCardPointResponse, which has two optional elements: status at index 0 and
 * cardPointInfo at index 1. deserialize accepts the elements in any order and has no
 * required-field check, so an empty object yields a response with both values null. serialize
 * never writes element 0 itself. Instead, it passes the value, the encoder and this descriptor to
 * BaseResponse.writeSelf, and then writes element 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GetCardPointResponseSerializer : GeneratedSerializer<GetCardPointResponse> {
    /**
     * The order must match the descriptor indices: ResponseStatusSerializer is at 0 and the
     * CardPointInfo serializer is at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        CardPointInfo.serializer().nullable
    )

    /**
     * Both elements are marked optional, so a reply with neither key still decodes.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.creditcard.GetCardPointResponse", this, 2
    ).also { descriptor ->
        descriptor.addElement("status", true)
        descriptor.addElement("cardPointInfo", true)
    }

    override fun deserialize(decoder: Decoder): GetCardPointResponse {
        val decBase = decoder.beginStructure(descriptor)
        var i = 0
        var status: ResponseStatus? = null
        var cardPointInfo: CardPointInfo? = null
        while (true) {
            // Any index other than 0 or 1 throws UnknownFieldException.
            when (val decIndex = decBase.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    status = decBase.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status)
                        .also { i = i or 0b00000001 }
                }
                1 -> {
                    cardPointInfo =
                        decBase.decodeNullableSerializableElement(descriptor, 1, CardPointInfo.serializer(), cardPointInfo).also {
                            i =
                                i or 0b00000010
                        }
                }
                else -> throw UnknownFieldException(decIndex)
            }
        }
        decBase.endStructure(descriptor)
        // Missing keys leave null, which is also the constructor default for both fields.
        return GetCardPointResponse(
            status,
            cardPointInfo
        )
    }

    override fun serialize(encoder: Encoder, value: GetCardPointResponse) {
        val compositeOutput = encoder.beginStructure(descriptor)
        with(value) {
            // Runs before element 1 is written, so anything that writeSelf encodes appears before
            // cardPointInfo in the output.
            BaseResponse.writeSelf(
                this, compositeOutput, descriptor
            )
            // cardPointInfo is left out when null, unless shouldEncodeElementDefault(descriptor, 1) is true.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || cardPointInfo != null) compositeOutput.encodeNullableSerializableElement(
                descriptor, 1, CardPointInfo.serializer(), cardPointInfo
            )
        }
        compositeOutput.endStructure(descriptor)
    }
}
