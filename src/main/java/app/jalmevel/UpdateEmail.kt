package app.jalmevel

/** Action: updates the receiver email. */
data class UpdateEmail(val email: String) : ReceiverInfoAction
