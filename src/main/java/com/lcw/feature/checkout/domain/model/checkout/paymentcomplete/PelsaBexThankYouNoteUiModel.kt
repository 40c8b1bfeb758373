/*
 * Parcelable record of a Long id with a title and a description string.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class PelsaBexThankYouNoteUiModel(
  val id: Long,
  val title: String,
  val description: String
) : Parcelable
