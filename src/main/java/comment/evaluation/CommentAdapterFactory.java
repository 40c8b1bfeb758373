package comment.evaluation;

import androidx.lifecycle.LifecycleOwnerKt;

import app.checkout.event.EventFunctionAdapter;
import app.product.review.StatusButtonAdapter;
import app.util4.Logger;

import comment.ui.OptionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Lazy initializers and callbacks for EvaluationFragment.
 *
 * Index 0 builds the status adapter, index 1 builds the option adapter, and any other index
 * sends a close request to the view model.
 */
public final class CommentAdapterFactory implements Function0 {
    public final int index;
    public final EvaluationFragment owner;

    public CommentAdapterFactory(EvaluationFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int n = this.index;
        EvaluationFragment evaluationfragment = this.owner;
        // Index 0 and index 1 are lazy adapter initializers. Every other index is a close
        // callback.
        switch (n) {
            case 0: {
                Logger logger = EvaluationFragment.logger;
                // Status clicks are forwarded to the fragment's onCommentStatusClick. The name and
                // descriptor strings describe that method and must be kept in step if it changes.
                return new StatusButtonAdapter(new EventFunctionAdapter(1, this.owner, EvaluationFragment.class, "onCommentStatusClick",
                        "onCommentStatusClick(Lcom/lcw/feature/product/domain/model/commentSummary/CommentStatusType;)V",
                        0, 24));
            }
            case 1: {
                Logger logger = EvaluationFragment.logger;
                // The option adapter receives the fragment and the fragment's lifecycle scope.
                return new OptionAdapter(evaluationfragment, LifecycleOwnerKt.getLifecycleScope(evaluationfragment));
            }
            default: {
                Logger logger = EvaluationFragment.logger;
                // Sends OnCloseRequest to the view model and returns Unit; no adapter is produced.
                evaluationfragment.getViewModel().onEvent(OnCloseRequest.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
