/*
 * Maps a CustomerInsiderApprovalRequest to and from one optional, nullable boolean element named
 * isApproved. The descriptor takes its element descriptor from childSerializers, so the boolean
 * serializer there must sit at the index given to addElement. Decoding and encoding each wrap
 * their work in a begin/end structure pair on the decoder or encoder.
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
object CustomerInsiderApprovalRequestSerializer :
    GeneratedSerializer<CustomerInsiderApprovalRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.user.data.model.userinfo.CustomerInsiderApprovalRequest",
            this, 1).apply {
            addElement("isApproved", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Boolean.serializer().nullable)
    }

    override fun deserialize(decoder: Decoder): CustomerInsiderApprovalRequest {
        val decode = descriptor
        val compositeDecoder = decoder.beginStructure(decode)
        var isApproved: Boolean? = null
        var running = true
        while (running) {
            // Any index other than 0, or -1 (the decoder's done signal), throws
            // UnknownFieldException carrying that index.
            when (val decodeElementIndex = compositeDecoder.decodeElementIndex(decode)) {
                // decodeNullableSerializableElement reads the null marker itself, so the
                // non-nullable Boolean.serializer() is enough here. An explicit null in the input
                // yields null.
                0 -> isApproved = compositeDecoder.decodeNullableSerializableElement(decode, 0,
                    Boolean.serializer(), isApproved) as Boolean?
                -1 -> running = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        compositeDecoder.endStructure(decode)
        return CustomerInsiderApprovalRequest(isApproved)
    }

    override fun serialize(encoder: Encoder, value: CustomerInsiderApprovalRequest) {
        // logLevel holds the isApproved value being written.
        val logLevel = value.isApproved
        val serialDescriptor =
            descriptor
        val endStructure = encoder.beginStructure(serialDescriptor)
        // For example, isApproved false is still written when defaults are off, because only null
        // counts as the default here.
        if (endStructure.shouldEncodeElementDefault(serialDescriptor, 0) || logLevel != null) {
            endStructure.encodeNullableSerializableElement(serialDescriptor, 0, Boolean.serializer(), logLevel)
        }
        endStructure.endStructure(serialDescriptor)
    }
}
