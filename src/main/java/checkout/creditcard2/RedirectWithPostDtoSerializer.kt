/*
 * Converts RedirectWithPostDto, which holds a request body and a URL, to and from
 * kotlinx.serialization elements. Both elements are optional. deserialize reads them in any order
 * and passes a fixed mask to the constructor. serialize writes each element only when it is
 * non-null or the format asks for defaults. Index 0 is requestBody and index 1 is url, and the
 * descriptor, childSerializers and both methods all rely on these indices.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.creditcard2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object RedirectWithPostDtoSerializer : GeneratedSerializer<RedirectWithPostDto> {
    /**
     * The order follows the descriptor indices: RequestBodyDto at 0 and the url string at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        RequestBodyDtoSerializer.nullable, StringSerializer.nullable
    )

    /**
     * Both elements are marked optional, so an empty object decodes to a DTO with requestBody and
     * url both null.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.checkout.creditcard.RedirectWithPostDto", this, 2
    ).also { descriptor ->
        descriptor.addElement("requestBody", true)
        descriptor.addElement("url", true)

    }

    override fun deserialize(decoder: Decoder): RedirectWithPostDto {
        val decBase = decoder.beginStructure(descriptor)
        var i = 0
        var requestBody: RequestBodyDto? = null
        var url: String? = null
        while (true) {
            // Keys can arrive in either order. An index outside 0 and 1 throws
            // UnknownFieldException.
            when (val decIndex = decBase.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break
                0 -> {
                    requestBody =
                        decBase.decodeNullableSerializableElement(descriptor, 0, RequestBodyDtoSerializer, requestBody).also {
                            i =
                                i or 0b00000001
                        }
                }
                1 -> {
                    url = decBase.decodeNullableSerializableElement(descriptor, 1, StringSerializer, url).also {
                        i = i or 0b00000010
                    }
                }
                else -> throw UnknownFieldException(decIndex)
            }
        }
        // endStructure runs after DECODE_DONE, so the decoder finishes the structure before the
        // DTO is built.
        decBase.endStructure(descriptor)
        // Every bit of the mask is set: a key that was absent left its value null already.
        return RedirectWithPostDto(
            0b11,
            requestBody,
            url
        )
    }

    override fun serialize(encoder: Encoder, value: RedirectWithPostDto) {
        val compositeOutput = encoder.beginStructure(descriptor)
        with(value) {
            // Null elements are skipped unless shouldEncodeElementDefault(descriptor, 0) is true, so the output can be an
            // object with no keys.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || requestBody != null) compositeOutput.encodeNullableSerializableElement(
                descriptor, 0, RequestBodyDtoSerializer, requestBody
            )
            // For example, with url set and requestBody null, default settings produce a single
            // url key.
            if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || url != null) compositeOutput.encodeNullableSerializableElement(
                descriptor, 1, StringSerializer, url
            )
        }
        compositeOutput.endStructure(descriptor)
    }
}
