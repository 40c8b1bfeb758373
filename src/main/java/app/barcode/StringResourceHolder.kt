/*
 * An injectable holder that gives the view model its localized string source.
 */
package app.barcode

import app.locale.LocalizedStrings
import javax.inject.Inject

class StringResourceHolder @Inject constructor(val stringResourceManager: LocalizedStrings)
