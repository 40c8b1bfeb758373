/*
 * Parcelable state of the personal-number entry, holding its labels, hint, button and messages,
 * the typed number, and the validity and checkbox flags.
 */
package com.lcw.feature.checkout.presentation.checkout.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * timeStamp defaults to the clock at construction, so two instances built at different
 * milliseconds are unequal even when their texts match. copy() keeps the old timeStamp unless a
 * new one is passed.
 */
@Parcelize
data class PersonalNumberUiModel(
    val personalNumberTextTitle: String = "",
    val personalNumber: String = "",
    val titleCount: String = "",
    val personalNumberError: String = "",
    val personalNumberSuccess: String = "",
    val personalNumberHint: String = "",
    val personalNumberButton: String = "",
    val personalNumberWithout: String = "",
    val personalNumberTitle: String = "",
    val personalNumberDescription: String = "",
    val isValid: Boolean = true,
    val isChecked: Boolean = false,
    val timeStamp: Long = System.currentTimeMillis()
) : Parcelable
