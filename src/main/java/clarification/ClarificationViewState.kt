/*
 * Carries the localized strings delivered to the fragment's view state collector.
 */
package clarification

import app.locale.LocalizedStrings

data class ClarificationViewState(val stringResourceManager: LocalizedStrings)
