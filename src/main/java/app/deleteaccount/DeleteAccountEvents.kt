package app.deleteaccount

/** What the user does on the delete-account screen. */
sealed interface DeleteAccountAction

/** The link in the screen's description. */
object OnLinkClick : DeleteAccountAction

/** The header's close button and the "stay" button. */
object OnCloseClick : DeleteAccountAction

/** The system back button: the same as closing. */
object DeleteAccountBackEvent : DeleteAccountAction

/** The password field's text, under the name the screen's renderer sends it by. */
typealias TextInputEvent = OnPasswordChange

/** What the view model tells the screen to do; DeleteAccountEventHandler acts on each. */
interface DeleteAccountEvent

/** An effect that shows something on the screen. */
interface DeleteAccountEffect : DeleteAccountEvent

/** The screen closes and the previous one shows. */
interface NavigateBack : DeleteAccountEvent

/** The screen opens the page its description links to. */
interface NavigateToBriroDex : DeleteAccountEvent

/** The screen opens password recovery. */
object NavigateToForgotPassword : DeleteAccountEvent

/** The screen closes without deleting: the user stays. */
object CloseScreen : NavigateBack

/** The screen closes after the balances warning. */
object LeaveScreen : NavigateBack

/** The description's link was tapped. */
object OpenLink : NavigateToBriroDex

/** The account is gone: the screen opens sign-in over home. */
class CloseAfterDeletion : DeleteAccountEvent

/** The same events under the names the event handler matches them by. */
typealias NavigateToAuth = CloseAfterDeletion
typealias ShowMessage = SlideDownMessage
typealias ShowResultPopup = ShowWarningDialog
