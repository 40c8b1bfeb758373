/*
 * Converts UploadImageSearchProductRequest to and from any kotlinx.serialization format as a
 * structure with a single required element, image. Unlike an optional element, image is always
 * written, even when null, and decoding fails if the key never appears.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Serializer for the serializable type UploadImageSearchProductRequest.
 */
@OptIn(InternalSerializationApi::class)
public object UploadImageSearchProductRequestSerializer : GeneratedSerializer<UploadImageSearchProductRequest> {
    /**
     * The false flag marks image as required, which is what makes deserialize check that it was
     * seen.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.product.UploadImageSearchProductRequest", this, 1).also { serialDescriptor ->
        serialDescriptor.addElement("image", false)
    }

    override fun serialize(encoder: Encoder, `value`: UploadImageSearchProductRequest) {
        val elementOutput: CompositeEncoder = encoder.beginStructure(descriptor)
        // No shouldEncodeElementDefault check guards this call, so a null image is still written
        // as an explicit null.
        elementOutput.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.image)
        elementOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): UploadImageSearchProductRequest {
        var seen0 = 0
        var local0: String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor)
        while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == -1) break
            when (index) {
                0 -> {
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                    seen0 = seen0 or 1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Bit 0 of seen0 is set only when image was read. For an input with no keys, seen0 is 0,
        // so 1 and 0 gives 0, and throwMissingFieldException reports image as missing. An explicit
        // null image sets seen0 to 1 and passes the check.
        if (1 != (1 and seen0)) throwMissingFieldException(seen0, 1, descriptor)
        return UploadImageSearchProductRequest(
            image = local0,
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer().nullable)}
