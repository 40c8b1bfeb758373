/*
 * A UiEvent carrying one message string for the screen to show.
 */
package app.forgotpassword

data class ShowSlideDownMessage(val message: String) : UiEvent
