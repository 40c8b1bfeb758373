package preferences

/** What the user does on the cookie preferences screens. */
sealed interface PreferencesAction

object ShowMain : PreferencesAction

object ShowDetails : PreferencesAction

object ShowInfo : PreferencesAction

object AcceptAll : PreferencesAction

object RejectAll : PreferencesAction

object Dismiss : PreferencesAction

object GoBack : PreferencesAction

object SaveSelection : PreferencesAction

data class ToggleFunctional(val enabled: Boolean) : PreferencesAction

data class ToggleAnalytics(val enabled: Boolean) : PreferencesAction

data class ToggleMarketing(val enabled: Boolean) : PreferencesAction
