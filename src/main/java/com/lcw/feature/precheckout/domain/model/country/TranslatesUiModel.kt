/*
 * Carries display strings for screen titles, button labels, info texts and search, as one
 * Parcelable that can travel between screens.
 */
package com.lcw.feature.precheckout.domain.model.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty string, so a partly filled instance never holds null text.
 */
@Parcelize
data class TranslatesUiModel(
    val cancelButtonTitle: String = "",
    val clearBasketText: String = "",
    val continueDialogText: String = "",
    val languageName: String = "",
    val saveButtonTitle: String = "",
    val screenTitle: String = "",
    val countrySelectInfo: String = "",
    val languagePageTitle: String = "",
    val languageSelectInfo: String = "",
    val search: String = "",
    val continueButtonTitle: String = "",
) : Parcelable
