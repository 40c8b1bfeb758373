package app.consent

/** The cookie groups of the policy settings screen; each has a section that opens and closes. */
enum class ConsentCategory {
    COMPULSORY, PERFORMANCE, FUNCTIONAL, ADVERTISING;

    companion object {
        /** The same groups under the names the settings screen's merged click actions use. */
        val CompulsoryCookie = COMPULSORY
        val PerformanceCookie = PERFORMANCE
        val FunctionalCookie = FUNCTIONAL
        val AdvertisingCookie = ADVERTISING
    }
}

/** A consent screen's action handed to ConsentViewModel.onEvent (the switches and buttons). */
interface FilterUiBase

/** Accept every cookie group. */
object OnAcceptAllClicked : FilterUiBase

/** Keep the groups as they are chosen. */
object OnSaveChoicesClicked : FilterUiBase

/**
 * What the consent view model tells the consent screens (open the settings, close, show a text),
 * and the settings screen's two buttons.
 */
interface ConsentEvent {
    object ShowSettings : ConsentEvent
    object Dismiss : ConsentEvent
    data class ShowToast(val message: String) : ConsentEvent
    object ConfirmMyChoicesClicked : ConsentEvent
    object AcceptAllCookiesClicked : ConsentEvent
}

/** A message the policy settings screen shows. */
interface ConsentEffect {
    data class ShowSnackbar(val message: String) : ConsentEffect
    data class ShowToast(val message: String) : ConsentEffect
}

/** The policy settings screen's state: the groups' switches and the section last chosen. */
data class PolicySettingsState(
    val isCompulsoryEnabled: Boolean,
    val isPerformanceEnabled: Boolean,
    val isFunctionalEnabled: Boolean,
    val activeCategory: ConsentCategory,
)
