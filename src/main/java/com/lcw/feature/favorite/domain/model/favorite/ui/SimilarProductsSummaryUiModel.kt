/*
 * Parcelable holder of product summaries in a mutable ArrayList, so contents can change after
 * construction.
 */
package com.lcw.feature.favorite.domain.model.favorite.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarProductsSummaryUiModel(
    val productSummaryList: ArrayList<ProductSummaryUiModel>,
) : Parcelable
