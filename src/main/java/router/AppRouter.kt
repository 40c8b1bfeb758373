package router

import com.lcw.navigation.ScreenDestination
import kotlinx.coroutines.flow.MutableSharedFlow

/** The routes that the region screen's rows open. */
object AppRouter {
    /** The country list. */
    fun toCountry(): ScreenDestination = ScreenDestination.Country

    /** The language list, opened from the settings. */
    fun toLanguage(): ScreenDestination = ScreenDestination.Language(isFromSettings = true)

    /** Back requests, for the screen that holds the navigation to collect and pop its back stack on. */
    val backRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    fun navigateBack() {
        backRequests.tryEmit(Unit)
    }
}
