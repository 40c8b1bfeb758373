/*
 * Carries two QR strings and an int size as one Parcelable.
 */
package com.lcw.feature.checkout.domain.model.orderdetail

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QrResultUiModel(
    val base64String: String,
    val qrData: String,
    val qrSize: Int,
) : Parcelable
