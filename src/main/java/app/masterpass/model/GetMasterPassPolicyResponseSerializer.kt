/*
 * Encodes GetMasterPassPolicyResponse as a two-element structure with status at index 0 and
 * content at index 1. serialize lets BaseResponse's write$Self emit status, then writes content
 * when it is non-null or when defaults are encoded. deserialize collects both elements into
 * nullable locals until the decoder reports DECODE_DONE and passes them to the constructor in
 * index order. childSerializers mirrors the descriptor's order with nullable serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.masterpass.model

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object GetMasterPassPolicyResponseSerializer: GeneratedSerializer<GetMasterPassPolicyResponse> {
    /**
     * Both elements are optional, so input with neither key decodes into a response whose status
     * and content are both null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.masterpass.data.model.GetMasterPassPolicyResponse", this, 2).apply {
        addElement("status", true)
        addElement("content", true)
    }

    override fun serialize(encoder: Encoder, value: GetMasterPassPolicyResponse) {
        val str = value.content
        val beginStructure = encoder.beginStructure(descriptor)
        // The base class writes the shared status element
        BaseResponse.`write$Self`(value, beginStructure, descriptor)
        // content uses index 1 because status holds index 0; with default settings, a null content
        // produces no content key.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || str != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer, str)
        }
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GetMasterPassPolicyResponse {
        val beginStructure = decoder.beginStructure(descriptor)
        var continueReading = true
        var nullableElement2: String? = null
        var nullableElement: ResponseStatus? = null
        while (continueReading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 ends the loop, unknown indexes throw UnknownFieldException, and a missing key
            // leaves its local null.
            when (decodeElementIndex) {
                -1 -> continueReading = false
                0 -> {
                    nullableElement = beginStructure.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, nullableElement)
                }
                1 -> {
                    nullableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer, nullableElement2)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        // Status goes first, matching the constructor parameter order.
        return GetMasterPassPolicyResponse(nullableElement, nullableElement2)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            ResponseStatusSerializer.nullable,
            StringSerializer.nullable
        )
    }
}
