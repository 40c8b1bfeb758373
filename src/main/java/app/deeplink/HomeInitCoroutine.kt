/*
 * Collects one flow owned by MainActivity, chosen by index, and passes each value to the matching
 * activity handler. Each branch suspends while its collection runs, so running all of them at once
 * needs one coroutine per index.
 */
package app.deeplink

import com.belrator.android.ui.MainActivity
import kotlinx.coroutines.flow.collectLatest

// Runs one of the activity's flow collectors, selected by index.
suspend fun homeInitCoroutine(index: Int, activity: MainActivity) {
    // Any index outside 0 to 6, negatives included, falls through to the last branch.
    when (index) {
        0 -> {
            activity.homeTooltipBus.events.collectLatest { activity.showHomeTooltip(it) }
        }
        1 -> {
            activity.basketManager.eventQueue.collectLatest { activity.updateBasketBadge(it) }
        }
        2 -> {
            activity.viewModel.events.collectLatest(activity::observeEvents)
        }
        3 -> {
            activity.bottomNavigationStateManager.state.collectLatest {
                activity.updateBottomNavigationState(it)
            }
        }
        4 -> {
            // State flow collection never completes
            activity.viewModel.errorState.collect { activity.handleErrorState(it) }
        }
        5 -> {
            activity.viewModel.eventFlow.collectLatest { activity.handleUiEffect(it) }
        }
        6 -> {
            activity.fitSystemManager.state.collectLatest { activity.applyFitSystemWindows(it) }
        }
        else -> {
            activity.homeDefaultSuperAppBus.events.collectLatest { activity.showDefaultSuperApp(it) }
        }
    }
}
