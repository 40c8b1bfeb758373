/*
 * Groups the localized-string lookup and the feature-flag reader into one value held as view
 * state.
 */
package app.ui.actions

import analytics.events.FeatureFlagReader
import app.locale.LocalizedStrings

data class SharedFavoriteViewState(
    val stringResourceManager: LocalizedStrings,
    val toggleManager: FeatureFlagReader
)
