package app.functions;

public final class ProductContinuation extends xv0.c_2 {
	public int label;
	public Object result;
	public final WaitingEvaluationViewModel viewModel;

	public ProductContinuation(WaitingEvaluationViewModel viewModel, xv0.c_2 completion) {
		super(completion);
		this.viewModel = viewModel;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the sign bit of label, then calls loadEvaluations again with this continuation as
		// its frame.
		this.label |= Integer.MIN_VALUE;
		return WaitingEvaluationViewModel.loadEvaluations(this.viewModel, 0L, 0L, null, this);
	}
}
