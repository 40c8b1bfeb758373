/*
 * Converts ChangeCustomerByMailResponse to and from a two-element structure, with status at index
 * 0 and resetPasswordResult at index 1, both optional and nullable. deserialize reads elements in
 * whatever order the decoder yields them, sets one mask bit per element seen and passes the mask
 * to the response constructor. serialize hands the inherited part to BaseResponse.writeSelf on the
 * same composite encoder, then writes the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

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
import app.network.model.BaseResponse

internal object ChangeCustomerByMailResponseSerializer : GeneratedSerializer<ChangeCustomerByMailResponse> {
    override val descriptor: SerialDescriptor

    init {
        // Element order must match the indices and mask bits used in deserialize and serialize;
        // true marks both elements optional, so a missing key is not an error.
        val d = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.resetpassword.ChangeCustomerByMailResponse", this, 2)
        d.addElement("status", true)
        d.addElement("resetPasswordResult", true)
        descriptor = d
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = ResponseStatusSerializer.nullable
        val nullable1 = ResetPasswordResultDtoSerializer.nullable
        return arrayOf(nullable, nullable1)
    }

    override fun deserialize(decoder: Decoder): ChangeCustomerByMailResponse {
        val d = descriptor
        val c = decoder.beginStructure(d)
        var status: ResponseStatus? = null
        var result: ResetPasswordResultDto? = null
        var mask = 0
        related@ while (true) {
            when (val i = c.decodeElementIndex(d)) {
                // DECODE_DONE ends the loop; an index other than 0 or 1 throws
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> break@related
                0 -> {
                    status = c.decodeNullableSerializableElement(d, 0, ResponseStatusSerializer, status) as ResponseStatus?
                    mask = mask or 0b01
                }
                1 -> {
                    result = c.decodeNullableSerializableElement(d, 1, ResetPasswordResultDtoSerializer, result) as ResetPasswordResultDto?
                    mask = mask or 0b10
                }
                else -> throw UnknownFieldException(i)
            }
        }
        c.endStructure(d)
        // Example: input holding only status yields mask 0b01, so resetPasswordResult ends up
        // null.
        return ChangeCustomerByMailResponse(mask, status, result)
    }

    override fun serialize(encoder: Encoder, value: ChangeCustomerByMailResponse) {
        val result = value.resetPasswordResult
        val d = descriptor
        val c = encoder.beginStructure(d)
        BaseResponse.writeSelf(value, c, d)
        // A null result is omitted unless the format asks for default values; a non-null result is
        // always written.
        if (c.shouldEncodeElementDefault(d, 1) || result != null) {
            c.encodeNullableSerializableElement(d, 1, ResetPasswordResultDtoSerializer, result)
        }
        c.endStructure(d)
    }
}
