/*
 * Forwards calls into the view model's eventChannel. onListEvent reports a failure and then sends
 * BasketSessionContext. Each other method sends a single effect, and the survey and profile
 * effects carry viewModel.profile.
 */
package app.pelriro

import app.api.ApiFailure
import kotlinx.coroutines.CoroutineScope
import result.ListEvent

class PelriRoEventCollector(private val viewModel: PelriRoViewModel) {

    suspend fun onListEvent(event: ListEvent) {
        // The failure is reported before the effect is sent.
        viewModel.onFailure(ApiFailure(false))
        viewModel.eventChannel.send(BasketSessionContext)
    }

    suspend fun openSurvey(scope: CoroutineScope) {
        viewModel.eventChannel.send(NavigateToSurvey(viewModel.profile))
    }

    suspend fun openProfile(scope: CoroutineScope) {
        viewModel.eventChannel.send(NavigateToProfile(viewModel.profile))
    }

    suspend fun closeView(scope: CoroutineScope) {
        viewModel.eventChannel.send(ViewEventFlow)
    }
}
