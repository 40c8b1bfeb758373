package resources

import app.locale.LocalizedStrings
import javax.inject.Inject

/** Hands the app's localized strings to the view models that build their texts from them. */
class StringsProvider @Inject constructor(@JvmField val localizedStrings: LocalizedStrings)
