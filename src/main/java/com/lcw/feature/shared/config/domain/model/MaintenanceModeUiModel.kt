/*
 * Holds whether maintenance mode is enabled, along with its title, body and ending strings, as a
 * Parcelable value.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MaintenanceModeUiModel(
    val body: String,
    val enabled: Boolean,
    val ending: String,
    val title: String,
) : Parcelable
