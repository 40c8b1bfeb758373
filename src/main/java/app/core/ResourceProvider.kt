package app.core

import app.locale.LocalizedStrings
import javax.inject.Inject

/**
 * The view models' resource helper: the stylist questions view model reads its texts through
 * [strings]; the user info view model reads no member yet (its texts come from ResourceHelper).
 */
class ResourceProvider @Inject constructor(val strings: LocalizedStrings)
