package app.weltenix

/**
 * An AddressListEvent that carries the link text, the url and the title.
 */
data class OnWelteNixUrl(val textName: String, val url: String, val title: String) :
    AddressListEvent {
    /** The link's text, under the name the view model reads it by. */
    val label: String get() = textName
}
