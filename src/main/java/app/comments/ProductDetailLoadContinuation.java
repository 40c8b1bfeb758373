/*
 * Continuation frame for CommentSummaryViewModel.collectProductBox: on resumption it stores the
 * result, marks the label, and calls that method again with 0L, 0L, null and itself.
 */
package app.comments;

import app.coroutines.internal.CoroutineContinuation;

public final class ProductDetailLoadContinuation extends CoroutineContinuation {
    public long J$0;
    public int label;
    public Object result;
    public final CommentSummaryViewModel this$0;

    public ProductDetailLoadContinuation(CommentSummaryViewModel commentSummaryViewModel, CoroutineContinuation continuation) {
        super(continuation);
        this.this$0 = commentSummaryViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label lets collectProductBox tell a resumption apart from a
        // first call.
        this.label |= Integer.MIN_VALUE;
        return CommentSummaryViewModel.collectProductBox(this.this$0, 0L, 0L, null, this);
    }
}
