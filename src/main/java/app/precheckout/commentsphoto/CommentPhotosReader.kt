package app.precheckout.commentsphoto

import api.ApiResult
import api.SuccessResult
import app.checkoutstate.CheckoutSavedState
import app.precheckout.commentsphoto.PhotoUrlMapper.Companion.toPhotoUrls
import com.lcw.feature.product.domain.model.productDetail.model.AllPhotoSeeMoreUiModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Pages through the comment photos that the comments screen keeps under "imageList" before it
 * opens the photo screen (the route carries no product to ask the server for).
 */
class CommentPhotosReader @Inject constructor(private val tempStore: CheckoutSavedState) {

    /** Page [page] (from 1) of the kept photos; [id] is the route's flag, the same list serves both. */
    fun getImages(page: Int, id: Boolean): Flow<ApiResult> = flow {
        val all = tempStore.get<List<*>>("imageList").orEmpty().filterIsInstance<AllPhotoSeeMoreUiModel.ImageUiModel>()
        val from = (page - 1) * PAGE_SIZE
        val pageImages = all.drop(from).take(PAGE_SIZE)
        emit(
            SuccessResult(
                CommentsPhotoPage(
                    imageList = pageImages,
                    images = pageImages.toPhotoUrls(),
                    isPagination = from + PAGE_SIZE < all.size,
                    paginationFrom = page,
                    paginationSize = PAGE_SIZE,
                    totalImageCount = all.size,
                )
            )
        )
    }

    private companion object {
        const val PAGE_SIZE = 10
    }
}
