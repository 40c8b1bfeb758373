/*
 * Carries two texts, a title and a description, as a Parcelable value whose parcel code @Parcelize
 * generates.
 */
package com.lcw.feature.checkout.presentation.orderconfirmation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarbonFootPrintUiModel(
    val title: String,
    val description: String
): Parcelable
