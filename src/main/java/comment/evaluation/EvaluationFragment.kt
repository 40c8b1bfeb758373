package comment.evaluation

import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.belrator.android.R
import contactform.BaseHiltFragment
import evaluation.EvaluationUiModel
import ui.lifecycle.launchAndRepeatWithViewLifecycle
import app.product.review.StatusButtonAdapter
import app.util4.CommentView
import comment.ui.CommentStatusUiModel
import comment.ui.OptionAdapter

/**
 * The "my evaluations" tab of the evaluations pager (BaseHiltFragment index 26, layout
 * fragment_my_evaluation): the status buttons, and the user's evaluations of the selected status, or
 * the empty state when there are none.
 */
class EvaluationFragment : BaseHiltFragment(26) {

    override val viewModel: EvaluationViewModel by viewModels()

    /** The evaluations screen's handle that the pager created this tab with. */
    var commentSheet: EvaluationUiModel? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = ViewCompat.requireViewById<RecyclerView>(view, R.id.rvMyEvaluation)
        val emptyView = ViewCompat.requireViewById<View>(view, R.id.notMyEvaluation)
        val optionAdapter = OptionAdapter()
        list.adapter = optionAdapter
        val statusAdapter = StatusButtonAdapter { status -> viewModel.onEvent(OnUpdateCommentStatus(status.type)) }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rvCommentStatus).adapter = statusAdapter
        launchAndRepeatWithViewLifecycle {
            viewModel.uiState.collect { state ->
                statusAdapter.submitList(state.commentStatusList.filterIsInstance<CommentStatusUiModel>())
                list.isVisible = state.evaluationList.isNotEmpty()
                emptyView.isVisible = state.evaluationList.isEmpty()
                // Options are pushed only for a non-empty list, as the tab's state consumer does.
                if (state.evaluationList.isNotEmpty()) optionAdapter.setOptions(state.evaluationList)
            }
        }
    }

    companion object {
        /** The shrunk companion instance that the merged click thunk (app.ui.action.ActionThunk) reads. */
        @JvmField
        val logger = CommentView()

        /** The tab for [commentSheet], as the evaluations pager creates it. */
        fun newInstance(commentSheet: EvaluationUiModel): EvaluationFragment =
            EvaluationFragment().apply { this.commentSheet = commentSheet }
    }
}
