/*
 * Holds discount data as a Parcelable value that can travel through an Intent or Bundle.
 */
package com.lcw.feature.checkout.domain.model.basket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable and defaults to null, so readers must handle a missing amount, code or
 * flag.
 */
@Parcelize
data class DiscountUiModel(
    val ownerId: Long? = null,
    val discountAmount: Double? = null,
    val description: String? = null,
    val discountId: Long? = null,
    val discountType: Int? = null,
    val status: Int? = null,
    val campaignProcessorId: Long? = null,
    val discountCode: String? = null,
    val discountSourceId: Long? = null,
    val trackingId: Long? = null,
    val campaignEngine: Long? = null,
    val sellerId: Long? = null,
    val lcwCostAmount: Long? = null,
    val sellerCostAmount: Long? = null,
    val sellerDeserveRate: String? = null,
    val fmDiscountAmount: Double? = null,
    val lowestPrice: Double? = null,
    val isShowed: Boolean? = null
) : Parcelable
