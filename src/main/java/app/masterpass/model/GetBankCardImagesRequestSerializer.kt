/*
 * Encodes GetBankCardImagesRequest as a one-element structure with binNumbers at index 0, taking
 * the list serializer from slot 0 of the request's companion array. serialize writes the list when
 * it is non-null or when the format encodes defaults. deserialize keeps the last list seen at
 * index 0 and returns a request holding null when the key is absent. childSerializers exposes the
 * same list serializer wrapped as nullable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.masterpass.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object GetBankCardImagesRequestSerializer: GeneratedSerializer<GetBankCardImagesRequest> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.lcw.masterpass.data.model.GetBankCardImagesRequest", this, 1).apply {
        addElement("binNumbers", true)
    }

    override fun serialize(encoder: Encoder, value: GetBankCardImagesRequest) {
        val list = value.binNumbers
        val beginStructure = encoder.beginStructure(descriptor)
        val arrayOfLazyDeserializers = GetBankCardImagesRequest.Companion.serializers
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || list != null) {
            // The Lazy uses PUBLICATION mode, so the first .value access builds
            // ListSerializer(String.serializer()); concurrent first accesses may each build one,
            // but only one instance is kept.
            val first = arrayOfLazyDeserializers[0]
            beginStructure.encodeNullableSerializableElement(descriptor, 0, first.value, list)
        }
        beginStructure.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): GetBankCardImagesRequest {
        val beginStructure = decoder.beginStructure(descriptor)
        val arrayOfLazyDeserializers = GetBankCardImagesRequest.Companion.serializers
        var continueReading = true
        var nullableElement2: List<String>? = null
        while (continueReading) {
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            // -1 means DECODE_DONE; any index other than 0 throws UnknownFieldException.
            when (decodeElementIndex) {
                -1 -> continueReading = false
                0 -> {
                    nullableElement2 = beginStructure.decodeNullableSerializableElement(descriptor, 0, arrayOfLazyDeserializers[0].value, nullableElement2)
                }
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        beginStructure.endStructure(descriptor)
        return GetBankCardImagesRequest(nullableElement2)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            GetBankCardImagesRequest.Companion.serializers[0].value.nullable
        )
    }
}
