// Stand-in for Google Pay's payment result (see Wallet.kt): the result's JSON, carried by an intent.
package com.google.android.gms.wallet

import android.content.Intent

class PaymentData(private val json: String) {

    fun toJson(): String = json

    companion object {
        /** The extra of a result intent that holds the payment result's JSON. */
        const val EXTRA_PAYMENT_DATA = "com.google.android.gms.wallet.PaymentData"

        /** The payment result that [intent] carries, or null when it carries none. */
        @JvmStatic
        fun getFromIntent(intent: Intent): PaymentData? = intent.getStringExtra(EXTRA_PAYMENT_DATA)?.let(::PaymentData)
    }
}
