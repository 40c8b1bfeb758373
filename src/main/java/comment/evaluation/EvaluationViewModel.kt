package comment.evaluation

import androidx.lifecycle.viewModelScope
import app.checkoutstate.CheckoutSavedState
import app.resources.ResourceProvider
import com.lcw.feature.product.domain.model.commentSummary.CommentSummaryUiModel
import comment.ui.CommentStatusType
import comment.ui.CommentStatusUiModel
import comments.CommentRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import ui.loading.LoadingViewModel

/**
 * View model of the "my evaluations" tab: the comment statuses and evaluations that the tab shows
 * (none until they are loaded), and the one-time effects of the tab.
 */
class EvaluationViewModel @Inject constructor(
    /** The tab's comment calls (a comment's delete; pelsabex.ActionDispatcher kind 10 reads it). */
    val commentRepository: CommentRepository,
    /** The status filters' texts and icons (CommentStatusLoader stage 2 reads them). */
    @JvmField val repository: ResourceProvider,
    tempStore: CheckoutSavedState,
) : LoadingViewModel() {

    /** The customer's evaluation summary that the evaluations screen loaded; null when nothing was stored under this key. */
    @JvmField val commentSummary: CommentSummaryUiModel? = tempStore["evaluation_key"]

    /** The comment repository under the name the tab's comment list load reads it by (pelsabex.ActionDispatcher kind 11). */
    val commentListRepository: CommentRepository get() = commentRepository

    @JvmField val uiState = MutableStateFlow(MyEvaluationUiState(emptyList<Any>(), emptyList<Any>(), false))

    @JvmField val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    init {
        // The status filters and the summary's evaluations fill the tab's state (the loader's stage 2).
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = CommentStatusLoader(this, null, 2) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * A row's report (its callbacks hand the clicks on here): a delete click asks for the delete
     * dialog, a similar-products click opens the sheet of similar ones, a status button shows that
     * status's evaluations.
     */
    fun onEvent(event: CommentEvent) {
        val effect: CommentEffect? = when (event) {
            is OnDeleteClick -> ShowDeleteCommentDialog(event.model, event.position)
            is ShowSimilarProductClick -> OpenSimilarProductListBottomSheet(ArrayList(event.optionId))
            is OnUpdateCommentStatus -> {
                showStatus(event.type)
                null
            }
            else -> null
        }
        if (effect != null) {
            eventChannel.trySend(effect)
        }
    }

    /** [type]'s button becomes the selected one, and the list the summary's evaluations of that status. */
    private fun showStatus(type: CommentStatusType) {
        uiState.update { state ->
            state.copy(
                commentStatusList = state.commentStatusList.filterIsInstance<CommentStatusUiModel>().map { it.copy(isSelected = it.type == type) },
                evaluationList = commentSummary?.publishedEvaluationList.orEmpty().filter { it.status == type.id },
            )
        }
    }
}
