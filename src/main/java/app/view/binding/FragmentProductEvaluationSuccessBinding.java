package app.view.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.lcw.feature.view.header.HeaderComponentView;
import com.lcw.widget.LcwConstraintLayout;
import com.lcw.widget.LcwRecyclerView;
import com.lcw.widget.LcwTextView;

/**
 * The binding of layout/fragment_product_evaluation_success, as ProductEvaluationSuccessBinder
 * builds it: the header, the thanks text, the start-shopping button and the list of products still
 * waiting for an evaluation with its title.
 */
public final class FragmentProductEvaluationSuccessBinding implements ViewBinding {
    public final HeaderComponentView headerComponentView;
    private final LcwConstraintLayout root;
    public final LcwRecyclerView rvWaitingEvaluation;
    public final LcwTextView btnStartShopping;
    public final LcwTextView tvDialogDescription;
    public final LcwTextView tvWaitingEvaluationTitle;

    public FragmentProductEvaluationSuccessBinding(HeaderComponentView headerComponentView, LcwConstraintLayout root, LcwRecyclerView rvWaitingEvaluation, LcwTextView btnStartShopping, LcwTextView tvDialogDescription, LcwTextView tvWaitingEvaluationTitle) {
        this.headerComponentView = headerComponentView;
        this.root = root;
        this.rvWaitingEvaluation = rvWaitingEvaluation;
        this.btnStartShopping = btnStartShopping;
        this.tvDialogDescription = tvDialogDescription;
        this.tvWaitingEvaluationTitle = tvWaitingEvaluationTitle;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
