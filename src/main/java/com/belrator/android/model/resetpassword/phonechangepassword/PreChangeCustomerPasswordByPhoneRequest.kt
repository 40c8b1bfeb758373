/*
 * Holds only a nullable phone number, the same field PhoneNumberRequest carries.
 */
package com.belrator.android.model.resetpassword.phonechangepassword

data class PreChangeCustomerPasswordByPhoneRequest(val phoneNumber: String?)
