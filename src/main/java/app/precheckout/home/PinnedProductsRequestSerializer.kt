/*
 * Converts PinnedProductsRequest to and from a five-element structure whose elements are all
 * required: a list of Long option ids, superAppId, culture, languageId and countryId. The list is
 * handled by PinnedProductsRequest.serializers[0].value, whose descriptor is also embedded as
 * element 0 so the two agree. deserialize sets one bit per element received and throws the
 * library's missing-field error unless all five bits are set; serialize writes every element in
 * index order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.precheckout.home

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class)
@Serializer(forClass = PinnedProductsRequest::class)
object PinnedProductsRequestSerializer : KSerializer<PinnedProductsRequest> {

    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.lcw.feature.precheckout.data.model.home.PinnedProductsRequest") {
            element("optionIdList", PinnedProductsRequest.serializers[0].value.descriptor)
            element<Long>("superAppId")
            element<String>("culture")
            element<Long>("languageId")
            element<Long>("countryId")
        }

    override fun deserialize(decoder: Decoder): PinnedProductsRequest {
        // These zeros and nulls never reach the result on their own: the final check throws unless
        // every element was decoded.
        var optionIdList: List<Long>? = null
        var superAppId: Long = 0
        var culture: String? = null
        var languageId: Long = 0
        var countryId: Long = 0
        var seen = 0

        val composite = decoder.beginStructure(descriptor)
        loopLabel@ while (true) {
            when (val idx = composite.decodeElementIndex(descriptor)) {
                0 -> {
                    // The unchecked cast assumes serializers[0] handles List<Long>, the same
                    // serializer whose descriptor element 0 uses; a mismatch there would surface
                    // only at run time.
                    optionIdList = composite.decodeSerializableElement(
                        descriptor,
                        0,
                        PinnedProductsRequest.serializers[0].value as DeserializationStrategy<List<Long>>,
                        optionIdList,
                    )
                    seen = seen or 1
                }

                1 -> {
                    superAppId = composite.decodeLongElement(descriptor, 1)
                    seen = seen or 2
                }

                2 -> {
                    culture = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }

                3 -> {
                    languageId = composite.decodeLongElement(descriptor, 3)
                    seen = seen or 8
                }

                4 -> {
                    countryId = composite.decodeLongElement(descriptor, 4)
                    // 0x10 is 16, the bit for index 4; the bits 1, 2, 4, 8 and 16 together make
                    // 0x1f, which is 31.
                    seen = seen or 0x10
                }

                DECODE_DONE -> break@loopLabel
                else -> throw SerializationException("An unknown field for index $idx")
            }
        }
        // Example: input lacking countryId leaves seen at 0x0f, which is 15, not 0x1f, so the
        // missing-field error names countryId.
        composite.endStructure(descriptor)
        // All five fields are required.
        if (seen != 0x1f) throwMissingFieldException(seen, 0x1f, descriptor)
        // Passing the seen check means optionIdList and culture were assigned from the decoder, so
        // these non-null assertions hold.
        return PinnedProductsRequest(
            optionIdList = optionIdList!!,
            superAppId = superAppId,
            culture = culture!!,
            languageId = languageId,
            countryId = countryId,
        )
    }

    override fun serialize(encoder: Encoder, obj: PinnedProductsRequest) {
        with(obj) {
            val output = encoder.beginStructure(descriptor)
            output.encodeSerializableElement(
                descriptor,
                0,
                PinnedProductsRequest.serializers[0].value as SerializationStrategy<List<Long>>,
                optionIdList,
            )
            output.encodeLongElement(descriptor, 1, superAppId)
            output.encodeStringElement(descriptor, 2, culture)
            output.encodeLongElement(descriptor, 3, languageId)
            output.encodeLongElement(descriptor, 4, countryId)
            output.endStructure(descriptor)
        }
    }
}
