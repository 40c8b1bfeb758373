package resources

import app.locale.LocalizedStrings
import androidx.annotation.StringRes
import javax.inject.Inject

/** The app's localized strings, as the saved filters screen's view model reads them (through provider). */
class StringResources @Inject constructor(val provider: LocalizedStrings) {
    /** A string by its id, as the buy-for-me address rows read it. */
    fun get(@StringRes id: Int): String = provider.getString(id)
}
