/*
 * Converts a ConfirmEmailRequest to and from a single optional, nullable string element named
 * authCode at index 0. The descriptor is built once with this object as its owner, so it takes
 * each element's descriptor from childSerializers by index. Both deserialize and serialize open a
 * structure, handle element 0, and close that same structure before returning.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.user.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object ConfirmEmailRequestSerializer : GeneratedSerializer<ConfirmEmailRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.userinfo.ConfirmEmailRequest",
            this, 1).apply {
            addElement("authCode", true)
        }

    /**
     * The nullable string entry must stay at index 0 to line up with the addElement call above.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): ConfirmEmailRequest {
        val decode = descriptor
        val compositeDecoder = decoder.beginStructure(decode)
        var authCode: String? = null
        var running = true
        // Loops until the decoder returns -1, its done signal. A missing authCode leaves null, and
        // a repeated one overwrites the earlier value.
        while (running) {
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(decode)) {
                0 -> authCode = compositeDecoder.decodeNullableSerializableElement(decode, 0,
                    String.serializer(), authCode) as String?
                -1 -> running = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(decode)
        return ConfirmEmailRequest(authCode)
    }

    override fun serialize(encoder: Encoder, value: ConfirmEmailRequest) {
        val encode = value.authCode
        val serialDescriptor = this.descriptor
        val endStructure = encoder.beginStructure(serialDescriptor)
        // The element is written if the format asks for defaults or the value is not null. With
        // authCode null and defaults off, the output has no authCode key.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 0) || encode != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 0, String.serializer(), encode)
        }
        endStructure.endStructure(serialDescriptor)
    }
}
