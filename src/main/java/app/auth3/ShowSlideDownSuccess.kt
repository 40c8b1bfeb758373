/*
 * Result carrying the text of a success shown as a slide-down message.
 */
package app.auth3

data class ShowSlideDownSuccess(val message: String) : SetResult
