package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Which outside services the remote config switches on. */
@Parcelize
data class ApplicationHandlerUiModel(
    val adjust: Boolean,
    val clarity: Boolean,
    val facebook: Boolean,
    val insider: Boolean,
    val masterpass: Boolean,
    val signalSight: Boolean,
) : Parcelable
