/*
 * Converts ResetPasswordRecoveryResponse to and from a two-element structure, with status at index
 * 0 and preResetPasswordResult at index 1, both optional and nullable. The result uses the
 * serializer that PreResetPasswordResultDto exposes through serializer(). deserialize collects
 * values and a presence mask for the response constructor. serialize delegates the inherited part
 * to BaseResponse.writeSelf on the same encoder and then writes the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import auth.reset.PreResetPasswordResultDto
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.network.model.BaseResponse

internal object ResetPasswordRecoveryResponseSerializer : GeneratedSerializer<ResetPasswordRecoveryResponse> {
    override val descriptor: SerialDescriptor

    init {
        // true marks both elements optional, so an empty object decodes to a response with mask 0
        // and a null result.
        val d = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.resetpassword.ResetPasswordRecoveryResponse", this, 2)
        d.addElement("status", true)
        d.addElement("preResetPasswordResult", true)
        descriptor = d
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = ResponseStatusSerializer.nullable
        val nullable1 = PreResetPasswordResultDto.serializer().nullable
        return arrayOf(nullable, nullable1)
    }

    override fun deserialize(decoder: Decoder): ResetPasswordRecoveryResponse {
        val d = descriptor
        val c = decoder.beginStructure(d)
        var status: ResponseStatus? = null
        var result: PreResetPasswordResultDto? = null
        var mask = 0
        var i = true
        while (i) {
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop; an index above 1 throws
            // UnknownFieldException.
            when (val idx = c.decodeElementIndex(d)) {
                -1 -> i = false
                0 -> {
                    status = c.decodeNullableSerializableElement(d, 0, ResponseStatusSerializer, status) as ResponseStatus?
                    mask = mask or 0b01
                }
                1 -> {
                    result = c.decodeNullableSerializableElement(d, 1, PreResetPasswordResultDto.serializer(), result) as PreResetPasswordResultDto?
                    mask = mask or 0b10
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(d)
        // Example: input with both keys gives mask 0b11, so the decoded result is kept.
        return ResetPasswordRecoveryResponse(mask, status, result)
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordRecoveryResponse) {
        val result = value.preResetPasswordResult
        val d = descriptor
        val c = encoder.beginStructure(d)
        BaseResponse.writeSelf(value, c, d)
        // A null result is omitted unless the format asks for default values.
        if (c.shouldEncodeElementDefault(d, 1) || result != null) {
            c.encodeNullableSerializableElement(d, 1, PreResetPasswordResultDto.serializer(), result)
        }
        c.endStructure(d)
    }
}
