package resources

import app.locale.LocalizedStrings
import javax.inject.Inject

/** The app's localized strings, as the saved filters screen's view model reads them (through provider). */
class StringResources @Inject constructor(val provider: LocalizedStrings)
