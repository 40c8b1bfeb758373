/*
 * Wraps one nullable phone number for a request keyed by phone.
 */
package com.belrator.android.model.resetpassword.changecustomer

data class PhoneNumberRequest(
    val phoneNumber: String?
)
