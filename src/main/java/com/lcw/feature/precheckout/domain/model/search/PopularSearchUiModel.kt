package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Popular Search UI Model
 *
 * Represents a single popular search term with metadata
 */
@Parcelize
data class PopularSearchUiModel(
    val category: String,
    val categoryId: Long,
    val colorId: Long,
    val colorName: String,
    val combineText: String,
    val originalQuery: String,
    val popularSearchId: Long,
    val popularSearchTypeId: String,
    val productGroup: String,
    val productGroupGenderId: Long,
    val productGroupType: Int,
    val searchCount: Int,
    val status: Boolean
) : Parcelable
