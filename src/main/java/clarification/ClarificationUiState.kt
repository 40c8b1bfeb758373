/*
 * Localized strings plus the clarification type id used as the initial tab position.
 */
package clarification

import app.locale.LocalizedStrings

data class ClarificationUiState(
    val stringResourceManager: LocalizedStrings,
    val initialTabPosition: Int
)
