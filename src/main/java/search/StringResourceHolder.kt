package search

import app.locale.LocalizedStrings

/**
 * Gives holders access to localized strings through stringResourceManager.
 */
class StringResourceHolder(val stringResourceManager: LocalizedStrings)
