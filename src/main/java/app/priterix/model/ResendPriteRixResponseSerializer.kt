/*
 * Reads and writes ResendPriteRixResponse, which pairs a ResponseStatus with a nested
 * ResendPriteRixBodyResponse. Decoding hands index 0 to ResponseStatusSerializer and index 1 to
 * ResendPriteRixBodyResponseSerializer, so the nested object is parsed by the body serializer's
 * own loop. Encoding does not write index 0 directly. It first calls BaseResponse.writeSelf with
 * the open output and then writes sendPriteRixInfo itself, so both write into the same structure
 * before endStructure closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.priterix.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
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

@OptIn(InternalSerializationApi::class)
object ResendPriteRixResponseSerializer : GeneratedSerializer<ResendPriteRixResponse> {
    /**
     * Both elements are optional. A missing key leaves status or sendPriteRixInfo null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.priterix.ResendPriteRixResponse", this, 2).apply {
        addElement("status", true)
        addElement("sendPriteRixInfo", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // status uses ResponseStatusSerializer and sendPriteRixInfo uses the body serializer.
        // Their order matches indices 0 and 1.
        return arrayOf(ResponseStatusSerializer.nullable, ResendPriteRixBodyResponseSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): ResendPriteRixResponse {
        val descriptor = this.descriptor
        val structure = decoder.beginStructure(descriptor)
        var bitMask = 0
        var status: ResponseStatus? = null
        var sendPriteRixInfo: ResendPriteRixBodyResponse? = null
        loop@ while (true) {
            val index = structure.decodeElementIndex(descriptor)
            when (index) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    // An explicit null for status yields null here, just as an absent key does, so
                    // callers cannot tell the two cases apart.
                    status = structure.decodeNullableSerializableElement(
                        descriptor, 0, ResponseStatusSerializer, status,
                    )
                    bitMask = bitMask or 1
                }
                1 -> {
                    // The nested object goes through the body serializer's own index loop, so its
                    // status and message follow the same rule of staying null when absent.
                    sendPriteRixInfo = structure.decodeNullableSerializableElement(
                        descriptor, 1, ResendPriteRixBodyResponseSerializer,
                        sendPriteRixInfo,
                    )
                    bitMask = bitMask or 2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        structure.endStructure(descriptor)
        return ResendPriteRixResponse(status, sendPriteRixInfo)
    }

    override fun serialize(encoder: Encoder, value: ResendPriteRixResponse) {
        val obj = value
        val output = encoder.beginStructure(descriptor)
        // writeSelf receives this serializer's output and descriptor, so whatever it emits lands
        // inside this structure. The call has to stay between beginStructure and endStructure.
        BaseResponse.writeSelf(obj, output, descriptor)
        // As with the body fields, a null sendPriteRixInfo is skipped unless defaults are
        // encoded.
        if (output.shouldEncodeElementDefault(descriptor, 1) || obj.sendPriteRixInfo != null) {
            output.encodeNullableSerializableElement(
                descriptor, 1, ResendPriteRixBodyResponseSerializer,
                obj.sendPriteRixInfo,
            )
        }
        output.endStructure(descriptor)
    }
}
