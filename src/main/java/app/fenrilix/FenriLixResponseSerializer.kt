/*
 * Reads and writes FenriLixResponse as a two-element structure. The status element at index 0 uses
 * ResponseStatusSerializer, and the result element at index 1 uses the lazily built list
 * serializer kept in FenriLixResponse.serializers. Decoding gathers both into locals and passes
 * them to the constructor. Encoding leaves the BaseResponse part to BaseResponse.writeSelf and
 * writes result itself. Both elements are optional and default to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.fenrilix

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object FenriLixResponseSerializer : GeneratedSerializer<FenriLixResponse> {
    /**
     * The count 2 must match the two addElement calls. The index order must also match
     * FenriLixResponse.serializers, whose slot 1 holds the list serializer.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.fenrilix.FenriLixResponse",
        FenriLixResponseSerializer,
        2
    ).apply {
        addElement("status", isOptional = true)
        addElement("result", isOptional = true)
    }

    /**
     * Slot 0 of FenriLixResponse.serializers is null, so the status serializer is named directly.
     * Slot 1 is forced with !!, and its lazy value is created once and then cast to
     * KSerializer<Any> so that nullable can wrap it.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = FenriLixResponse.serializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            (serializers[1]!!.value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): FenriLixResponse {
        val descriptor = descriptor
        val composite = decoder.beginStructure(descriptor)
        val serializers = FenriLixResponse.serializers
        var i = 1
        var status: ResponseStatus? = null
        var result: List<FenriLixCountriesDto>? = null
        // This uses the same index loop as the countries serializer: -1 ends it, 0 fills status, 1
        // fills result and any other index throws. A missing key leaves its local null.
        while (i != 0) {
            val index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> i = 0
                0 -> {
                    status = composite.decodeNullableSerializableElement(
                        descriptor,
                        0,
                        ResponseStatusSerializer, status
                    )
                }

                // The cast to List<FenriLixCountriesDto> holds only while slot 1 is a
                // ListSerializer of that DTO. A JSON null leaves result null.
                1 -> {
                    result = composite.decodeNullableSerializableElement(
                        descriptor,
                        1,
                        serializers[1]!!.value as KSerializer<Any?>,
                        result
                    ) as List<FenriLixCountriesDto>?
                }

                else -> throw UnknownFieldException(index)
            }
        }

        composite.endStructure(descriptor)
        return FenriLixResponse(status, result)
    }

    override fun serialize(encoder: Encoder, value: FenriLixResponse) {
        val result = value.result
        val descriptor = descriptor
        val composite = encoder.beginStructure(descriptor)
        // Passes the same open composite and descriptor, so the BaseResponse part is written
        // inside this structure ahead of result at index 1. status is not encoded anywhere else in
        // this method.
        BaseResponse.writeSelf(value as BaseResponse, composite, descriptor)
        val serializers = FenriLixResponse.serializers
        // result is written when it is non-null or when the format asks for defaults; otherwise a
        // null result is left out.
        if (composite.shouldEncodeElementDefault(descriptor, 1)
            || result != null
        ) composite.encodeNullableSerializableElement(
            descriptor,
            1,
            serializers[1]!!.value as KSerializer<Any?>,
            result
        )
        composite.endStructure(descriptor)
    }
}
