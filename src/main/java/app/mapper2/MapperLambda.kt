package app.mapper2

import app.locale.LocalizedStrings
import javax.inject.Inject

/** The profile edit dialog's helpers, as its view model takes its texts from them. */
class MapperLambda @Inject constructor(val strings: LocalizedStrings)
