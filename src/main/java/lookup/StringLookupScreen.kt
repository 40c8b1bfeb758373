package lookup

import app.locale.LocalizedStrings

/** A screen whose rows look their texts up by resource id through [stringResourceManager]. */
interface StringLookupScreen {
    val stringResourceManager: LocalizedStrings
}
