package preferences

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.config.prefs.CookiePreferences
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow

/** The cookies chosen on the preferences screens: functional, analytics (performance) and marketing (advertising). */
data class PreferencesSelection(
    val functionalEnabled: Boolean,
    val analyticsEnabled: Boolean,
    val marketingEnabled: Boolean,
)

/**
 * The cookie preferences screens' state: the selection being edited, kept in the app's cookie
 * preferences once applied, and the page to show next.
 */
class PreferencesViewModel(application: Application) : AndroidViewModel(application) {
    private val cookies = CookiePreferences(application)

    val selection = MutableStateFlow(
        PreferencesSelection(cookies.functionalCookie, cookies.performanceCookie, cookies.advertisingCookie)
    )

    private val pages = Channel<PreferencesPage>(Channel.BUFFERED)
    val events: Flow<PreferencesPage> = pages.receiveAsFlow()

    /** The pages, under the name the details screen collects them by. */
    val effects: Flow<PreferencesPage> get() = events

    fun navigate(page: PreferencesPage) {
        pages.trySend(page)
    }

    fun applySelection(functional: Boolean, analytics: Boolean, marketing: Boolean) {
        cookies.compulsoryCookie = true
        cookies.functionalCookie = functional
        cookies.performanceCookie = analytics
        cookies.advertisingCookie = marketing
        selection.value = PreferencesSelection(functional, analytics, marketing)
    }
}
