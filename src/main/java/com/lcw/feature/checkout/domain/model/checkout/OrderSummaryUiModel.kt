/*
 * Carries one order-summary row as display-ready strings plus flags for its info message,
 * expansion and free shipping.
 */
package com.lcw.feature.checkout.domain.model.checkout

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderSummaryUiModel(
    val title: String,
    val price: String,
    val infoMessage: String,
    val isInfoMessageVisible: Boolean,
    val expandable: Boolean,
    val isFreeShipping: Boolean,
) : Parcelable
