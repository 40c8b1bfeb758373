/*
 * Flow collector for EvaluationFragment whose index picks what it handles: index 0 takes
 * MyEvaluationUiState and pushes the status list into the status adapter and the evaluations into
 * either the list or the empty view, and any other index takes MyEvaluationViewState and fills the
 * empty view's texts. Each emission returns Unit without suspending.
 */
package comment.evaluation;

import java.util.List;

import app.product.review.StatusButtonAdapter;
import app.util4.Logger;

import comment.ui.OptionAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

/**
 * State collector for EvaluationFragment.
 *
 * Index 0 receives the UI state: it updates the status adapter and shows either the empty view
 * or the evaluation list. Any other index receives the view state and sets the texts of the
 * empty view.
 */
public final class CommentStateConsumer implements FlowCollector {

    public final int index;

    public final EvaluationFragment owner;

    public CommentStateConsumer(EvaluationFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        int localIndex = this.index;
        Unit unit = Unit.INSTANCE;
        EvaluationFragment owner = this.owner;
        switch (localIndex) {
            case 0: {
                MyEvaluationUiState uiState = (MyEvaluationUiState) obj;
                Logger logger = EvaluationFragment.logger;
                // Statuses are pushed on every emission, whether or not the evaluation list is
                // empty.
                StatusButtonAdapter statusAdapter = (StatusButtonAdapter) owner.commentAdapter.getValue();
                statusAdapter.setStatuses(uiState.commentStatusList);
                List evaluationList = uiState.evaluationList;

                if (evaluationList.isEmpty()) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the empty
                    // layout and the list is shown.
                    owner.getBinding().emptyView.emptyLayout.setVisibility(0);
                    owner.getBinding().recyclerView.setVisibility(8);
                } else {
                    owner.getBinding().emptyView.emptyLayout.setVisibility(8);
                    owner.getBinding().recyclerView.setVisibility(0);

                    OptionAdapter optionAdapter = (OptionAdapter) owner.optionAdapter.getValue();
                    // Only non-empty lists reach the option adapter; on an empty list it keeps its
                    // previous items, just hidden.
                    optionAdapter.setOptions(evaluationList);
                }
                return unit;
            }
            default: {
                MyEvaluationViewState viewState = (MyEvaluationViewState) obj;
                owner.getBinding().emptyView.startShoppingButton.setText(viewState.startShopping);
                owner.getBinding().emptyView.emptyDescription.setText(viewState.emptyEvaluationDesc);
                return unit;
            }
        }
    }
}
