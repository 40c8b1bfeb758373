package statemapping

import search.SearchUiState

/**
 * Maps a screen's state to its next state, as the feature-state refreshes call it
 * (FeatureStateContinuation kind 0 for a feature screen, its last kind for the search screen).
 */
interface StateMapper {
    fun mapFeatureState(state: Any?): Any?

    fun mapSearchState(state: SearchUiState): SearchUiState
}
