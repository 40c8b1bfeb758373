/*
 * Holds the bust and under-bust input texts, empty by default, with optional validators and
 * localized strings.
 */
package app.bodysize

import app.locale.LocalizedStrings
import validation.InputValidator

data class ExploreBustSizeViewState(
    val stringResourceManager: LocalizedStrings,
    val bustValidator: InputValidator? = null,
    val underBustValidator: InputValidator? = null,
    val etBust: String = "",
    val etUnderBust: String = "",
)
