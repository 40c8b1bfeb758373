package app.jalmevel

/** Action: a contact was picked in the system picker. */
data class OnContactSelected(val contactNumber: String) : ReceiverInfoAction
