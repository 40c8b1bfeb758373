/*
 * Collects one of the evaluation view model's three flows, picked by mode, into an
 * EvaluationUiCollector while the fragment's view is at least STARTED. repeatOnLifecycle stops and
 * restarts collection as the view lifecycle crosses that state.
 */
package app.camera

import app.analytics.AnalyticsLogger
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.flow4.EventBus
import app.util7.ViewHelpers
import kotlinx.coroutines.flow.collectLatest

suspend fun ViewLifecycleCollector(mode: Int, fragment: Fragment, cameraFragment: EvaluationCameraFragment) {
	try {
		fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
			when (mode) {
				0 -> cameraFragment.viewModel.uiState.collectLatest(EvaluationUiCollector(0, cameraFragment))
				1 -> cameraFragment.viewModel.photoState.collectLatest(EvaluationUiCollector(1, cameraFragment))
				else -> cameraFragment.viewModel.uiEvents.collectLatest(EvaluationUiCollector(2, cameraFragment))
			}
		}
	} catch (th: Throwable) {
		// Catching Throwable also catches CancellationException when the calling coroutine is
		// cancelled. This dispatch therefore runs on cancellation too, before the error is
		// rethrown.
		ViewHelpers.dispatchEvent(
			EventBus(fragment.tag.orEmpty()),
			AnalyticsLogger
		)
		throw th
	}
}
