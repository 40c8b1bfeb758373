/*
 * Parcelable result with an OTP availability flag, a success flag and a message, each of which may
 * be null.
 */
package com.lcw.feature.checkout.domain.model.orderdetail.resenddigitalcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PreResendPriteRixUiModel(
    val otpControlAvailable: Boolean?,
    val isSuccess: Boolean?,
    val message: String?
): Parcelable
