// The plugin descriptor is library-internal, as in generated code.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.address

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Encodes and decodes GeoBlockingCountryRuleResponse as a structure of two optional elements. The
 * opt-in covers the internal GeneratedSerializer and descriptor API.
 */
@OptIn(InternalSerializationApi::class)
object GeoBlockingCountryRuleResponseSerializer :
    GeneratedSerializer<GeoBlockingCountryRuleResponse> {
    /**
     * The addElement order fixes status at index 0 and countries at index 1, and deserialize and
     * serialize switch on exactly those indices. The count argument must match the number of
     * addElement calls.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.address.GeoBlockingCountryRuleResponse",
        this,
        2
    ).apply {
        // Passing true marks the element optional, so input without this key still decodes and
        // leaves the value null.
        addElement("status", true)
        addElement("countries", true)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Index 1 of the companion's lazy array supplies the country list serializer. The
        // unchecked cast assumes that entry builds a List<GeoBlockingCountryDto> serializer.
        val serializers = GeoBlockingCountryRuleResponse.Companion.lazySerializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            (serializers[1].value as KSerializer<List<GeoBlockingCountryDto>>).nullable
        )
    }

    override fun deserialize(decoder: Decoder): GeoBlockingCountryRuleResponse {
        val serializers = GeoBlockingCountryRuleResponse.Companion.lazySerializers
        val composite = decoder.beginStructure(this.descriptor)
        // Each bit records which element was read.
        var bitMask1 = 0
        // Both locals start null, so an element missing from the input yields null in the result.
        var localStatus: ResponseStatus? = null
        var localCountries: List<GeoBlockingCountryDto>? = null
        var loop = true
        while (loop) {
            // Elements may arrive in any order. DECODE_DONE ends the loop, and any index other
            // than 0 or 1 throws UnknownFieldException.
            when (val elementIndex = composite.decodeElementIndex(this.descriptor)) {
                CompositeDecoder.DECODE_DONE -> loop = false
                0 -> {
                    localStatus = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        0,
                        ResponseStatusSerializer,
                        localStatus
                    )
                    // Bit 1 marks status as read; with both keys present, bitMask1 ends at 3.
                    bitMask1 = bitMask1 or 1
                }

                1 -> {
                    localCountries = composite.decodeNullableSerializableElement(
                        this.descriptor,
                        1,
                        serializers[1].value as DeserializationStrategy<List<GeoBlockingCountryDto>?>,
                        localCountries
                    )
                    bitMask1 = bitMask1 or 2
                }

                else -> throw UnknownFieldException(elementIndex)
            }
        }
        composite.endStructure(this.descriptor)
        // The mask goes to the seen-key constructor; for example, it is 2 when only countries was
        // present in the input.
        return GeoBlockingCountryRuleResponse(bitMask1, localStatus, localCountries)
    }

    override fun serialize(encoder: Encoder, value: GeoBlockingCountryRuleResponse) {
        val serializers = GeoBlockingCountryRuleResponse.Companion.lazySerializers
        val output = encoder.beginStructure(this.descriptor)
        // BaseResponse's writeSelf writes the status element with this descriptor, so only
        // countries is encoded below.
        BaseResponse.Companion.writeSelf(value, output, this.descriptor)
        // Countries is written when it is non-null, or when the encoder asks for defaults;
        // otherwise the key is omitted.
        if (output.shouldEncodeElementDefault(
                this.descriptor,
                1
            ) || value.countries != null
        ) output.encodeNullableSerializableElement(
            this.descriptor,
            1,
            serializers[1].value as SerializationStrategy<List<GeoBlockingCountryDto>>,
            value.countries
        )
        // The structure is closed even when writeSelf and the check above wrote nothing.
        output.endStructure(this.descriptor)
    }
}
