package app.strings

import app.locale.LocalizedStrings
import javax.inject.Inject

/** Hands a screen the app's localized strings (the speech search's labels). */
class StringsHolder @Inject constructor(val strings: LocalizedStrings)
