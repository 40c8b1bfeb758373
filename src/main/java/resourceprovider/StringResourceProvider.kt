package resourceprovider

import app.locale.LocalizedStrings
import javax.inject.Inject

/** The app's localized strings, as the comments' filter view model reads them (stringResourceManager). */
class StringResourceProvider @Inject constructor(val stringResourceManager: LocalizedStrings)
