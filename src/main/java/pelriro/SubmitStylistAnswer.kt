/*
 * Submits the answer to one question through PelriRoViewModel by recording its hash in
 * previousQuestions and fetching recommendations for it. submitAnswer also clears the failure
 * event and stores the question, and it records and fetches only while questions remain.
 * submitAnswerAppend always appends and fetches.
 */
package pelriro

import com.lcw.feature.precheckout.domain.model.pelriRo.PelriRoQuestionUiModel
import event.ApiFailure

class SubmitStylistAnswer(val question: PelriRoQuestionUiModel, val viewModel: PelriRoViewModel) {
    fun submitAnswer() {
        viewModel.postEvent(ApiFailure(false))
        viewModel.replaceQuestion(question)
        // Throws if the state is not a PelriRoViewState.
        val currentState = viewModel.stateStore.state.value as PelriRoViewState
        if (currentState.remainingQuestionCount > 0) {
            val previousQuestions = viewModel.previousQuestions
            var questionHash = question.hash
            // A blank hash falls back to the most recent entry
            if (questionHash.isBlank()) {
                questionHash = previousQuestions.lastOrNull() ?: ""
            }
            // A blank hash that fell back to the last entry equals it, so nothing is added.
            if (previousQuestions.lastOrNull() != questionHash) {
                previousQuestions.add(questionHash)
            }
            viewModel.fetchRecommendations(questionHash)
        }
    }

    fun submitAnswerAppend() {
        var questionHash = question.hash
        if (questionHash.isBlank()) {
            questionHash = viewModel.previousQuestions.lastOrNull() ?: ""
        }
        // Appends without the duplicate check, so a blank hash repeats the last entry.
        viewModel.previousQuestions.add(questionHash)
        viewModel.fetchRecommendations(questionHash)
    }
}
