package preferences

/**
 * What the user does on the cookie preferences screens: the consent screens' actions (ConsentViewModel.onEvent hands
 * them to CheckoutLambda kind 9), the accept, save and switch actions among them under these names.
 */
sealed interface PreferencesAction : app.consent.FilterUiBase

object ShowMain : PreferencesAction

object ShowDetails : PreferencesAction

object ShowInfo : PreferencesAction

typealias AcceptAll = app.consent.OnAcceptAllClicked

object RejectAll : PreferencesAction

object Dismiss : PreferencesAction

object GoBack : PreferencesAction

typealias SaveSelection = app.consent.OnSaveChoicesClicked

typealias ToggleFunctional = app.consent.OnFunctionalChecked

/** Analytics cookies are the performance group. */
typealias ToggleAnalytics = app.consent.OnPerformanceChecked

/** Marketing cookies are the advertising group. */
typealias ToggleMarketing = app.consent.OnAdvertisingChecked
