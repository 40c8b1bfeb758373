/*
 * Converts SearchProductByImageRequest to and from kotlinx.serialization formats as two elements:
 * a nullable file name and a nullable detected object number. Both are flagged non-optional in the
 * descriptor, and serialize writes both every time, even when null. Decoding collects them in any
 * order and builds the request from the two values alone.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package product.dto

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
internal object SearchProductByImageRequestSerializer : GeneratedSerializer<SearchProductByImageRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.product.data.model.product.SearchProductByImageRequest",
        this,
        2,
    ).also {
        // The false flag records the element as non-optional in the descriptor; index 0 is
        // fileName and index 1 is detectedObjectNo, matching childSerializers and both methods.
        it.addElement("fileName", false)
        it.addElement("detectedObjectNo", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        Int.serializer().nullable,
    )

    override fun deserialize(decoder: Decoder): SearchProductByImageRequest {
        val decoder_ = decoder.beginStructure(this.descriptor)
        var fileName: String? = null
        var detectedObjectNo: Int? = null
        // one bit per element that was present in the input
        var bitfield: Int = 0
        // Stops at -1; an index other than 0 or 1 throws UnknownFieldException, and a repeated key
        // overwrites the earlier value.
        while (true) {
            val index = decoder_.decodeElementIndex(this.descriptor)
            when (index) {
                -1 -> break
                0 -> {
                    fileName =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 0, String.serializer(), fileName)
                    bitfield = bitfield or 1
                }
                1 -> {
                    detectedObjectNo =
                        decoder_.decodeNullableSerializableElement(this.descriptor, 1, Int.serializer(), detectedObjectNo)
                    bitfield = bitfield or 2
                }

                else -> throw UnknownFieldException(index)
            }
        }
        decoder_.endStructure(this.descriptor)
        return SearchProductByImageRequest(fileName = fileName, detectedObjectNo = detectedObjectNo)
    }

    override fun serialize(encoder: Encoder, value: SearchProductByImageRequest) {
        val `$self` = value
        val output = encoder.beginStructure(this.descriptor)
        // With no shouldEncodeElementDefault check here, a null fileName is written as an explicit
        // null rather than omitted.
        output.encodeNullableSerializableElement(this.descriptor, 0, String.serializer(), `$self`.fileName)
        output.encodeNullableSerializableElement(this.descriptor, 1, Int.serializer(), `$self`.detectedObjectNo)
        output.endStructure(this.descriptor)
    }
}
