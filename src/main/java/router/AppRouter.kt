package router

import com.lcw.navigation.ScreenDestination

/** The routes that the region screen's rows open. */
object AppRouter {
    /** The country list. */
    fun toCountry(): ScreenDestination = ScreenDestination.Country

    /** The language list, opened from the settings. */
    fun toLanguage(): ScreenDestination = ScreenDestination.Language(isFromSettings = true)
}
