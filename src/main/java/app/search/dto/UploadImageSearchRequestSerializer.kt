/*
 * Encodes and decodes UploadImageSearchRequest as one optional element, image, at index 0.
 * deserialize reads elements until the decoder returns -1, sets bit 1 in seen when image is read,
 * and builds the request through its seen-based constructor. serialize writes image when it is
 * non-null or when the format asks for default values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.search.dto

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
object UploadImageSearchRequestSerializer : GeneratedSerializer<UploadImageSearchRequest> {
    override val descriptor: SerialDescriptor
        get() {
            return serialDescriptor
        }
    private val serialDescriptor: SerialDescriptor
    /**
     * A single nullable String serializer, matching the one element added in init.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val kSerializerArr = arrayOf<KSerializer<*>>(
            String.serializer().nullable
        )
        return kSerializerArr
    }

    override fun deserialize(decoder: Decoder): UploadImageSearchRequest {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = decoder.beginStructure(serialDesc)
        var image: String? = null
        var reading = true
        var seen = 0
        while (reading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(serialDesc)
            if (decodeElementIndex == -1) {
                reading = false
            } else if (decodeElementIndex == 0) {
                image = beginStructure.decodeNullableSerializableElement(
                    serialDesc,
                    0,
                    String.serializer(),
                    image
                )
                // seen ends as 1 if image was read, even as null, and 0 otherwise. Either way an
                // absent image comes out null.
                seen = 1 or seen
            } else {
                // Any index but 0 raises UnknownFieldException.
                throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(serialDesc)
        return UploadImageSearchRequest(seen, image)
    }

    override fun serialize(encoder: Encoder, value: UploadImageSearchRequest) {
        val serialDesc: SerialDescriptor = this.serialDescriptor
        val beginStructure = encoder.beginStructure(serialDesc)
        // A null image is omitted unless defaults are requested. For example,
        // UploadImageSearchRequest() encodes to an empty structure.
        if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || value.image != null) {
            beginStructure.encodeNullableSerializableElement(
                serialDesc,
                0,
                String.serializer(),
                value.image
            )
        }
        beginStructure.endStructure(serialDesc)
    }

    init {
        val generatedSerialDescriptor = PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.search.UploadImageSearchRequest",
            this,
            1
        )
        // Registered as optional, so decoding an empty structure succeeds with image null.
        generatedSerialDescriptor.addElement("image", true)
        serialDescriptor = generatedSerialDescriptor
    }
}
