package app.contact

/**
 * A contact address's e-mail clicked; data class, so two clicks on the same address compare equal.
 */
data class ContactFormClick(val mail: String) : ContactMarker
