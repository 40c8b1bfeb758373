package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Destructuring yields iconUrl, text, isActive, colorCode, following the private constructor
 * rather than the public one.
 */
@Parcelize
data class ReturnableWarningMessageUiModel private constructor(
    val iconUrl: String,
    val text: String,
    val isActive: Boolean,
    val colorCode: String
) : Parcelable {

    // Public parameter order differs from the property order used for parceling and toString.
    constructor(iconUrl: String, text: String, colorCode: String, isActive: Boolean) :
        this(iconUrl, text, isActive, colorCode)
}
