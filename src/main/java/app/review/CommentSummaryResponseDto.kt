/*
 * Holds a comment summary response: evaluation lists, filters, sorting options and products, two
 * counts, an image flag and an item count, on top of the status kept by BaseResponse.
 * CommentSummaryResponseDtoSerializer decodes the input and builds a presence mask. It passes that
 * mask and the raw values to the constructor, which keeps a value only when its bit is set. The
 * companion's serializers array gives that serializer the list serializers, by element index.
 * equals, hashCode and toString cover only the nine properties declared here.
 */
package app.review

import app.network.model.BaseResponse
import app.network.model.ResponseStatus
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import product.dto.ProductDto

// Each bit of seenMask marks an element that was present in the decoded input; absent ones stay null.
@Serializable(with = CommentSummaryResponseDtoSerializer::class)
class CommentSummaryResponseDto(
    seenMask: Int,
    status: ResponseStatus?,
    publishedEvaluations: List<Any?>?,
    publishedEvaluationsCount: Long?,
    waitingForEvaluations: List<Any?>?,
    waitingForEvaluationsCount: Long?,
    commentFilters: List<Any?>?,
    commentSortingOptions: List<Any?>?,
    favouriteProducts: List<Any?>?,
    isHasImagesData: Boolean?,
    totalItemCount: Int?,
) : BaseResponse(seenMask, status) {
    /**
     * Bit 0x1 belongs to status and is passed on to BaseResponse. Bits 0x2 through 0x200 map in
     * order to the nine properties below, matching element indices 1 to 9. For example, a mask of
     * 0x6 keeps publishedEvaluations and publishedEvaluationsCount. The other seven become null
     * even if non-null arguments were passed.
     */
    val publishedEvaluations: List<Any?>? = if ((seenMask and 0x2) == 0) null else publishedEvaluations
    val publishedEvaluationsCount: Long? = if ((seenMask and 0x4) == 0) null else publishedEvaluationsCount
    val waitingForEvaluations: List<Any?>? = if ((seenMask and 0x8) == 0) null else waitingForEvaluations
    val waitingForEvaluationsCount: Long? = if ((seenMask and 0x10) == 0) null else waitingForEvaluationsCount
    val commentFilters: List<Any?>? = if ((seenMask and 0x20) == 0) null else commentFilters
    val commentSortingOptions: List<Any?>? = if ((seenMask and 0x40) == 0) null else commentSortingOptions
    val favouriteProducts: List<Any?>? = if ((seenMask and 0x80) == 0) null else favouriteProducts
    val isHasImagesData: Boolean? = if ((seenMask and 0x100) == 0) null else isHasImagesData
    val totalItemCount: Int? = if ((seenMask and 0x200) == 0) null else totalItemCount

    /**
     * Compares the nine declared properties with structural equality and returns false at the
     * first mismatch. The inherited status takes no part, so two responses that differ only in
     * status compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentSummaryResponseDto) return false
        if (publishedEvaluations != other.publishedEvaluations) return false
        if (publishedEvaluationsCount != other.publishedEvaluationsCount) return false
        if (waitingForEvaluations != other.waitingForEvaluations) return false
        if (waitingForEvaluationsCount != other.waitingForEvaluationsCount) return false
        if (commentFilters != other.commentFilters) return false
        if (commentSortingOptions != other.commentSortingOptions) return false
        if (favouriteProducts != other.favouriteProducts) return false
        if (isHasImagesData != other.isHasImagesData) return false
        if (totalItemCount != other.totalItemCount) return false
        return true
    }

    /**
     * Mixes the same nine properties as equals with the multiplier 31, counting a null as 0, so
     * equal objects hash alike. With every property null the result is 0.
     */
    override fun hashCode(): Int {
        var result = publishedEvaluations?.hashCode() ?: 0
        result = result * 31 + (publishedEvaluationsCount?.hashCode() ?: 0)
        result = result * 31 + (waitingForEvaluations?.hashCode() ?: 0)
        result = result * 31 + (waitingForEvaluationsCount?.hashCode() ?: 0)
        result = result * 31 + (commentFilters?.hashCode() ?: 0)
        result = result * 31 + (commentSortingOptions?.hashCode() ?: 0)
        result = result * 31 + (favouriteProducts?.hashCode() ?: 0)
        result = result * 31 + (isHasImagesData?.hashCode() ?: 0)
        result = result * 31 + (totalItemCount?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the nine declared properties in declaration order; status does not appear.
     */
    override fun toString(): String =
        "CommentSummaryResponseDto(publishedEvaluations=$publishedEvaluations" +
            ", publishedEvaluationsCount=$publishedEvaluationsCount" +
            ", waitingForEvaluations=$waitingForEvaluations" +
            ", waitingForEvaluationsCount=$waitingForEvaluationsCount" +
            ", commentFilters=$commentFilters" +
            ", commentSortingOptions=$commentSortingOptions" +
            ", favouriteProducts=$favouriteProducts" +
            ", isHasImagesData=$isHasImagesData" +
            ", totalItemCount=$totalItemCount)"

    /**
     * Positions match the descriptor's element indices, so an entry moved here must also move in
     * the serializer's childSerializers, deserialize and serialize. Those read entries 1, 3, 5, 6
     * and 7 with a non-null assertion. PUBLICATION mode lets several threads run an initializer at
     * once but keeps the first value stored.
     */
    companion object {
        // Indexed by element position; null where the element uses a plain serializer.
        @JvmField
        val serializers: Array<Lazy<*>?> = arrayOf(
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(EvaluationDto.serializer()) },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(EvaluationDto.serializer()) },
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CommentFiltersDtoSerializer) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(CommentSortingOptionsDto.serializer()) },
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ProductDto.serializer()) },
            null,
            null,
        )
    }
}
