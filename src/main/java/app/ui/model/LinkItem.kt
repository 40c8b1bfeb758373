package app.ui.model

/** A link a message offers: its title and the address it opens. */
data class LinkItem(val title: String, val url: String)
