/*
 * Parcelable pair of a full text and its clickable text, held as plain strings.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class ClickableInfoMessageUiModel(
    val wholeText: String,
    val clickableText: String
) : Parcelable
