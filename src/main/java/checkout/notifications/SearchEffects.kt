package checkout.notifications

/** The search found no notification. */
object EmptyResult : SearchOutcome

/** The same effect under the name the view model sends it by. */
val EmptySearchEffect: EmptyResult get() = EmptyResult

/** The search was cleared. */
object ResetSearchEffect : SearchOutcome

/** The screen goes back. */
object BackButtonAction : SearchOutcome

/** A notification's deep link to open. */
data class OpenNotificationLink(val uri: String) : SearchOutcome
