package app.precheckout.commentsphoto

import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel

/**
 * imageList holds the comments and images their photo URLs; nothing here keeps them in step.
 */
data class CommentsPhotoUiState(
    val photoUrl: String,
    val imageList: List<AllPhotoSeeMoreUiModel.ImageUiModel>,
    val images: List<String>,
    val isPagination: Boolean,
    val paginationFrom: Int,
    val paginationSize: Int,
    val totalImageCount: Int
)
