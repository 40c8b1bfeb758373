/*
 * Holds the given LocalizedStrings in a public read-only property and adds no behaviour.
 */
package app.filter2

import app.locale.LocalizedStrings

class StringResourceHolder(
    val stringResourceManager: LocalizedStrings
)
