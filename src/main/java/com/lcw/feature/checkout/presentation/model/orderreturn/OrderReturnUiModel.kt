/*
 * Holds the order return screen's state: messages, returnable items, order id, reason choices and
 * a nextStep string.
 */
package com.lcw.feature.checkout.presentation.model.orderreturn

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.OrderReturnMessagesUiModel
import com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.ReturnReasonUiModel
import kotlinx.parcelize.Parcelize
import java.util.ArrayList

/**
 * Both lists are mutable ArrayLists, so editing one in place changes this object's equals and
 * hashCode.
 */
@Parcelize
data class OrderReturnUiModel(
    val messages: OrderReturnMessagesUiModel,
    val orderDetailItemList: ArrayList<OrderReturnItemUiModel>,
    val orderId: Long,
    val returnReasonList: ArrayList<ReturnReasonUiModel>,
    val nextStep: String
) : Parcelable
