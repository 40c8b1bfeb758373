/*
 * Holds whether an information notice is enabled, along with its title and description, as a
 * Parcelable value.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InformationModeUiModel(
    val enabled: Boolean,
    val infoDescription: String,
    val infoTitle: String,
) : Parcelable
