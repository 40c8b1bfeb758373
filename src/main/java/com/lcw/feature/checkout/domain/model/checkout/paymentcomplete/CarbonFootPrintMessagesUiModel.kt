/*
 * Parcelable bundle of three strings: a title, an info line and popup text.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class CarbonFootPrintMessagesUiModel(
  val title: String,
  val infoMessage: String,
  val popupMessage: String
) : Parcelable
