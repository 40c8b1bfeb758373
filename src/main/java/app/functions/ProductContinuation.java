/*
 * Serves as the continuation frame for WaitingEvaluationViewModel.loadEvaluations. On resumption
 * it saves the result, sets the sign bit of label and re-enters loadEvaluations with itself as the
 * continuation.
 */
package app.functions;

import app.coroutines.internal.CoroutineContinuation;
import kotlin.coroutines.Continuation;

public final class ProductContinuation extends CoroutineContinuation {
	public int label;
	public Object result;
	public final WaitingEvaluationViewModel viewModel;

	public ProductContinuation(WaitingEvaluationViewModel viewModel, Continuation completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		// The arguments 0L, 0L and null are passed every time, whatever the first call received.
		return this.viewModel.loadEvaluations(0L, 0L, null, this);
	}
}
