package app.auth3

import app.mapper2.ModelMapper
import app.onboarding.TutorialUiState
import app.onboarding.TutorialViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import result.Success

/**
 * The tutorial screen's start job (kind 4), which TutorialViewModel runs when its state is first
 * collected: it loads the tutorial and puts its button texts and steps in the screen's state. A
 * failed load leaves the state as it was. The continuation and the kind are the shape of the
 * shrinker's merged lambda that the view model builds; no other kind is used.
 */
class AuthLaunchJob(
    private val owner: Any?,
    completion: Continuation<Unit>?,
    kind: Int,
) : suspend (FlowCollector<TutorialUiState>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<TutorialUiState>) {
        val viewModel = owner as TutorialViewModel
        val result = viewModel.tutorialRepository.fetchTutorial()
        if (result is Success) {
            val page = ModelMapper.toTutorial(result.data).tutorialPage
            viewModel.uiState.value = TutorialUiState(
                page.bottomButtonLogin,
                page.bottomButtonSignUp,
                page.bottomButtonStartShopping,
                page.tutorialSteps,
            )
        }
    }
}
