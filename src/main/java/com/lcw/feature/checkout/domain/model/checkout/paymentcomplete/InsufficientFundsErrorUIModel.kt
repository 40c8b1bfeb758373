/*
 * Parcelable set of title, description and button label strings, with no defaults or checks.
 */
package com.lcw.feature.checkout.domain.model.checkout.paymentcomplete

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class InsufficientFundsErrorUIModel(
  val title: String,
  val description: String,
  val buttonText: String
) : Parcelable
