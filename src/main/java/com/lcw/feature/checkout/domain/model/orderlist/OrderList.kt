package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * totalOrderCount is stored separately and need not equal orderList.size. The popup model may be
 * null.
 */
@Parcelize
data class OrderList(
    val orderList: List<Order>,
    val totalOrderCount: Int,
    val timeFilterList: List<TimeFilterUiModel>,
    val quickFilterList: List<QuickFilter>,
    val consolidatedMessageList: String,
    val orderHistoryPopupModel: OrderHistoryPopupUiModel?
) : Parcelable
