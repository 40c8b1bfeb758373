/*
 * Two nullable text fields for a discount ratio and its description, both changeable after
 * creation.
 */
package com.belrator.android.network.model.product

import java.io.Serializable

data class PercentDiscountInfo(
        var discountedRatioPrice: String?,
        var discountedRatioDescription: String?) : Serializable
