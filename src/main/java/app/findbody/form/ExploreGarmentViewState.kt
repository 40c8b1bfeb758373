/*
 * Holds localized strings, optional weight and height validators, and raw inputs that start out
 * empty.
 */
package app.findbody.form

import app.locale.LocalizedStrings
import validation.InputValidator

data class ExploreGarmentViewState(
    val stringResourceManager: LocalizedStrings,
    val weightValidator: InputValidator? = null,
    val heightValidator: InputValidator? = null,
    val etHeight:String = "",
    val etWeight:String = ""
)
