package consumerprotection

/** The consumer protection screen's message text. */
data class HealthEvent(val message: String)
