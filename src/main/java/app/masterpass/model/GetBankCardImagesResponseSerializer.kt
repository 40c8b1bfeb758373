/*
 * Encodes GetBankCardImagesResponse as a two-element structure: status at index 0, written through
 * BaseResponse's write$Self, and bankCardImages at index 1, using the lazily built list-of-DTO
 * serializer from the response companion. deserialize reads both indexes in whatever order the
 * decoder gives, then calls the constructor with status first and the list second. Element indexes
 * here must match the companion array, where only slot 1 is filled.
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

object GetBankCardImagesResponseSerializer: GeneratedSerializer<GetBankCardImagesResponse> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.masterpass.data.model.GetBankCardImagesResponse", this, 2).apply {
        addElement("status", true)
        addElement("bankCardImages", true)
    }

    override fun serialize(encoder: Encoder, value: GetBankCardImagesResponse) {
        val list = value.bankCardImages
        val beginStructure = encoder.beginStructure(descriptor)
        // The base class writes the shared status element
        BaseResponse.`write$Self`(value, beginStructure, descriptor)
        val arrayOfLazyDeserializers = GetBankCardImagesResponse.serializers
        // Index 1 comes after status at index 0; a null list is written only when the format
        // encodes defaults.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || list != null) {
            // The !! relies on slot 1 being set in the companion array; slot 0 is null there and
            // would throw.
            val bankCardImagesSerializer = arrayOfLazyDeserializers[1]!!.value
            beginStructure.encodeNullableSerializableElement(descriptor, 1, bankCardImagesSerializer, list)
        }
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GetBankCardImagesResponse {
        val beginStructure = decoder.beginStructure(descriptor)
        val arrayOfLazyDeserializers = GetBankCardImagesResponse.serializers
        var continueReading = true
        var nullableElement2: List<BankCardImagesDTO>? = null
        var nullableElement: ResponseStatus? = null
        while (continueReading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                -1 -> continueReading = false
                0 -> {
                    val responseStatus = nullableElement
                    val elemSerP = ResponseStatusSerializer
                    // Status is decoded here, not by BaseResponse, and reaches the base class only
                    // through the constructor call below.
                    nullableElement = beginStructure.decodeNullableSerializableElement(descriptor, 0, elemSerP, responseStatus)
                }
                1 -> {
                    val listOfDtos = nullableElement2
                    val bankImageSerP = arrayOfLazyDeserializers[1]!!.value
                    nullableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 1, bankImageSerP, listOfDtos)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return GetBankCardImagesResponse(nullableElement, nullableElement2)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Same order as the descriptor: nullable status first, then the nullable list serializer
        // from slot 1.
        val serializers = GetBankCardImagesResponse.serializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            serializers[1]!!.value.nullable
        )
    }
}
