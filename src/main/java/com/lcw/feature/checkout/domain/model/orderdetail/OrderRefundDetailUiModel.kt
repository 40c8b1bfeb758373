/*
 * Wraps a list of refund entries in one Parcelable value.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderRefundDetailUiModel(val orderRefundList: List<OrderRefundUiModel>) : Parcelable
