/*
 * Holds a badge's campaign and discount data as a Parcelable value.
 */
package com.lcw.feature.product.domain.model.product

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * No field is nullable or has a default, and the campaign dates are kept as raw strings.
 */
@Parcelize
data class BadgeTagUiModel(
    val culture: String,
    val badgeId: Long,
    val mobileApp: String,
    val discountedPrice: Double,
    val discountRate: Int,
    val discountPrice: Double,
    val showDiscountedPrice: Boolean,
    val description: String,
    val campaignStartDate: String,
    val campaignEndDate: String,
    val campaignId: Long,
    val hasProductList: Boolean,
): Parcelable
