/*
 * Wraps the captcha settings in a Parcelable security section.
 */
package com.lcw.feature.shared.config.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SecurityConfigUiModel(
    val captcha: CaptchaUiModel,
) : Parcelable
