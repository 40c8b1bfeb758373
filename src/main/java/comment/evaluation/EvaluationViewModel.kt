package comment.evaluation

import comments.CommentRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import ui.loading.LoadingViewModel

/**
 * View model of the "my evaluations" tab: the comment statuses and evaluations that the tab shows
 * (none until they are loaded), and the one-time effects of the tab.
 */
class EvaluationViewModel @Inject constructor(
    /** The tab's comment calls (a comment's delete; pelsabex.ActionDispatcher kind 10 reads it). */
    val commentRepository: CommentRepository,
) : LoadingViewModel() {

    /** The comment repository under the name the tab's comment list load reads it by (pelsabex.ActionDispatcher kind 11). */
    val commentListRepository: CommentRepository get() = commentRepository

    @JvmField val uiState = MutableStateFlow(MyEvaluationUiState(emptyList<Any>(), emptyList<Any>(), false))

    @JvmField val eventChannel = Channel<Any>()
    val eventFlow = eventChannel.receiveAsFlow()

    /**
     * A row's report (its callbacks hand the clicks on here): a delete click asks for the delete
     * dialog, a similar-products click opens the sheet of similar ones.
     */
    fun onEvent(event: CommentEvent) {
        val effect: CommentEffect? = when (event) {
            is OnDeleteClick -> ShowDeleteCommentDialog(event.model, event.position)
            is ShowSimilarProductClick -> OpenSimilarProductListBottomSheet(ArrayList(event.optionId))
            else -> null
        }
        if (effect != null) {
            eventChannel.trySend(effect)
        }
    }
}
