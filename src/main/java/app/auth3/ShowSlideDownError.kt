/*
 * Result carrying the text of an error shown as a slide-down message.
 */
package app.auth3

data class ShowSlideDownError(val message: String) : SetResult
