package app.feature.state

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A screen's view model as the feature-state refresh reads it (FeatureStateContinuation kind 0):
 * the state its StateMapper maps.
 */
interface FeatureStateViewModel {
    val uiState: MutableStateFlow<Any?>
}
