/*
 * Wraps a single AttentionInfoMessageUiModel in a Parcelable value, with @Parcelize writing it to
 * and reading it from the parcel.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.model

import android.os.Parcelable
import com.lcw.feature.checkout.domain.model.checkout.paymentcomplete.AttentionInfoMessageUiModel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PayAttentionUiModel(
    val attentionInfoMessageUiModel: AttentionInfoMessageUiModel
): Parcelable
