/*
 * Converts ResetPasswordWithEmailRequest to and from a one-element structure holding an optional
 * nullable email string. deserialize reads the email if present and builds the request from it.
 * serialize writes the email only when it is non-null or when the format encodes defaults.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.resetpassword

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

internal object ResetPasswordWithEmailRequestSerializer : GeneratedSerializer<ResetPasswordWithEmailRequest> {
    override val descriptor: SerialDescriptor

    init {
        val d = PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.resetpassword.ResetPasswordWithEmailRequest", this, 1)
        // true makes email optional, so a body without it still decodes.
        d.addElement("email", true)
        descriptor = d
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        val nullable = StringSerializer.nullable
        return arrayOf(nullable)
    }

    override fun deserialize(decoder: Decoder): ResetPasswordWithEmailRequest {
        val d = descriptor
        val c = decoder.beginStructure(d)
        var email: String? = null
        var mask = 0
        var i = true
        while (i) {
            // -1 is CompositeDecoder.DECODE_DONE and stops the loop; an index other than 0 throws
            // UnknownFieldException.
            when (val idx = c.decodeElementIndex(d)) {
                -1 -> i = false
                0 -> {
                    email = c.decodeNullableSerializableElement(d, 0, StringSerializer, email) as String?
                    mask = 1
                }
                else -> throw UnknownFieldException(idx)
            }
        }
        c.endStructure(d)
        // The request is built from the email alone; a missing key and an explicit null both give
        // null.
        return ResetPasswordWithEmailRequest(email)
    }

    override fun serialize(encoder: Encoder, value: ResetPasswordWithEmailRequest) {
        val email = value.email
        val d = descriptor
        val c = encoder.beginStructure(d)
        // Omitting a null email loses nothing for this serializer, since an absent key decodes
        // back to null.
        if (c.shouldEncodeElementDefault(d, 0) || email != null) {
            c.encodeNullableSerializableElement(d, 0, StringSerializer, email)
        }
        c.endStructure(d)
    }
}
