package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

/** The answer to a typed Oblevia code: whether the code was right, and the server's message. */
data class OtpVerificationResponse(val isOtpVerified: Boolean?, val message: String?)
