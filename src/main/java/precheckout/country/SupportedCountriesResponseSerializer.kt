/*
 * Reads and writes SupportedCountriesResponse as a two-element structure: status at index 0 and
 * supportedCountries at index 1. The descriptor names the elements and childSerializers supplies
 * their serializers. deserialize loops over element indices, collecting values and a seenMask that
 * the response constructor uses to null out absent properties. serialize leaves the inherited
 * status to BaseResponse and then writes the list. The list serializer is shared through the
 * response's companion serializers array at index 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package precheckout.country

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SupportedCountriesResponseSerializer :
    GeneratedSerializer<SupportedCountriesResponse> {
    /**
     * Both elements are optional, so input lacking either key decodes without error. The key
     * supportedCountries fills the countries property.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
            "com.lcw.feature.precheckout.data.model.country.SupportedCountriesResponse",
            this,
            2,
        ).apply {
            addElement("status", true)
            addElement("supportedCountries", true)
        }

    /**
     * The order must match the addElement calls, and the !! needs serializers[1] to stay non-null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = SupportedCountriesResponse.serializers
        return arrayOf<KSerializer<*>>(
            ResponseStatusSerializer.nullable,
            (serializers[1]!!.value as KSerializer<Any>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): SupportedCountriesResponse {
        val descriptor0: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor0)
        val serializers = SupportedCountriesResponse.serializers
        var status: ResponseStatus? = null
        var running = 1
        var seenMask = 0
        var countries: MutableList<SupportedCountry>? = null
        // decodeElementIndex returns -1 once the structure is exhausted, which ends the loop. Any
        // index other than 0 or 1 throws UnknownFieldException.
        while (running != 0) {
            val index = compositeDecoder.decodeElementIndex(descriptor0)
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw UnknownFieldException(index)
                    }

                    // The bit marks the list as present even when its value is an explicit null.
                    // Example: input holding only supportedCountries ends with seenMask 2 and
                    // status null.
                    seenMask = seenMask or 2
                    countries = compositeDecoder.decodeNullableSerializableElement(
                        descriptor0,
                        1,
                        serializers[1]!!.value as DeserializationStrategy<MutableList<SupportedCountry>?>,
                        countries
                    )
                    continue
                }

                seenMask = seenMask or 1
                status = compositeDecoder.decodeNullableSerializableElement(
                    descriptor0,
                    0,
                    ResponseStatusSerializer,
                    status
                )
                continue
            }

            running = 0
        }

        // The structure is closed before the response is built, so the decoder has finished
        // consuming it.
        compositeDecoder.endStructure(descriptor0)
        return SupportedCountriesResponse(seenMask, status, countries)
    }

    override fun serialize(encoder: Encoder, value: SupportedCountriesResponse) {
        val supportedCountriesResponse = value
        val descriptor0: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor0)
        // Only element 1 is written by this method; the inherited status goes through
        // BaseResponse's write$Self with the same encoder and descriptor.
        BaseResponse.`write$Self`(supportedCountriesResponse, compositeEncoder, descriptor0)
        val serializers = SupportedCountriesResponse.serializers
        // A null list is skipped unless the format asks for default values to be encoded.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor0, 1) || supportedCountriesResponse.countries != null
        ) {
            compositeEncoder.encodeNullableSerializableElement(
                descriptor0,
                1,
                serializers[1]!!.value as SerializationStrategy<MutableList<SupportedCountry>>,
                supportedCountriesResponse.countries
            )
        }

        compositeEncoder.endStructure(descriptor0)
    }
}
