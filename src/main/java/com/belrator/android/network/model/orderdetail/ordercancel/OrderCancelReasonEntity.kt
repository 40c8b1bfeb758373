/*
 * Wraps the server's cancel-reason list in a BaseEntity response; the list stays null when its key
 * is missing.
 */
package com.belrator.android.network.model.orderdetail.ordercancel

import com.google.gson.annotations.SerializedName
import com.belrator.android.network.entity.BaseEntity

data class OrderCancelReasonEntity (
    @SerializedName("cancelReasons") val cancelReasons: List<CancelReason>?
) : BaseEntity()
