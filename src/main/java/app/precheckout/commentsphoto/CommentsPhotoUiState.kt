package app.precheckout.commentsphoto

import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel

/**
 * imageList and images are separate lists; nothing here keeps them in step.
 */
data class CommentsPhotoUiState(
    val photoUrl: String,
    val imageList: List<String>,
    val images: List<AllPhotoSeeMoreUiModel.ImageUiModel>,
    val isPagination: Boolean,
    val paginationFrom: Int,
    val paginationSize: Int,
    val totalImageCount: Int
)
