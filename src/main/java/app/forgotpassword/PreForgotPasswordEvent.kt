package app.forgotpassword

/** The one-off events of the forgot-password screen, which EventHandler acts on. */
sealed interface PreForgotPasswordEvent

/** The events under the name ShowSlideDownMessage declares as its type. */
typealias UiEvent = PreForgotPasswordEvent

/** The mail was sent again: the send-again button locks for two more minutes. */
object IdleEvent : PreForgotPasswordEvent
