package com.obremex.obremex_sdk.data.model.request

/** A request of the payment SDK's "payments/pay" call; each payment method's request extends it. */
open class PayRequest
