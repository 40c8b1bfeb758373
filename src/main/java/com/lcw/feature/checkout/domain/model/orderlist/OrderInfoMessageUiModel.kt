/*
 * Wraps one non-null order message string so it can be parcelled.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderInfoMessageUiModel(
    val orderMessage: String
): Parcelable
