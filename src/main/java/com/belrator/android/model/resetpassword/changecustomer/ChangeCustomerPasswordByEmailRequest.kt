/*
 * Request fields for changing a password by email; each may be null.
 */
package com.belrator.android.model.resetpassword.changecustomer

data class ChangeCustomerPasswordByEmailRequest(
    val activationCode: String?,
    val passwordNew: String?,
    val rCode: String?
)
