/*
 * Holds a PayU card token with its type and state plus card metadata: BIN, vendor, issuer,
 * country, holder, expiry, last four digits, encrypted CVV and Luhn-check result.
 */
package com.lcw.feature.checkout.domain.model.checkout.creditcard

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CreatePayuTokenUiModel(
    val token: String,
    val created: String,
    val passLuhnValidation: Boolean,
    val tokenType: String,
    val type: String,
    val state: String,
    val binNumber: String,
    val vendor: String,
    val cardType: String,
    val issuer: String,
    val level: String,
    val countryCode: String,
    val holderName: String,
    val expirationDate: String,
    val last4Digits: String,
    val encryptedCvv: String
) : Parcelable
