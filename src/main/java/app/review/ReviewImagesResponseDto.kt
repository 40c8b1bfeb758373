/*
 * Paged response of review images that adds an image list, a last-page flag and a total count to
 * the status carried by BaseResponse. equals, hashCode and toString use only the three fields
 * declared here.
 */
package app.review

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ReviewImagesResponseSerializer::class)
class ReviewImagesResponseDto(
    status: ResponseStatus?,
    @JvmField
    val images: List<*>? = null,
    @JvmField
    val isLastPage: Boolean? = null,
    @JvmField
    val totalItemCount: Int? = null
) : BaseResponse(status) {

    /** The serializer's constructor: bit n of seen marks element n as read; absent ones stay null. */
    constructor(seen: Int, status: ResponseStatus?, isLastPage: Boolean?, totalItemCount: Int?, images: List<*>?) : this(
        if (seen and 1 == 0) null else status,
        if (seen and 2 == 0) null else images,
        if (seen and 4 == 0) null else isLastPage,
        if (seen and 8 == 0) null else totalItemCount,
    )

    /**
     * status is not compared, so two responses with the same images, flag and count are equal even
     * when their status differs.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ReviewImagesResponseDto) {
            return false
        }
        if (images != other.images) {
            return false
        }
        if (isLastPage != other.isLastPage) {
            return false
        }
        if (totalItemCount != other.totalItemCount) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields as equals, multiplying by 31 at each step and counting
        // null as 0, so hashCode stays consistent with equals; three null fields give 0.
        var result = images?.hashCode() ?: 0
        result = result * 31 + (isLastPage?.hashCode() ?: 0)
        result = result * 31 + (totalItemCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReviewImagesResponseDto(images=$images, isLastPage=$isLastPage, totalItemCount=$totalItemCount)"
    }

    companion object {
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ImagesClassSerializer) },
            null,
            null
        )
    }
}
