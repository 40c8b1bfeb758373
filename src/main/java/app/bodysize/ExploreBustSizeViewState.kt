package app.bodysize

import app.locale.LocalizedStrings
import app.validation.FieldValidator

/**
 * Both inputs start empty and both validators start null.
 */
data class ExploreBustSizeViewState(
    val stringResourceManager: LocalizedStrings,
    val bustValidator: FieldValidator? = null,
    val underBustValidator: FieldValidator? = null,
    val etBust: String = "",
    val etUnderBust: String = "",
)
