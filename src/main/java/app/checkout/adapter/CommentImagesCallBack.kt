package app.checkout.adapter

import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel

/** Told which photo of a comment was tapped (CheckoutItemAdapter, kind 0). */
fun interface CommentImagesCallBack {
    fun onCommentImageClick(image: CommentImagesUiModel)
}
