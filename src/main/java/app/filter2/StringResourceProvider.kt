/*
 * Exposes the LocalizedStrings passed at construction as a read-only property and nothing more.
 */
package app.filter2

import app.locale.LocalizedStrings

class StringResourceProvider(
    val stringResourceManager: LocalizedStrings
)
