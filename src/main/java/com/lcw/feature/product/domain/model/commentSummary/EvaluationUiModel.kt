/*
 * Holds one product review as a parcelable value: identifiers, review text and scores, shipment
 * and customer details, vote state, and display strings for the review's labels and accessibility
 * text. Numeric fields default to -1, strings to empty and flags to false, so a model built with
 * few arguments still has every field set. The read-only properties at the end add no state of
 * their own.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcelable
import com.lcw.feature.product.domain.model.productDetail.enums.VoteStatusType
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes and restores only the primary constructor's properties, so the computed getters
 * below are never parcelled and are worked out again after restore. imageList is nullable but
 * defaults to an empty list.
 */
@Parcelize
data class EvaluationUiModel(
    val regionId: Long = -1,
    val applicationId: Long = -1,
    val optionId: Long = -1,
    val optionName: String = "",
    val optionImgUrl: String = "",
    val commentId: Long = -1,
    val commentText: String = "",
    val commentTitle: String = "",
    val starScore: Int = -1,
    val customerId: Long = -1,
    val userName: String = "",
    val isUserNameShow: Boolean = false,
    val commentDate: String = "",
    val status: Int = -1,
    val likeCount: Int = -1,
    val unlikeCount: Int = -1,
    val customerLikeStatus: Int = -1,
    val shipmentDate: String = "",
    val explicitConsentId: Long = -1,
    val criteriaId: Long = -1,
    val commentWriteDaysLeft: Double = -1.0,
    val commentChangeDaysLeft: Double = -1.0,
    val isEmptyComment: Boolean = false,
    val shipmentId: Long = -1,
    val statusDescription: String = "",
    val orderId: Long = -1,
    val modelId: Long = -1,
    val firstCommentDate: String = "",
    val id: Long = -1,
    val isUserNameShowSaplingProject: Boolean = false,
    val productType: Int = -1,
    val imageList: List<CommentImagesUiModel>? = arrayListOf(),
    val isClickable: Boolean = false,
    val customerHeight: Int = -1,
    val customerWeight: Int = -1,
    val size: String = "",
    val supplierId: Long = -1,
    val supplierName: String = "",
    val brandName: String = "",
    val hasSimilarProducts: Boolean = false,
    val isShowProductSize: Boolean = false,
    val isOptionDealWithBodySize: Boolean = false,
    val similarProductOptionIdList: List<Long> = emptyList(),
    val totalCommentCount: Int = -1,
    val totalCommentCountStr: String = "",
    val averageStarScore: Float = 0.0f,
    val subBrandName: String = "",
    val dateAccessibility: String = "",
    val accessibilityStarCount: String = "",
    val accessibilityTitle: String = "",
    val showMoreDetail: String = "",
    val isSwipeAnimationShown: Boolean = false,
    val btnText: String = "",
    val shipmentDateTitle: String = "",
    val tvEdit: String = "",
    val tvSimilar: String = "",
    val tvDelete: String = "",
    val tvCancel: String = "",
    val popUpDescriptionDelete: String = "",
    val votedCustomerName: String = "",
    val customerSize: String = "",
    val voteStatusType: VoteStatusType = VoteStatusType.NONE,
    val isHasImagesData: Boolean = false,
    val isLogin: Boolean = false
) : Parcelable {
    /** The review's identity as the comment lists' comparators read it. */
    val reviewId: Long
        get() = id

    /** The flags and counts under the names the comment rows read them by. */
    val showProductSize: Boolean
        get() = isShowProductSize

    // Returns likeCount as it is, with no clamping, so a model built without a like count reports
    // -1 here, not 0.
    val likeCounts: Int
        get() = likeCount

    // A getter rather than a stored copy, so copy(unlikeCount = 5) makes this return 5 too.
    val dislikeCount: Int
        get() = unlikeCount
}
