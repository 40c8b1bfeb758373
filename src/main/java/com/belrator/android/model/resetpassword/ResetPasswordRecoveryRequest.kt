/*
 * Data class carrying one nullable rCode value for a recovery request.
 */
package com.belrator.android.model.resetpassword

data class ResetPasswordRecoveryRequest(val rCode: String?)
