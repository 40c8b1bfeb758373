package com.lcw.feature.precheckout.domain.model.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Search Image Configuration UI Model
 *
 * Represents configuration for image search functionality
 */
@Parcelize
data class SearchImageConfigUiModel(
    /**
     * Long side length of the image
     */
    val longSideLength: Int,

    /**
     * Image quality
     */
    val quality: Int
) : Parcelable
