package app.ui.model

/** An action a message offers: its title and the value sent back when it is chosen. */
data class ActionItem(val title: String, val value: String)
