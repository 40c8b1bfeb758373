package app.precheckout.commentsphoto

import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel

/**
 * One page of comment photos: the comments of the page, their photo URLs in the same order, whether
 * another page follows, the page's number and size, and the count of all photos.
 */
data class CommentsPhotoPage(
    val imageList: List<AllPhotoSeeMoreUiModel.ImageUiModel>,
    val images: List<String>,
    val isPagination: Boolean,
    val paginationFrom: Int,
    val paginationSize: Int,
    val totalImageCount: Int,
)
