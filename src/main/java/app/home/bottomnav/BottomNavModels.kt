package app.home.bottomnav

import app.locale.LocalizedStrings
import com.belrator.android.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

/** The taps of the bottom bar's screen that its view model handles. */
sealed interface BottomNavFragmentAction {
    data object PressedApp : BottomNavFragmentAction
    data object PressedSearch : BottomNavFragmentAction
}

/** What the bottom bar's screen is told after a tap. */
sealed interface BottomNavFragmentEvent {
    data object PressedApp : BottomNavFragmentEvent
    data object PressedSearch : BottomNavFragmentEvent
}

/** Hands the bottom bar's events to the screen that collects [events]; each event goes to one collector. */
class BottomNavEventChannel {
    private val channel = Channel<BottomNavFragmentEvent>(Channel.BUFFERED)
    val events = channel.receiveAsFlow()

    fun handleEvent(event: BottomNavFragmentEvent) {
        channel.trySend(event)
    }
}

/** The texts of the bottom bar's screens, from the app's localized strings. */
class StringResourceManager(private val strings: LocalizedStrings) {
    fun localizedStrings(): StringResourceManager = this

    fun getString(id: Int): String = strings.getString(id)

    /** The store line's hint to change the country. */
    fun changeCountrySelectStoreText(): String = strings.getString(R.string.changeCountrySelectStoreText)
}

/** The country shown by the bottom bar: its id and code. */
data class CountryUiState(val countryId: String, val countryCode: String)

/** The bottom bar container's store line: its title, address text and store name. */
data class ContainerBottomNavViewState(val title: String, val addressText: String, val storeName: String) {
    fun updateAddressText(text: String): ContainerBottomNavViewState = copy(addressText = text)
}
