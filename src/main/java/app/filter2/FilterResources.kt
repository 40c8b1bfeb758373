package app.filter2

import app.locale.LocalizedStrings

/*
 * The other injected wrappers of the localized strings that FilterListProcessor is built with,
 * like StringResourceProvider and StringResourceHolder beside them.
 */

class OptionSource(val stringResourceManager: LocalizedStrings)

class FilterSettings(val stringResourceManager: LocalizedStrings)

class ResultMapper(val stringResourceManager: LocalizedStrings)
