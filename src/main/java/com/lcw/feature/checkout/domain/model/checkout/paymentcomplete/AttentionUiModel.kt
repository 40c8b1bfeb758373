/*
 * Parcelable pair of a title and one clickable info message.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class AttentionUiModel(
    val title: String,
    val clickableInfoMessage: ClickableInfoMessageUiModel
) : Parcelable
