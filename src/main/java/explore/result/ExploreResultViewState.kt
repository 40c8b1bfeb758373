/*
 * Holds the localized strings source for the explore result view.
 */
package explore.result

import app.locale.LocalizedStrings

data class ExploreResultViewState(
    val stringResourceManager: LocalizedStrings,
)
