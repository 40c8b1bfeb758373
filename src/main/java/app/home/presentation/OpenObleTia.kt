/*
 * Event carrying a landing-page banner's redirect address as the raw, unparsed string.
 */
package app.home.presentation

data class OpenObleTia(val redirectUrl: String) : HomeTabEvent
