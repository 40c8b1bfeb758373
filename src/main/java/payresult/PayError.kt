package payresult

/** A payment request that failed, with the message to show. */
data class PayError(val message: String?)
