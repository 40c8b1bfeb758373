package profile

import api.ApiResult
import kotlinx.coroutines.flow.Flow

/** The request flow that the profile's geo-blocking load runs: the view model's load of [mode]. */
class ProfileAction(private val viewModel: ProfileViewModel, private val mode: Int) : () -> Flow<ApiResult> {
    override fun invoke(): Flow<ApiResult> = viewModel.geoBlockingFlow(mode)
}
