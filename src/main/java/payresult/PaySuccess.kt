package payresult

/** A payment request that the provider accepted, with its answer. */
data class PaySuccess(val data: Any?)
