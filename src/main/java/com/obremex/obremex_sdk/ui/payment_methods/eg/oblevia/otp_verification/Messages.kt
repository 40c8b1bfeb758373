package com.obremex.obremex_sdk.ui.payment_methods.eg.oblevia.otp_verification

import android.content.Context
import android.widget.Toast

/** Shows the server's information message (a resent code's answer). */
fun Context.showInfoMessage(message: String?) {
    if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/** Shows why the typed code was not accepted. */
fun Context.showErrorMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

/** Whether there is a value. */
fun Any?.isNotNull(): Boolean = this != null
