package app.findbody.form

import app.locale.LocalizedStrings
import et.FieldValidator

/**
 * The validators may be absent, and both input texts start empty.
 */
data class ExploreGarmentViewState(
    val stringResourceManager: LocalizedStrings,
    val weightValidator: FieldValidator? = null,
    val heightValidator: FieldValidator? = null,
    val etHeight:String = "",
    val etWeight:String = ""
)
