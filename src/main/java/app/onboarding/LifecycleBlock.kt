package app.onboarding

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * What the tutorial collects while its view is started: variant 0 the fixed texts, 1 the steps and
 * buttons (both through TutorialUiUpdater), any other the navigation effects (AuthNavigationCollector).
 */
class LifecycleBlock(
    private val variant: Int,
    private val completion: Continuation<Unit>?,
    private val fragment: TutorialFragment,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        when (variant) {
            0 -> viewModel.buttonTexts.collect { TutorialUiUpdater(0, completion, fragment).invoke(it, completion) }
            1 -> viewModel.state.collect { TutorialUiUpdater(1, completion, fragment).invoke(it, completion) }
            else -> viewModel.effectFlow.collect { AuthNavigationCollector(fragment, completion).invoke(it, completion) }
        }
    }
}
