/*
 * Encodes and decodes CancelReturnRequest as a structure of two optional, nullable elements:
 * returnId at index 0 and email at index 1. deserialize reads element indices until the decoder
 * reports it is done, and fields that never arrive stay null. serialize writes a field only when
 * it is non-null or when the encoder asks for defaults. The descriptor, childSerializers and both
 * methods rely on the same index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.config

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object CancelReturnRequestSerializer : GeneratedSerializer<CancelReturnRequest> {
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.orderdetail.cancelreturn.CancelReturnRequest") {
            element("returnId", Long.serializer().nullable.descriptor, isOptional = true)
            element("email", String.serializer().nullable.descriptor, isOptional = true)
        }

    /**
     * Order must match the descriptor's element indices.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        Long.serializer().nullable,
        String.serializer().nullable
    )

    override fun deserialize(decoder: Decoder): CancelReturnRequest {
        val structureDecoder = decoder.beginStructure(descriptor)
        // Missing elements leave these locals at null, matching the constructor defaults.
        var returnId: Long? = null
        var email: String? = null
        var continueDecoding = true
        while (continueDecoding) {
            // Fields may arrive in any order. A repeated field keeps its last value, and any index
            // other than 0, 1 or DECODE_DONE throws.
            when (val index = structureDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> continueDecoding = false
                0 -> returnId = structureDecoder.decodeNullableSerializableElement(descriptor, 0, Long.serializer(), returnId)
                1 -> email = structureDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), email)
                else -> throw UnknownFieldException(index)
            }
        }
        // Must follow the loop so the decoder can close the structure.
        structureDecoder.endStructure(descriptor)
        return CancelReturnRequest(
            returnId = returnId,
            email = email
        )
    }

    /**
     * Example: with returnId 5, email null and defaults not requested, only returnId is written,
     * which in JSON gives {"returnId":5}.
     */
    override fun serialize(encoder: Encoder, value: CancelReturnRequest) {
        val structureEncoder = encoder.beginStructure(descriptor)
        // Null fields are only written when defaults are encoded
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 0) || value.returnId != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 0, Long.serializer(), value.returnId)
        }
        if (structureEncoder.shouldEncodeElementDefault(descriptor, 1) || value.email != null) {
            structureEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.email)
        }
        structureEncoder.endStructure(descriptor)
    }
}
