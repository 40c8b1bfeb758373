package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

/** The answer to an Oblevia code's resending: the message to show. */
data class ResendOtpResponse(val message: String?)
