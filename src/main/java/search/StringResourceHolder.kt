package search

import app.locale.LocalizedStrings

/**
 * Gives holders access to localized strings through stringResourceManager.
 */
class StringResourceHolder(val stringResourceManager: LocalizedStrings) {
    val strings: LocalizedStrings get() = stringResourceManager
    /** The same strings, under the name the stylist profile view model reads them by. */
    val stringResources: LocalizedStrings get() = stringResourceManager
}
