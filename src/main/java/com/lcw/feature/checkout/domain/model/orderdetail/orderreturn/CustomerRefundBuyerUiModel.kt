/*
 * Carries a buyer's country and citizenship id with a regex, placeholder key and keyboard type as
 * strings, Parcelable via @Parcelize.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CustomerRefundBuyerUiModel(
    val country: String,
    val citizenshipId: String,
    val placeHolderKey: String,
    val regex: String,
    val keyboardType: String,
) : Parcelable
