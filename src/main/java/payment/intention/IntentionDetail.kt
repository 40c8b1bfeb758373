package payment.intention

/** The payment intention's amount (in minor units) and currency, as the SDK's server returns them. */
data class IntentionDetail(val amount: Int, val currency: String)
