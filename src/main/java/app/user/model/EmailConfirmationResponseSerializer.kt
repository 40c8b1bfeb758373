/*
 * Serializes EmailConfirmationResponse as two optional, nullable elements: status at index 0,
 * typed by ResponseStatusSerializer, and result at index 1, typed by
 * EmailConfirmationDtoSerializer. Decoding reads both into locals and passes them to the
 * constructor. Encoding hands the status to BaseResponse.writeSelf and writes the result itself.
 * The status side therefore relies on that helper writing element 0 of this same descriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object EmailConfirmationResponseSerializer : GeneratedSerializer<EmailConfirmationResponse> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.userinfo.EmailConfirmationResponse",
            this, 2).apply {
            addElement("status", true)
            addElement("result", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Both nested serializers are wrapped in nullable so the element descriptors allow null,
        // matching the null defaults.
        return arrayOf(ResponseStatusSerializer.nullable,
            EmailConfirmationDtoSerializer.nullable)
    }

    override fun deserialize(decoder: Decoder): EmailConfirmationResponse {
        val decode = descriptor
        val compositeDecoder = decoder.beginStructure(decode)
        var result: EmailConfirmationDto? = null
        var running = true
        var status: ResponseStatus? = null
        while (running) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(decode)) {
                0 -> status = compositeDecoder.decodeNullableSerializableElement(decode, 0,
                    ResponseStatusSerializer, status) as ResponseStatus?
                -1 -> running = false
                // The result element is decoded by EmailConfirmationDtoSerializer, so unknown
                // fields inside it throw there as well.
                1 -> result = compositeDecoder.decodeNullableSerializableElement(decode, 1,
                    EmailConfirmationDtoSerializer, result) as EmailConfirmationDto?
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(decode)
        // The decoded status reaches the constructor, but equals and hashCode look only at result.
        // Two responses with different statuses and equal results therefore compare equal.
        return EmailConfirmationResponse(status, result)
    }

    override fun serialize(encoder: Encoder, value: EmailConfirmationResponse) {
        val result = value.result
        val serialDescriptor =
            descriptor
        val endStructure = encoder.beginStructure(serialDescriptor)
        // the base response writes the status element
        BaseResponse.writeSelf(value, endStructure, serialDescriptor)
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 1) || result != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor,
                1, EmailConfirmationDtoSerializer, result)
        }
        endStructure.endStructure(serialDescriptor)
    }
}
