/*
 * Converts WebLinkDto to and from a kotlinx.serialization format by hand, using element indices 0
 * to 9 that map one-to-one onto its ten URL properties. The descriptor fixes the element names and
 * their order, and childSerializers gives the matching value serializers. deserialize and
 * serialize both follow that same index order. Decoding gathers values into locals between
 * beginStructure and endStructure and builds the DTO only when the decoder reports the end.
 * Encoding writes only non-null fields unless the format asks for defaults. The suppression lets
 * the file reference the library's internal generated-serializer types.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package checkout.help.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Implementing GeneratedSerializer adds childSerializers, the list of per-element serializers, to
 * the usual KSerializer members.
 */
object WebLinkDtoSerializer : GeneratedSerializer<WebLinkDto> {
    /**
     * The third argument, 10, is the element count and must equal the number of addElement calls
     * below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.lcw.feature.checkout.data.model.help.WebLinkDto", WebLinkDtoSerializer, 10
    ).apply {
        // Each element is added with its key and true for optional, so a missing key is allowed.
        // The position of each call becomes the index used in deserialize and serialize, so
        // reordering these lines alone would swap fields.
        addElement("faqUrl", true)
        addElement("sizeChartUrl", true)
        addElement("washingInstructionUrl", true)
        addElement("termsOfServiceUrl", true)
        addElement("privacyPolicyUrl", true)
        addElement("clarificationTextUrl", true)
        addElement("clarificationMarketPlaceTextUrl", true)
        addElement("anpcUrl", true)
        addElement("anpcAlternativeSolutionUrl", true)
        addElement("anpcOnlineSolutionUrl", true)
    }

    /**
     * Gives one serializer per element in descriptor order. Each is a nullable String serializer,
     * so an explicit null value is accepted as well as a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable
    )

    /**
     * Reads elements in whatever order the decoder yields them and keeps each in a local that
     * starts at null. Any key not present therefore leaves the matching property null.
     */
    override fun deserialize(decoder: Decoder): WebLinkDto {
        var reading = true
        var bitMask = 0
        // Every element read must go through this composite decoder, which must be closed with
        // endStructure once the loop finishes.
        val beginStructure = decoder.beginStructure(descriptor)
        var faqUrl: String? = null
        var sizeChartUrl: String? = null
        var washingInstruction: String? = null
        var termsOfServiceUrl: String? = null
        var privacyPolicyUrl: String? = null
        var clarificationTextUrl: String? = null
        var clarificationMarketPlaceTextUrl: String? = null
        var anpcUrl: String? = null
        var anpcAlternativeSolutionUrl: String? = null
        var anpcOnlineSolutionUrl: String? = null
        // Keeps looping until decodeElementIndex returns -1, the decoder's signal that the
        // structure has no more elements.
        while (reading) {
            // Any index that is neither 0 to 9 nor -1 reaches the else branch and throws
            // UnknownFieldException.
            val decodeElementIndex = beginStructure.decodeElementIndex(descriptor)
            when (decodeElementIndex) {
                0 -> {
                    // Decodes either a string or an explicit null for index 0; each later branch
                    // repeats this pattern for its own index and local.
                    faqUrl = beginStructure.decodeNullableSerializableElement(descriptor, 0, String.serializer(), faqUrl)
                    bitMask = bitMask or 1
                }
                1 -> {
                    sizeChartUrl = beginStructure.decodeNullableSerializableElement(descriptor, 1, String.serializer(), sizeChartUrl)
                    bitMask = bitMask or 2
                }
                2 -> {
                    washingInstruction = beginStructure.decodeNullableSerializableElement(descriptor, 2, String.serializer(), washingInstruction)
                    bitMask = bitMask or 4
                }
                3 -> {
                    termsOfServiceUrl = beginStructure.decodeNullableSerializableElement(descriptor, 3, String.serializer(), termsOfServiceUrl)
                    bitMask = bitMask or 8
                }
                4 -> {
                    privacyPolicyUrl = beginStructure.decodeNullableSerializableElement(descriptor, 4, String.serializer(), privacyPolicyUrl)
                    bitMask = bitMask or 16
                }
                5 -> {
                    clarificationTextUrl = beginStructure.decodeNullableSerializableElement(descriptor, 5, String.serializer(), clarificationTextUrl)
                    bitMask = bitMask or 32
                }
                6 -> {
                    clarificationMarketPlaceTextUrl = beginStructure.decodeNullableSerializableElement(descriptor, 6, String.serializer(), clarificationMarketPlaceTextUrl)
                    bitMask = bitMask or 64
                }
                7 -> {
                    anpcUrl = beginStructure.decodeNullableSerializableElement(descriptor, 7, String.serializer(), anpcUrl)
                    bitMask = bitMask or 128
                }
                8 -> {
                    anpcAlternativeSolutionUrl = beginStructure.decodeNullableSerializableElement(descriptor, 8, String.serializer(), anpcAlternativeSolutionUrl)
                    bitMask = bitMask or 256
                }
                9 -> {
                    anpcOnlineSolutionUrl = beginStructure.decodeNullableSerializableElement(descriptor, 9, String.serializer(), anpcOnlineSolutionUrl)
                    bitMask = bitMask or 512
                }

                -1 -> reading = false
                else -> throw UnknownFieldException(decodeElementIndex)
            }
        }
        // Closing the structure after the loop lets the decoder finish the object, and the DTO is
        // built only after this call returns.
        beginStructure.endStructure(descriptor)
        // Arguments are positional and must follow the WebLinkDto constructor order; for example,
        // the local washingInstruction fills washingInstructionUrl as the third argument.
        return WebLinkDto(
            faqUrl,
            sizeChartUrl,
            washingInstruction,
            termsOfServiceUrl,
            privacyPolicyUrl,
            clarificationTextUrl,
            clarificationMarketPlaceTextUrl,
            anpcUrl,
            anpcAlternativeSolutionUrl,
            anpcOnlineSolutionUrl
        )
    }

    /**
     * Writes elements in index order 0 to 9 inside a single structure that endStructure closes at
     * the end.
     */
    override fun serialize(encoder: Encoder, value: WebLinkDto) {
        val encodeStructure = encoder.beginStructure(descriptor)
        // A field is written when it is non-null or when the format asks for default values to be
        // encoded. For example, with faqUrl set, every other field null and a format that skips
        // defaults, only faqUrl is emitted, and the null fields are left out rather than written
        // as null.
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 0) || value.faqUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 0, String.serializer(), value.faqUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 1) || value.sizeChartUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.sizeChartUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 2) || value.washingInstructionUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.washingInstructionUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 3) || value.termsOfServiceUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.termsOfServiceUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 4) || value.privacyPolicyUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.privacyPolicyUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 5) || value.clarificationTextUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.clarificationTextUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 6) || value.clarificationMarketPlaceTextUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor,6,  String.serializer(), value.clarificationMarketPlaceTextUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 7) || value.anpcUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.anpcUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 8) || value.anpcAlternativeSolutionUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.anpcAlternativeSolutionUrl)
        }
        if (encodeStructure.shouldEncodeElementDefault(descriptor, 9) || value.anpcOnlineSolutionUrl != null) {
            encodeStructure.encodeNullableSerializableElement(descriptor, 9, String.serializer(), value.anpcOnlineSolutionUrl)
        }
        // Ends the structure opened above, so every element write must come before this call.
        encodeStructure.endStructure(descriptor)
    }
}
