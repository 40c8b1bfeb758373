/*
 * Non-null success flag shared by the email and phone response entities.
 */
package com.belrator.android.model.resetpassword.changecustomer

data class ResetPasswordResult(
    val result: Boolean
)
