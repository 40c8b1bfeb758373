package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Feature switches of the remote config. */
@Parcelize
data class AppFeaturesUiModel(
    val isMemorialForestEnabled: Boolean,
    val elsiva: ElsivaUiModel,
    val isElsivaEnabled: Boolean,
    val newExperimentalFeature: Boolean,
    /** The user info controls shown under geo blocking, comma-separated (the user info screen splits it). */
    val displayUserInfoControlString: String = "",
) : Parcelable
