/*
 * Turns nullable comment-summary and evaluation DTOs into UI models, replacing every missing value
 * with a fallback and adding localized label texts. toCommentSummaryUiModel runs each evaluation
 * list through toEvaluationUiModel and each product through imageMapper.toProductItem. It also
 * flattens the comment filters into a single list of headers and options. Strings come from
 * stringResourceManager and the login flag from authManager at the moment of mapping, so a model
 * keeps the values of that moment.
 */
package app.product.mapping

import com.lcw.feature.product.domain.model.commentSummary.CommentExpandableFilterUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentImagesUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSortingOptionsUiModel
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import com.belrator.android.R
import commentfilter.CommentFilterKind
import comment.ui.ExpandableFilterType
import app.locale.LocalizedStrings
import app.mapper2.ModelMapper
import numbers.orNegativeOne
import numbers.orZero
import extensions.orDefault
import extensions.orFalse
import extensions.toDoubleOrZero
import app.review.CommentSummaryResponseDto
import app.review.CommentFiltersDto
import app.review.CommentSortingOptionsDto
import app.review.CommentSubFilterDto
import app.review.EvaluationDto
import product.dto.ProductDto
import app.session4.CustomerSessionStore

/**
 * Keeps no state of its own: every call reads its collaborators again, so two calls can differ if
 * the strings or the session change between them. imageMapper is used only for favouriteProducts.
 */
class CommentSummaryMapper(
    val imageMapper: ModelMapper,
    val stringResourceManager: LocalizedStrings,
    val authManager: CustomerSessionStore,
) {

    fun toEvaluationUiModel(
        evaluationsDto: EvaluationDto?,
    ): EvaluationUiModel {
        // Every call looks up the same ten label strings again, so each evaluation in a list
        // carries its own copies. totalCommentCountStr is built from the count after its zero
        // fallback, so a null totalCommentCount formats totalRateCountNew with "0", matching
        // totalCommentCount.
        return EvaluationUiModel(
            regionId = evaluationsDto?.regionId.orNegativeOne(),
            applicationId = evaluationsDto?.applicationId.orNegativeOne(),
            optionId = evaluationsDto?.optionId.orNegativeOne(),
            optionName = evaluationsDto?.optionName.orEmpty(),
            optionImgUrl = evaluationsDto?.optionImgUrl.orEmpty(),
            commentId = evaluationsDto?.commentId.orNegativeOne(),
            commentText = evaluationsDto?.commentText.orEmpty(),
            commentTitle = evaluationsDto?.commentTitle.orEmpty(),
            starScore = evaluationsDto?.starScore.orZero(),
            customerId = evaluationsDto?.customerId.orNegativeOne(),
            userName = evaluationsDto?.userName.orEmpty(),
            isUserNameShow = evaluationsDto?.isUserNameShow.orFalse(),
            commentDate = evaluationsDto?.commentDate.orEmpty(),
            status = evaluationsDto?.status.orZero(),
            likeCount = evaluationsDto?.likeCount.orZero(),
            unlikeCount = evaluationsDto?.unlikeCount.orZero(),
            customerLikeStatus = evaluationsDto?.customerLikeStatus.orZero(),
            shipmentDate = evaluationsDto?.shipmentDate.orEmpty(),
            explicitConsentId = evaluationsDto?.explicitConsentId.orNegativeOne(),
            criteriaId = evaluationsDto?.criteriaId.orNegativeOne(),
            commentWriteDaysLeft = evaluationsDto?.commentWriteDaysLeft.toDoubleOrZero(),
            commentChangeDaysLeft = evaluationsDto?.commentChangeDaysLeft.toDoubleOrZero(),
            isEmptyComment = evaluationsDto?.isEmptyComment.orFalse(),
            shipmentId = evaluationsDto?.shipmentId.orNegativeOne(),
            statusDescription = evaluationsDto?.statusDescription.orEmpty(),
            orderId = evaluationsDto?.orderId.orNegativeOne(),
            modelId = evaluationsDto?.modelId.orNegativeOne(),
            firstCommentDate = evaluationsDto?.firstCommentDate.orEmpty(),
            id = evaluationsDto?.id.orNegativeOne(),
            isUserNameShowSaplingProject = evaluationsDto?.isUserNameShowSaplingProject.orFalse(),
            productType = evaluationsDto?.productType.orZero(),
            imageList = evaluationsDto?.images?.map { uiImages ->
                uiImages.let {
                    // Each image copies its fields with the same fallbacks as the evaluation,
                    // except imageBitmap, which is passed through with no fallback. A null images
                    // list becomes an empty imageList.
                    CommentImagesUiModel(
                        status = it.status.orZero(),
                        imageUrl = it.imageUrl.orEmpty(),
                        imageId = it.imageId.orNegativeOne(),
                        updateTime = it.updateTime.orEmpty(),
                        createTime = it.createTime.orEmpty(),
                        imageBitmap = it.imageBitmap,
                    )
                }
            }.orEmpty(),
            isClickable = evaluationsDto?.isClickable.orFalse(),
            customerHeight = evaluationsDto?.customerHeight.orZero(),
            customerWeight = evaluationsDto?.customerWeight.orZero(),
            size = evaluationsDto?.size.orEmpty(),
            supplierId = evaluationsDto?.supplierId.orNegativeOne(),
            supplierName = evaluationsDto?.supplierName.orEmpty(),
            brandName = evaluationsDto?.brandName.orEmpty(),
            hasSimilarProducts = evaluationsDto?.hasSimilarProducts.orFalse(),
            isShowProductSize = evaluationsDto?.isShowProductSize.orFalse(),
            isOptionDealWithBodySize = evaluationsDto?.isOptionDealWithBodySize.orFalse(),
            similarProductOptionIdList = evaluationsDto?.similarProductOptionIds.orEmpty(),
            totalCommentCount = evaluationsDto?.totalCommentCount.orZero(),
            totalCommentCountStr = stringResourceManager.formatString(
                R.string.totalRateCountNew,
                (evaluationsDto?.totalCommentCount.orZero()).toString(),
            ),
            accessibilityStarCount = stringResourceManager.getString(
                resId = R.string.accessibilityStarCount,
            ),
            accessibilityTitle = stringResourceManager.getString(
                resId = R.string.accessibilityTitle,
            ),
            showMoreDetail = stringResourceManager.getString(
                resId = R.string.showMoreDetail,
            ),
            averageStarScore = evaluationsDto?.averageStarScore ?: 0f,
            subBrandName = evaluationsDto?.subBrandName.orEmpty(),
            btnText = stringResourceManager.getString(
                resId = R.string.rateProduct,
            ),
            shipmentDateTitle = stringResourceManager.getString(
                resId = R.string.deliveryDate,
            ),
            tvEdit = stringResourceManager.getString(
                resId = R.string.edit,
            ),
            tvSimilar = stringResourceManager.getString(
                resId = R.string.similarProducts,
            ),
            tvDelete = stringResourceManager.getString(
                resId = R.string.delete,
            ),
            tvCancel = stringResourceManager.getString(
                resId = R.string.giveUp,
            ),
            popUpDescriptionDelete = stringResourceManager.getString(
                resId = R.string.deleteEvaluationPopUp,
            ),
            isLogin = authManager.isLoggedIn(),
        )
    }

    /**
     * A null response gives empty lists, counts from orNegativeOne and totalItemCount from
     * orDefault. The two size strings instead format their counts through orZero. So with a null
     * publishedEvaluationsCount, the count field holds the orNegativeOne fallback while
     * publishedEvaluationSizeStr formats myRatedProductsWithCount with "0".
     */
    fun toCommentSummaryUiModel(
        commentSummaryResponseDto: CommentSummaryResponseDto?,
    ): CommentSummaryUiModel {
        // expandableFilterList is flat: each filter adds one HeaderUiModel and then its
        // OptionUiModels. A filter with two items followed by one with a single item gives header,
        // option, option, header, option: five rows in that order. A filter with no items still
        // adds its header.
        return CommentSummaryUiModel(
            publishedEvaluationList = (commentSummaryResponseDto?.publishedEvaluations as List<EvaluationDto>?)
                ?.map(::toEvaluationUiModel) ?: emptyList(),
            publishedEvaluationsCount = commentSummaryResponseDto?.publishedEvaluationsCount.orNegativeOne(),
            waitingForEvaluationList = (commentSummaryResponseDto?.waitingForEvaluations as List<EvaluationDto>?)
                ?.map(::toEvaluationUiModel) ?: emptyList(),
            waitingForEvaluationsCount = commentSummaryResponseDto?.waitingForEvaluationsCount.orNegativeOne(),
            commentSortingOptionList = (commentSummaryResponseDto?.commentSortingOptions as List<CommentSortingOptionsDto>?)?.map {
                // Sorting options map one to one and keep their order, each field taking its own
                // fallback.
                CommentSortingOptionsUiModel(
                    sortId = it.sortId.orNegativeOne(),
                    sortKey = it.sortKey.orEmpty(),
                    sortValue = it.sortValue.orEmpty(),
                    title = it.title.orEmpty(),
                )
            } ?: emptyList(),
            favouriteProductList = (commentSummaryResponseDto?.favouriteProducts as List<ProductDto>?)?.map(imageMapper::toProductItem)
                ?: emptyList(),
            isHasImagesData = commentSummaryResponseDto?.isHasImagesData.orFalse(),
            totalItemCount = commentSummaryResponseDto?.totalItemCount.orDefault(),
            waitingForEvaluationSizeStr = stringResourceManager.formatString(
                R.string.pendingRateWithCount,
                commentSummaryResponseDto?.waitingForEvaluationsCount.orZero()
                    .toString(),
            ),
            publishedEvaluationSizeStr = stringResourceManager.formatString(
                R.string.myRatedProductsWithCount,
                commentSummaryResponseDto?.publishedEvaluationsCount.orZero()
                    .toString(),
            ),
            expandableFilterList = mutableListOf<CommentExpandableFilterUiModel>().apply {
                (commentSummaryResponseDto?.commentFilters as List<CommentFiltersDto>?)?.forEach {
                    // Headers always start collapsed and unfiltered, with empty sub-filter and
                    // count texts. The header's id is the same filterName its options carry as
                    // groupId. A null filterName gives an empty id, and two such filters would
                    // share it.
                    add(
                        CommentExpandableFilterUiModel.HeaderUiModel(
                            id = it.filterName.orEmpty(),
                            title = it.title.orEmpty(),
                            isExpanded = false,
                            isFiltered = false,
                            subFilterText = "",
                            countText = "",
                            viewType = ExpandableFilterType.HEADER,
                        )
                    )
                    // Options repeat their parent's filterName so a tap can be traced back to the
                    // filter. isStarFilter is decided by comparing with the literal "starScore",
                    // separately from CommentFilterKind.fromKey.
                    (it.filterItem as List<CommentSubFilterDto>?)?.forEach { filterItem ->
                        add(
                            CommentExpandableFilterUiModel.OptionUiModel(
                                groupId = it.filterName.orEmpty(),
                                name = when (CommentFilterKind.fromKey(filterKey = it.filterName.orEmpty())) {
                                    // For star-score filters, the names "5" down to "1" become
                                    // localized rating words. Any other value gets an empty label,
                                    // but startCountText still keeps the raw name.
                                    CommentFilterKind.STAR_SCORE -> {
                                        // Matching is on the exact text, so a name like "5.0", "
                                        // 5" or "0" falls to the empty label.
                                        when (filterItem.name.orEmpty()) {
                                            "5" -> {
                                                stringResourceManager.getString(R.string.veryGood)
                                            }

                                            "4" -> {
                                                stringResourceManager.getString(R.string.good)
                                            }

                                            "3" -> {
                                                stringResourceManager.getString(R.string.neutral)
                                            }

                                            "2" -> {
                                                stringResourceManager.getString(R.string.bad)
                                            }

                                            "1" -> {
                                                stringResourceManager.getString(R.string.veryBad)
                                            }

                                            else -> {
                                                ""
                                            }
                                        }
                                    }

                                    else -> {
                                        // Outside star filters the label is the option's own name,
                                        // the same text startCountText holds. count wraps the same
                                        // itemCount fallback in the brackets string, and
                                        // filterNameContentDescription is empty for every option.
                                        filterItem.name.orEmpty()
                                    }
                                },
                                itemCount = filterItem.itemCount.orDefault(),
                                isSelected = filterItem.selected.orFalse(),
                                isStarFilter = it.filterName.orEmpty() == "starScore",
                                count = stringResourceManager.formatString(
                                    R.string.brackets,
                                    filterItem.itemCount.orDefault().toString(),
                                ),
                                filterNameContentDescription = "",
                                startCountText = filterItem.name.orEmpty(),
                                viewType = ExpandableFilterType.OPTION,
                            )
                        )
                    }
                }
            },
        )
    }
}
