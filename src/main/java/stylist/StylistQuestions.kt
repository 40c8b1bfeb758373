package stylist

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import com.lcw.feature.precheckout.domain.model.pelriRo.BaseQuestionOptionUiModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** An option of question [questionId] picked ([selected]) or dropped on the stylist question screen. */
data class OptionSelectedEvent(val option: BaseQuestionOptionUiModel, val questionId: Long, val selected: Boolean)

/** The question on screen and the ids of its options that are picked. */
data class QuestionState(val questionId: Long = 0L, val selectedOptionIds: Set<Long> = emptySet())

/** The stylist question screen's view model: the question state and the option picks it records. */
class StylistQuestionViewModel : ViewModel() {
    class UiState {
        val flow = MutableStateFlow(QuestionState())
    }

    val uiState = UiState()

    fun onEvent(event: OptionSelectedEvent) {
        uiState.flow.update { state ->
            if (state.questionId != event.questionId) return@update state
            val ids = if (event.selected) state.selectedOptionIds + event.option.id else state.selectedOptionIds - event.option.id
            state.copy(selectedOptionIds = ids)
        }
    }
}

/** The stylist question screen, whose option rows report picks to its view model (MultiActionHandler). */
class StylistQuestionFragment : Fragment() {
    private val viewModel by viewModels<StylistQuestionViewModel>()

    fun questionViewModel(): StylistQuestionViewModel = viewModel
}
