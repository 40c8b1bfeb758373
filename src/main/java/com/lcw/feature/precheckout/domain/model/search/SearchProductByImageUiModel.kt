package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Search Product By Image UI Model
 *
 * Represents product search results from image upload
 */
@Parcelize
data class SearchProductByImageUiModel(
    /**
     * List of products found from image search
     */
    val productList: ArrayList<Parcelable>,

    /**
     * List of available filters
     */
    val filterList: ArrayList<Parcelable>,

    /**
     * Whether results are discounted products
     */
    val isDiscountedProducts: Boolean,

    /**
     * Category title
     */
    val categoryTitle: String,

    /**
     * GUID key
     */
    val guidKey: String,

    /**
     * GUID value
     */
    val guidValue: String,

    val ct: String,

    /**
     * Number of items in results
     */
    val itemCount: Int,

    /**
     * Quick filter name
     */
    val quickFilterName: String,

    /**
     * Similar product flag
     */
    val similarProductFlag: Boolean
) : Parcelable
