package resourcescreen

import app.locale.LocalizedStrings

/** A screen whose views look their texts up by resource id through [stringResourceManager]. */
interface ResourceStringScreen {
    val stringResourceManager: LocalizedStrings
}
