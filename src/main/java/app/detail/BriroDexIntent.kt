package app.detail

/** What the wallet screen asks its view model for. */
sealed interface BriroDexIntent

/** Show the info about the wallet's money. */
object ShowInfoIntent : BriroDexIntent

/** Open the page where the money is transferred. */
object OpenBriroDexPageIntent : BriroDexIntent

/** What the wallet screen's view model tells the screen to do once. */
sealed interface BriroDexUiEvent

/** Show the info about the wallet's money. */
object ShowInfoEvent : BriroDexUiEvent

/** Open the transfer page at [url]. */
data class OpenBriroDexPageEvent(val url: String) : BriroDexUiEvent

/** An action of the wallet screen (see [OpenBrowser]). */
abstract class BriroDexAction
