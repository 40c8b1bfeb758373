package message

/** Shows [text] to the user. */
data class ShowMessage(val text: String)
