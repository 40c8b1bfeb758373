/*
 * ContactMarker that ClickAction emits for code 0, holding the clicked string.
 */
package app.contact

data class OnSocialMediaClick(val url: String) : ContactMarker
