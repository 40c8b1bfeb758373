package geoblocking

import analytics.events.FeatureFlagReader
import api.ApiResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import ui.loading.LoadingViewModel

/** A screen's state as the feature-state refresh reads it: whether geo-blocking is on. */
data class GeoBlockingUiState(val isGeoBlockingEnabled: Boolean = false)

/**
 * A view model as the feature-state refresh (FeatureStateContinuation kind 8) runs it: the flag
 * goes into its state, then its content loads through [loadContent] and each result of the load
 * goes to [onContent].
 */
abstract class GeoBlockingViewModel : LoadingViewModel() {
    abstract val uiState: MutableStateFlow<GeoBlockingUiState>
    abstract val featureFlags: FeatureFlagReader

    /** The request flow of a load; [mode] 1 is the load with the flag set. */
    abstract fun contentFlow(mode: Int): Flow<ApiResult>

    /** One result of a load; [kind] is the handler's kind the refresh gave the load. */
    abstract suspend fun onContent(kind: Int, result: ApiResult)
}
