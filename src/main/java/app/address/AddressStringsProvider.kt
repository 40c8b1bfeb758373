package app.address

import app.locale.LocalizedStrings
import javax.inject.Inject

/** The address screens' texts: the localized strings they read their titles and buttons from. */
class AddressStringsProvider @Inject constructor(val strings: LocalizedStrings)
