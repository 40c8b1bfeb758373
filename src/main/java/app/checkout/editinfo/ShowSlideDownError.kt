/*
 * A profile effect that carries the text to show as a slide-down error.
 */
package app.checkout.editinfo

data class ShowSlideDownError(val message: String) : ProfileEffect
