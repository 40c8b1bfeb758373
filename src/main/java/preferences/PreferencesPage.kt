package preferences

/** The cookie preferences page to show next; [ClosedPage] closes them. */
sealed interface PreferencesPage

object MainPage : PreferencesPage

object DetailsPage : PreferencesPage

object InfoPage : PreferencesPage

object ClosedPage : PreferencesPage
