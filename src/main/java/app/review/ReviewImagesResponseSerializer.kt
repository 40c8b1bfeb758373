/*
 * Serializes ReviewImagesResponseDto through four optional elements: status, images, isLastPage
 * and totalItemCount. deserialize reads elements in any order into locals and records each one
 * seen as a bit in bitMask0, then hands the mask and values to the DTO constructor. serialize
 * delegates status to BaseResponse and writes the other three elements itself. Both directions get
 * the images list serializer from slot 1 of ReviewImagesResponseDto.serializers, so the element
 * indices here must stay aligned with that array.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.review

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import app.network.model.ResponseStatusSerializer
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ReviewImagesResponseSerializer : GeneratedSerializer<ReviewImagesResponseDto> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lcw.feature.product.data.model.commentSummary.ReviewImagesResponseDto", this, 4).apply {
            addElement("status", true)
            addElement("images", true)
            addElement("isLastPage", true)
            addElement("totalItemCount", true)
        }

    /**
     * The returned array must follow the descriptor's index order. The !! on slot 1 throws
     * NullPointerException if that slot is null.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        val serializers = ReviewImagesResponseDto.serializers
        return arrayOf(
            ResponseStatusSerializer.nullable,
            (serializers[1]!!.value as KSerializer<List<ImagesClass>>).nullable,
            Boolean.serializer().nullable,
            Int.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): ReviewImagesResponseDto {
        // The bits are status 1, images 2, isLastPage 4 and totalItemCount 8. For example, input
        // with only status and images gives 1 or 2 = 3.
        var bitMask0 = 0
        var localStatus: ResponseStatus? = null
        var localImages: List<ImagesClass>? = null
        var localIsLastPage: Boolean? = null
        var localTotalItemCount: Int? = null
        val cDecoder = decoder.beginStructure(descriptor)
        val serializers = ReviewImagesResponseDto.serializers
        while (true) {
            // A return of -1 means the structure has no more elements and ends the loop.
            val elementIndex = cDecoder.decodeElementIndex(descriptor)
            if (elementIndex != -1) {
                when (elementIndex) {
                    0 -> {
                        // The current local is passed as the previous value, which a format may
                        // use when the same element appears twice.
                        localStatus = cDecoder.decodeNullableSerializableElement(descriptor, 0, ResponseStatusSerializer, localStatus)
                        bitMask0 = bitMask0 or 1
                    }
                    1 -> {
                        localImages = cDecoder.decodeNullableSerializableElement(descriptor, 1, serializers[1]!!.value as DeserializationStrategy<List<ImagesClass>>, localImages)
                        bitMask0 = bitMask0 or 2
                    }
                    2 -> {
                        localIsLastPage = cDecoder.decodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), localIsLastPage)
                        bitMask0 = bitMask0 or 4
                    }
                    3 -> {
                        localTotalItemCount = cDecoder.decodeNullableSerializableElement(descriptor, 3, Int.serializer(), localTotalItemCount)
                        bitMask0 = bitMask0 or 8
                    }
                    else -> throw UnknownFieldException(elementIndex)
                }
            } else {
                break
            }
        }
        cDecoder.endStructure(descriptor)
        // The arguments follow the DTO constructor's order, not the element index order, so images
        // comes last.
        return ReviewImagesResponseDto(bitMask0, localStatus, localIsLastPage, localTotalItemCount, localImages)
    }

    override fun serialize(encoder: Encoder, value: ReviewImagesResponseDto) {
        val cOutput = encoder.beginStructure(descriptor)
        // the inherited status element is written by the base class
        BaseResponse.`write$Self`(value, cOutput, descriptor)
        val serializers = ReviewImagesResponseDto.serializers
        // A null images list is skipped unless the format asks for defaults to be encoded. The
        // same rule applies to elements 2 and 3.
        if (cOutput.shouldEncodeElementDefault(descriptor, 1) || value.images != null) {
            cOutput.encodeNullableSerializableElement(descriptor, 1, serializers[1]!!.value as SerializationStrategy<List<*>>, value.images)
        }
        if (cOutput.shouldEncodeElementDefault(descriptor, 2) || value.isLastPage != null) {
            cOutput.encodeNullableSerializableElement(descriptor, 2, Boolean.serializer(), value.isLastPage)
        }
        if (cOutput.shouldEncodeElementDefault(descriptor, 3) || value.totalItemCount != null) {
            cOutput.encodeNullableSerializableElement(descriptor, 3, Int.serializer(), value.totalItemCount)
        }
        // This closes the structure opened by beginStructure. Leaving it out would leave the
        // encoder's output unterminated.
        cOutput.endStructure(descriptor)
    }
}
