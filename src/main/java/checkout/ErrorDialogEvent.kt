package checkout

/** An error dialog: its title, message and button text. */
data class ErrorDialogEvent(val title: String, val message: String, val buttonText: String)
