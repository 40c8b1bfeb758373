package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The captcha the app shows before sensitive requests. */
@Parcelize
data class CaptchaUiModel(
    val difficultyLevel: Int,
    val type: String,
) : Parcelable
