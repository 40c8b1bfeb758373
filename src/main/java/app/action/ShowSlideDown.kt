/*
 * A screen event with one message; equality, hashing and text all come from it.
 */
package app.action

data class ShowSlideDown(
    val message: String
) : ScreenEvent
