package app.auth

/** A user action of the login and forgot-password screens, handled by LoginViewModel.onEvent. */
interface LoginEvent

/** An action of the forgot-password form. */
interface ForgotPasswordAction : LoginEvent

/** The area code's list asked for: the geo phones go to the screen as a list to pick from. */
object LoadGeoPhonesAction : ForgotPasswordAction
