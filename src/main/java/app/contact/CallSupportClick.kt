package app.contact

/**
 * A contact address's phone number clicked; data class, so two clicks on the same number compare
 * equal.
 */
data class CallSupportClick(val phoneNumber: String) : ContactMarker
