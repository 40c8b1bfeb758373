/*
 * Loads a fetched question set into the view model. It replaces the question list, clears
 * previousQuestions and publishes a new state with progress reset to the start.
 */
package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.QuestionsUiModel
import kotlinx.coroutines.flow.update

internal suspend fun PelriRoViewModel.questionsCollector(model: QuestionsUiModel) {
    setLoading(false)
    questions.clear()
    questions.addAll(model.questions)
    previousQuestions.clear()
    // update may run its lambda more than once when writes race, so the features and profile calls
    // can repeat.
    _state.update {
        it.copy(
            questions = questions.toList(),
            remainingQuestionCount = model.order,
            bannerUrl = configManager.fetchAppFeatures().elsiva.bannerUrl,
            profile = getProfile(),
            progressFilled = 1,
            progressEmpty = model.order,
            currentScrollPosition = 0,
            profileName = getProfile()?.name,
        )
    }
}
