/*
 * Holds one message of a return option, with its type and flags for whether it is active and
 * visible.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.orderreturn.returnoption

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ReturnOptionMessageUiModel(
    val message: String,
    val messageType: Int,
    val isActive: Boolean,
    val isVisible: Boolean
) : Parcelable
