/*
 * Password-reset precheck result with all fields nullable; only shouldByPassOTP can be reassigned.
 */
package com.belrator.android.model.resetpassword

data class PreResetPasswordResult(val isConfirmed: Boolean?,
                                  val message: String?,
                                  val phoneNumber: String?,
                                  var shouldByPassOTP: Boolean?)
