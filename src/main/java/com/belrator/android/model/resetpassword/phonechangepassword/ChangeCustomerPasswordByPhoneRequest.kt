/*
 * Phone version of the email change request, with phoneNumber in place of rCode.
 */
package com.belrator.android.model.resetpassword.phonechangepassword

data class ChangeCustomerPasswordByPhoneRequest(
    val activationCode: String?,
    val passwordNew: String?,
    val phoneNumber: String?
)
