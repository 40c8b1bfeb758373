/*
 * Holds a day number, the step count for that day, a total step count and a URL as a Parcelable
 * value.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StepAndWinUiModel(
    val day: Int,
    val stepCountByDay: Int,
    val totalStepCount: Int,
    val url: String,
) : Parcelable
