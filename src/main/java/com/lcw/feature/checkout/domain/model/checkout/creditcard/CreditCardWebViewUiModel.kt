/*
 * Carries a card payment redirect: URL or HTML to load, POST redirect data, and success and
 * failure redirect paths.
 */
package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreditCardWebViewUiModel(
    val failureRedirectPath: String,
    val redirectHTMLText: String,
    val redirectURL: String,
    val redirectWithPOST: RedirectWithPostUiModel,
    val successRedirectPath: String
) : Parcelable
