package app.review

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import checkout.orderlist.ServiceFactory
import qv0.Lazy
import qv0.LazyThreadSafetyMode

@dx0.k_2
class ReviewImagesResponseDto(
    status: ResponseStatus,
    @JvmField
    val images: List<*>? = null,
    @JvmField
    val isLastPage: Boolean? = null,
    @JvmField
    val totalItemCount: Int? = null
) : BaseResponse(status) {

    /**
     * Equality covers only images, isLastPage and totalItemCount; status from BaseResponse is not
     * compared.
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

    /**
     * Uses the same three fields as equals. Example: images null, isLastPage true, totalItemCount
     * 5 gives (0*31+1231)*31+5 = 38166.
     */
    override fun hashCode(): Int {
        var result = images?.hashCode() ?: 0
        result = result * 31 + (isLastPage?.hashCode() ?: 0)
        result = result * 31 + (totalItemCount?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ReviewImagesResponseDto(images=$images, isLastPage=$isLastPage, totalItemCount=$totalItemCount)"
    }

    companion object {
        /**
         * Only slot 1 holds an entry; the other slots are null.
         */
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            tt.f_2.f(LazyThreadSafetyMode.PUBLICATION, ServiceFactory(18)),
            null,
            null
        )
    }
}
