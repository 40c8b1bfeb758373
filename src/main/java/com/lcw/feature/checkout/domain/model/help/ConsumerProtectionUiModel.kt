/*
 * Carries three anpc link strings as one parcelable value that can be put into a Bundle.
 */
package com.lcw.feature.checkout.domain.model.help

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConsumerProtectionUiModel(
    val anpcUrl: String,
    val anpcAlternativeUrl: String,
    val anpcOnlineUrl: String,
) : Parcelable
