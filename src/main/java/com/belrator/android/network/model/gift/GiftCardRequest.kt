/*
 * Holds a gift card number and serial number for a request; either may be null.
 */
package com.belrator.android.network.model.gift

data class GiftCardRequest(
    val cardNumber: String?,
    val serialNumber: String?
)
