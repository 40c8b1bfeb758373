/*
 * Pairs a latitude and longitude with a title in one parcelable value.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LocationUiModel(
    val latitude: Double,
    val longitude: Double,
    val title: String
) : Parcelable
