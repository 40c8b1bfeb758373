/*
 * Holds optional cardholder contact and address details. Every field defaults to null, and
 * Serializable lets the object go into an Intent or Bundle.
 */
package com.zendemex.sdk.models

import java.io.Serializable

data class Cardholder(
    val cardholderAddress: String? = null,
    val cardholderCity: String? = null,
    val cardholderCountry: String? = null,
    val cardholderCountryCode: String? = null,
    val cardholderEmail: String? = null,
    val cardholderName: String? = null,
    val cardholderPhone: String? = null,
    val cardholderSurname: String? = null,
    val cardholderZipCode: String? = null
) : Serializable
