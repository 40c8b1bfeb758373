/*
 * Suspend lambda with two bodies chosen by caseIndex, each turning an item into an event sent
 * through WaitingEvaluationViewModel. create builds a fresh instance with the same view model and
 * stores the item in it. invoke calls create and runs invokeSuspend right away, then returns Unit.
 * Case 0 takes a QuickLookUiModel and sends OpenQuickLookFragment with the quick-look title. Any
 * other case takes a ProductPayload and sends OpenSimilarProductListBottomSheet.
 */
package app.functions;

import com.lcw.feature.product.domain.model.product.QuickLookUiModel;
import com.belrator.android.R;
import app.coroutines.internal.LambdaBase;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import similarproducts.ProductPayload;

public final class QuickLookContinuation extends LambdaBase implements Function2<Object, Object, Object> {
	public final WaitingEvaluationViewModel viewModel;
	public Object item;
	public final int caseIndex;

	public QuickLookContinuation(WaitingEvaluationViewModel viewModel, Continuation completion, int caseIndex) {
		super(2, completion);
		this.caseIndex = caseIndex;
		this.viewModel = viewModel;
	}

	@Override
	public final Continuation create(Object value, Continuation completion) {
		switch (this.caseIndex) {
			default: {
				// Every non-zero caseIndex becomes 1 in the copy, and invokeSuspend treats all
				// non-zero values alike, so the copy runs the same body.
				QuickLookContinuation similarLambda = new QuickLookContinuation(this.viewModel, completion, 1);
				similarLambda.item = value;
				return similarLambda;
			}
			case 0: {
				QuickLookContinuation quickLookLambda = new QuickLookContinuation(this.viewModel, completion, 0);
				quickLookLambda.item = value;
				return quickLookLambda;
			}
		}
	}

	@Override
	public final Object invoke(Object value, Object completion) {
		switch (this.caseIndex) {
			case 0: {
				// The cast fails with ClassCastException if case 0 is given anything other than a
				// QuickLookUiModel.
				QuickLookContinuation lambda = (QuickLookContinuation) create((QuickLookUiModel) value, (Continuation) completion);
				Unit unit = Unit.INSTANCE;
				lambda.invokeSuspend(unit);
				return unit;
			}
			default: {
				QuickLookContinuation lambda = (QuickLookContinuation) create((ProductPayload) value, (Continuation) completion);
				Unit unit = Unit.INSTANCE;
				lambda.invokeSuspend(unit);
				return unit;
			}
		}
	}

	@Override
	public final Object invokeSuspend(Object result) {
		Unit unit = Unit.INSTANCE;
		ProductPayload similarRelatedProduct;
		QuickLookUiModel it;
        WaitingEvaluationViewModel  there = this.viewModel;
		switch (this.caseIndex) {
			case 0: {
				it = (QuickLookUiModel)this.item;
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				tt.g_2.k(result);
				// The header title is looked up from R.string.quickLook at the moment the event is
				// sent.
				there.sendEvent(new OpenQuickLookFragment(it, there.stringResourceManager.getString(R.string.quickLook)));
				return unit;
			}
			default: {
				similarRelatedProduct = (ProductPayload)this.item;
				CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
				tt.g_2.k(result);
				// The product list is copied into a new ArrayList, the type that the event's
				// getProductList hands to the sheet factory.
				there.sendEvent(new OpenSimilarProductListBottomSheet(new ArrayList<>(similarRelatedProduct.getSimilarProducts().getProductList())));
				return unit;
			}
		}
	}
}
