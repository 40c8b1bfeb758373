/*
 * One class serves as two different zero-argument callbacks for WaitingEvaluationFragment. The
 * kind given at construction selects the callback, and it cannot change afterwards. The fragment
 * reference is held so that every callback it produces acts on that same fragment.
 */
package app.functions;

import androidx.lifecycle.LifecycleOwnerKt;

import app.product.review.WaitingEvaluationAdapter;
import app.quicklook.ReferenceInvoker;

public final class ProductActions implements kotlin.jvm.functions.Function0<Object> {
	public final WaitingEvaluationFragment fragment;
	public final int kind;

	public ProductActions(WaitingEvaluationFragment fragment, int kind) {
		this.kind = kind;
		this.fragment = fragment;
	}


	@Override
	public final Object invoke() {
		// kind 0 builds the list adapter wired to fragment callbacks; any other kind dispatches
		// ScreenAction and returns Unit.
		switch (kind) {
			case 0:
				// Each reference carries the fragment, its class, a method name and that method's
				// JVM signature, with a trailing number of 0, 0, 1 or 2. Through them the adapter
				// calls showWaitingForEvaluation, showProductDetail, showSimilarProductClick and
				// isFirstTimeSwipeOpened on this fragment. The adapter also receives true and the
				// fragment's lifecycle scope.
				return new WaitingEvaluationAdapter(
					(kotlin.jvm.functions.Function2) new DispatchingFunctionReference(2, fragment, WaitingEvaluationFragment.class, "showWaitingForEvaluation",
													 "showWaitingForEvaluation(Lcom/lcw/feature/product/domain/model/commentSummary/EvaluationUiModel;I)V",
													 0, 0),
					new app.functions.ReferenceInvoker(4, fragment, WaitingEvaluationFragment.class, "showProductDetail", "showProductDetail(JJLjava/lang/String;I)V",
										 0, 0),
					(kotlin.jvm.functions.Function2) new DispatchingFunctionReference(2, fragment, WaitingEvaluationFragment.class, "showSimilarProductClick",
													 "showSimilarProductClick(Ljava/util/List;I)V", 0, 1),
					(kotlin.jvm.functions.Function0) new ReferenceInvoker(0, fragment, WaitingEvaluationFragment.class, "isFirstTimeSwipeOpened",
													   "isFirstTimeSwipeOpened()V", 0, 2
					), true, LifecycleOwnerKt.getLifecycleScope(fragment)
				);
			default:
				// Looks up the view model on each call instead of caching it.
				fragment.getViewModel().onAction(ScreenAction.INSTANCE);

				return kotlin.Unit.INSTANCE;

		}
	}
}
