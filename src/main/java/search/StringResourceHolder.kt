package search

import app.locale.LocalizedStrings

/**
 * Gives holders access to localized strings through stringResourceManager.
 */
class StringResourceHolder(val stringResourceManager: LocalizedStrings) {
    val strings: LocalizedStrings get() = stringResourceManager
}
