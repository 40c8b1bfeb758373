/*
 * Effect that carries a message text for the screen.
 */
package app.deleteaccount

data class SlideDownMessage(
    val message: String
) : DeleteAccountEffect
