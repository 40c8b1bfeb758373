/*
 * Event that carries the comment text as typed.
 */
package app.checkout.sync

data class OnCommentChanged(
    val edtText: String
) : UiEvent
