/*
 * Parcelable popup content made of a title, body text and an icon URL, none of them nullable.
 */
package com.lcw.feature.checkout.domain.model.orderlist

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderHistoryPopupUiModel(
    val title: String,
    val text: String,
    val iconUrl: String
): Parcelable
