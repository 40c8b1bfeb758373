/*
 * Pairs a refund title with its refund methods, and @Parcelize writes both, list included, into
 * the Parcel.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRefundUiModel(
    val orderRefundTitle: String,
    val orderRefundMethodList: List<RefundMethodUiModel>,
) : Parcelable
