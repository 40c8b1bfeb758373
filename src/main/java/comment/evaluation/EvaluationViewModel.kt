package comment.evaluation

import androidx.lifecycle.SavedStateHandle
import com.lcw.feature.product.domain.model.commentSummary.EvaluationUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

/**
 * View model of the "my evaluations" tab: the evaluation that the tab was opened with (the
 * fragment's arguments reach it through the saved state), and the one-time effects of the tab.
 */
class EvaluationViewModel(savedStateHandle: SavedStateHandle) : LoadingViewModel() {

    val commentSheet: EvaluationUiModel? = savedStateHandle[ARG_COMMENT_SHEET]

    val uiState = MutableStateFlow(MyEvaluationUiState(emptyList<Any>(), listOfNotNull(commentSheet), false))

    val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    companion object {
        /** The argument under which the tab receives its evaluation. */
        const val ARG_COMMENT_SHEET = "commentSheet"
    }
}
