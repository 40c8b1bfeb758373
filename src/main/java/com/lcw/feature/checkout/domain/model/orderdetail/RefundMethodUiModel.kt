package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * amountStr and amount are stored separately. Nothing here keeps the text consistent with the
 * number.
 */
@Parcelize
data class RefundMethodUiModel private constructor(
    val methodName: String,
    val amountStr: String,
    val amount: Double,
) : Parcelable {

    // Public parameter order differs from the property order used for parceling and toString.
    constructor(amount: Double, methodName: String, amountStr: String) : this(methodName, amountStr, amount)
}
