/*
 * Holds a PayU order's number, whether 3-D verification is required, and its 3-D form URL.
 */
package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePayuOrderUiModel(
    val threeDFormUrl: String,
    val orderNumber: String,
    val isThreeDRequired: Boolean
) : Parcelable
