package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

/** What the payment's result screen is given after the code step: the server's message and whether it was paid. */
data class TransactionMoreResponse(val message: String?, val isSuccess: Boolean)
