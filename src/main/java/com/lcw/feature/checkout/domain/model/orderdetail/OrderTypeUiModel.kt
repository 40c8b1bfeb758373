/*
 * Holds an order type as an int code with a string value and key.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OrderTypeUiModel(
    val typeCode: Int,
    val value: String,
    val key: String,
) : Parcelable
