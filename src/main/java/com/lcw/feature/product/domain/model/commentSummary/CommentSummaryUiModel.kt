/*
 * Carries one comment summary result: published and waiting evaluations with their counts and size
 * strings, sorting options, favourite products in two list forms, product comments and expandable
 * filter rows. It is Parcelable through @Parcelize and also an ApiResult.
 */
package com.lcw.feature.product.domain.model.commentSummary

import android.os.Parcelable
import api.ApiResult
import com.lcw.feature.product.domain.model.product.ProductItemUiModel
import com.lcw.feature.product.domain.model.productDetail.model.ProductCommentsUiModel
import com.lcw.feature.product.domain.model.productDetail.model.sliderproducts.ProductBoxUiModel
import kotlinx.parcelize.Parcelize

/**
 * With no arguments, every list is empty, both evaluation counts and totalItemCount are -1, and
 * the size strings are empty.
 */
@Parcelize
data class CommentSummaryUiModel(
    val publishedEvaluationList: List<EvaluationUiModel> = arrayListOf(),
    val publishedEvaluationsCount: Long = -1,
    val waitingForEvaluationList: List<EvaluationUiModel> = arrayListOf(),
    val waitingForEvaluationsCount: Long = -1,
    val commentSortingOptionList: List<CommentSortingOptionsUiModel> = arrayListOf(),
    val favouriteProductList: List<ProductItemUiModel> = arrayListOf(),
    val favoriteProductBoxList: ArrayList<ProductBoxUiModel> = arrayListOf(),
    val isHasImagesData: Boolean = false,
    val totalItemCount: Int = -1,
    val waitingForEvaluationSizeStr: String = "",
    val publishedEvaluationSizeStr: String = "",
    val productCommentsUiModel: ArrayList<ProductCommentsUiModel> = arrayListOf(),
    val expandableFilterList: List<CommentExpandableFilterUiModel> = arrayListOf()
) : Parcelable, ApiResult {
    /** The filter rows and the published evaluations under the names the comment screen reads them by. */
    val filterList: List<CommentExpandableFilterUiModel> get() = expandableFilterList
    val evaluations: List<EvaluationUiModel> get() = publishedEvaluationList
}
