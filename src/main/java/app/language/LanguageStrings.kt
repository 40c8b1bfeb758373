package app.language

import app.locale.LocalizedStrings

/** The localized texts that a screen's view model reads, by resource id. */
class LanguageStrings(val stringResourceManager: LocalizedStrings) {
    /** The same texts, under the name some view models read them by. */
    val strings: LocalizedStrings
        get() = stringResourceManager
}
