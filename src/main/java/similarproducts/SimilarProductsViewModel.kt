package similarproducts

import analytics.events.FeatureFlagReader
import kotlinx.coroutines.flow.MutableStateFlow

/** A screen's state as the feature-state refresh reads it: whether similar products are on. */
data class SimilarProductsUiState(val isSimilarProductsEnabled: Boolean = false)

/**
 * The similar products' view model as the feature-state refresh (FeatureStateContinuation kind 7)
 * reads it: its state and the feature flags the flag is read from.
 */
interface SimilarProductsViewModel {
    val uiState: MutableStateFlow<SimilarProductsUiState>
    val featureFlags: FeatureFlagReader
}
