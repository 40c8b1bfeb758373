/*
 * Converts CityResponse to and from a two-element structure: index 0 is the base response status
 * and index 1 the city list, whose serializer is taken lazily from CityResponse.serializers[1].
 * Decoding collects elements into local variables in whatever order the input presents them. It
 * builds the response from the list and then sets status on it, since status is not a constructor
 * parameter. Encoding writes status, then cities, and leaves out each null field unless the format
 * asks for defaults. The descriptor's element order fixes the indices that childSerializers,
 * deserialize and serialize all switch on, so they must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Suppress("UNCHECKED_CAST")
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object CityResponseSerializer : GeneratedSerializer<CityResponse> {
    /**
     * Both elements are optional and nullable, so a missing key decodes as null.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.checkout.data.model.address.CityResponse") {
            element("status", ResponseStatusSerializer.nullable.descriptor, isOptional = true)
            element(
                "cities",
                (CityResponse.serializers[1]!!.value as KSerializer<List<CityDto>>).nullable.descriptor,
                isOptional = true
            )
        }
    
    /**
     * Child serializers in descriptor index order; the list entry relies on serializers[1] being
     * non-null, and the cast is unchecked because the table stores KSerializer<*>.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ResponseStatusSerializer.nullable,
        (CityResponse.serializers[1]!!.value as KSerializer<List<CityDto>>).nullable
    )
    
    override fun deserialize(decoder: Decoder): CityResponse {
        val descriptor = this.descriptor
        val input = decoder.beginStructure(descriptor)
        val updateRef: (value: List<CityDto>?) -> Unit
        val updateRef1: (value: ResponseStatus?) -> Unit
        var cities_value: List<CityDto>? = null
        var status_value: ResponseStatus? = null
        updateRef = { cities_value = it }
        updateRef1 = { status_value = it }
        var loop = true
        while (loop) {
            // decodeElementIndex returns the index of each key present and DECODE_DONE at the end;
            // for input with only a cities key, the loop sees 1 and then DECODE_DONE, leaving
            // status_value null.
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> updateRef1(input.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, status_value))
                1 -> updateRef(input.decodeNullableSerializableElement(descriptor, 1, CityResponse.serializers[1]!!.value as KSerializer<List<CityDto>>, cities_value))
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // status is held by the base response
        return CityResponse(cities = cities_value).apply { status = status_value }
    }
    
    override fun serialize(encoder: Encoder, value: CityResponse) {
        val output = encoder.beginStructure(descriptor)
        // base response part first
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.status != null) {
            output.encodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, value.status)
        }
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.cities != null) {
            output.encodeNullableSerializableElement(descriptor, 1, CityResponse.serializers[1]!!.value as KSerializer<List<CityDto>>, value.cities)
        }
        output.endStructure(descriptor)
    }
}
