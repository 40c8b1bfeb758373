package geoblocking

import api.ApiResult
import kotlinx.coroutines.flow.Flow
import loading.LoadingType
import ui.loading.LoadingViewModel

/**
 * A screen's geo-blocking load (the profile's, CheckoutLambda kind 26): [block]'s request flow run
 * through the view model's loader, as [LoadingViewModel.loadContent] does; no [loadingType] is the
 * default loader.
 */
fun LoadingViewModel.observeGeoBlocking(loadingType: LoadingType?, block: () -> Flow<ApiResult>): Flow<ApiResult> =
    loadContent(loadingType ?: LoadingType.Default, block = block)
