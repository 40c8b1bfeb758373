package stringscreen

import app.locale.LocalizedStrings

/** A screen whose adapters look their texts up by resource id through [stringResourceManager]. */
interface StringResourceScreen {
    val stringResourceManager: LocalizedStrings
}
